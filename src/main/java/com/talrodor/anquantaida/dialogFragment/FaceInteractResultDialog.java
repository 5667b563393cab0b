/*
 * Supplies only the success action to BaseFaceResultDialog, finishing the hosting activity. The
 * message and success flag travel in the arguments built by args.
 */
package com.talrodor.anquantaida.dialogFragment;

/**
 * 互动拍照、签到/签退拍照的结果。成功时"确定"关闭拍照页，回到打开它的页面（结果码已由拍照页设好）；
 * 失败时"重新拍摄"留在拍照页。
 */
public class FaceInteractResultDialog extends BaseFaceResultDialog {

    @Override
    protected void onSuccess() {
        getActivity().finish();
    }

    public static FaceInteractResultDialog newInstance(String message, boolean success) {
        FaceInteractResultDialog dialog = new FaceInteractResultDialog();
        dialog.setArguments(args(message, success));
        return dialog;
    }
}
