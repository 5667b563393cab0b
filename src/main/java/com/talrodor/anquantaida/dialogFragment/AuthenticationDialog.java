/*
 * Collects real-name details. It prefills the name and ID number from the arguments, fills the
 * spinner with each certificate type's name and preselects the current type. newInstance writes
 * the arguments and onCreateView reads them once, so certiTypes backs the spinner and a spinner
 * position indexes straight into it. Submit checks the name, then the type list, then the number,
 * and then dismisses before calling the listener. Cancel dismisses and then calls
 * authenticationError. With no listener set, both buttons only dismiss.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证：姓名、证件类型（certiTypes 中的一项）和证件号码，预先填入调用方给的当前信息。
 * "提交"时姓名和证件号码不能为空，关闭弹窗后按 名字、证件号、证件类型编码、证件类型名称、照片状态、照片地址
 * 交给 AuthenticationListener.authenticationRight（本弹窗不拍证件照：照片状态 "0"、照片地址 ""）；
 * "取消"关闭后回调 authenticationError。
 */
public class AuthenticationDialog extends DialogFragment {
    /** 未上传证件照 */
    private static final String PHOTO_STATUS_NONE = "0";
    private EditText mName, mIdNumber;
    private Spinner mCertiType;
    private TextView mCancle, mSure;
    /**
     * Never null once onCreateView has run, because a missing list is replaced by an empty one.
     * Its order is the order of the spinner entries.
     */
    private ArrayList<CertiTypeEntity> certiTypes;
    private AuthenticationListener mListener;

    public void setListener(AuthenticationListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only touches outside the dialog are ignored; the back key still closes it, and that path
        // calls neither listener method.
        getDialog().setCanceledOnTouchOutside(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        mName = view.findViewById(R.id.auth_name);
        mIdNumber = view.findViewById(R.id.auth_id_number);
        mCertiType = view.findViewById(R.id.auth_certi_type);
        mCancle = view.findViewById(R.id.auth_cancle);
        mSure = view.findViewById(R.id.auth_sure);

        // These keys match the ones newInstance writes. Without arguments, all four values stay
        // null and the fields open empty.
        String memberName = null, idNumber = null, certiType = null, codeName = null;
        if (getArguments() != null) {
            memberName = getArguments().getString("memberName");
            idNumber = getArguments().getString("idNumber");
            certiType = getArguments().getString("certiType");
            codeName = getArguments().getString("codeName");
            certiTypes = getArguments().getParcelableArrayList("certiTypes");
        }
        if (certiTypes == null) {
            certiTypes = new ArrayList<>();
        }
        mName.setText(memberName);
        mIdNumber.setText(idNumber);

        List<String> names = new ArrayList<>();
        int selected = 0;
        // Example: certiType "02" with types [01, 02] selects index 1. If several entries match,
        // the last one wins. If none match, index 0 stays selected.
        for (int i = 0; i < certiTypes.size(); i++) {
            CertiTypeEntity entity = certiTypes.get(i);
            names.add(entity.getCodeName());
            // 先按编码找当前证件类型，编码为空时按名称找
            if ((certiType != null && certiType.equals(entity.getCodeCode()))
                    || (certiType == null && codeName != null && codeName.equals(entity.getCodeName()))) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCertiType.setAdapter(adapter);
        // Skipped on an empty list, which has no position 0 to select.
        if (names.size() > 0) {
            mCertiType.setSelection(selected);
        }

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mName);
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.authenticationError();
                }
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mName.getText().toString().trim();
                String number = mIdNumber.getText().toString().trim();
                // Each check shows a toast and returns with the dialog still open.
                if (name.length() == 0) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                // With no types there is no spinner entry to read, so submit stops here instead of
                // indexing into an empty list.
                if (certiTypes.size() == 0) {
                    ToastUtils.show("请选择证件类型");
                    return;
                }
                if (number.length() == 0) {
                    ToastUtils.show("请输入证件号码");
                    return;
                }
                // The spinner position indexes certiTypes directly because names was built from it
                // in the same order.
                CertiTypeEntity type = certiTypes.get(mCertiType.getSelectedItemPosition());
                KeyboardUtils.hideSoftInput(mName);
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state. The listener runs after the dismiss has been requested.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.authenticationRight(name, number, type.getCodeCode(), type.getCodeName(), PHOTO_STATUS_NONE, "");
                }
            }
        });
        return view;
    }

    /**
     * @param certiType  当前证件类型编码（如 "01"）
     * @param codeName   当前证件类型名称
     * @param certiTypes 可选的证件类型
     */
    public static AuthenticationDialog newInstance(String memberName, String idNumber, String certiType, String codeName, ArrayList<CertiTypeEntity> certiTypes) {
        // Stores every value in the arguments Bundle, where the framework keeps it when it
        // recreates the fragment. A null certiTypes is stored as null and later becomes an empty
        // list.
        AuthenticationDialog dialog = new AuthenticationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("memberName", memberName);
        bundle.putString("idNumber", idNumber);
        bundle.putString("certiType", certiType);
        bundle.putString("codeName", codeName);
        bundle.putParcelableArrayList("certiTypes", certiTypes);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * authenticationError comes only from the cancel button. Closing the dialog with the back key
     * reports nothing.
     */
    public interface AuthenticationListener {
        /**
         * 名字、证件号、证件类型编码、证件类型名称、照片状态、照片地址
         */
        void authenticationRight(String name, String certiNo, String certiType, String certiName, String photoStatus, String photoUrl);

        void authenticationError();
    }
}
