package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号有多个企业时选择参加活动的企业（androidx）：上方是调用方给的提示，下面每个企业（deptName）一行，单选。
 * "确定"在选中一项后关闭弹窗，并把它在列表中的位置交给 OnChooseClick。
 * ChooseCoalActivityCompanyDialog 在列表末尾多一项"自定义企业"，选它时交出的位置是 -1。
 */
public class ChooseMultiCompanyDialog extends DialogFragment {
    /** "自定义企业"一项交出的位置 */
    public static final int CUSTOM_POSITION = -1;
    private TextView mTitle, mSure;
    private RadioGroup mGroup;
    private OnChooseClick onClick;

    public void setOnClick(OnChooseClick onClick) {
        this.onClick = onClick;
    }

    /**
     * 列表末尾是否有"自定义企业"一项。
     */
    protected boolean hasCustomOption() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidthPixels(getActivity()) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return inflater.inflate(R.layout.dialog_choose_company, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.choose_company_title);
        mGroup = view.findViewById(R.id.choose_company_group);
        mSure = view.findViewById(R.id.choose_company_sure);
        List<UserInfoEntity.EmpBean> list = null;
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("message"));
            list = getArguments().getParcelableArrayList("list");
        }
        if (list != null) {
            for (UserInfoEntity.EmpBean bean : list) {
                addOption(bean.deptName);
            }
        }
        if (hasCustomOption()) {
            addOption("以上都不是，自定义企业");
        }
        final int companyCount = list == null ? 0 : list.size();
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedId = mGroup.getCheckedRadioButtonId();
                if (checkedId == View.NO_ID) {
                    ToastUtils.show("请选择企业");
                    return;
                }
                int position = mGroup.indexOfChild(mGroup.findViewById(checkedId));
                if (position >= companyCount) {
                    position = CUSTOM_POSITION;
                }
                dismissAllowingStateLoss();
                if (onClick != null) {
                    onClick.onClick(position);
                }
            }
        });
    }

    private void addOption(String text) {
        RadioButton button = new RadioButton(getActivity());
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(15);
        button.setPadding(0, 16, 0, 16);
        mGroup.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected static Bundle args(List<UserInfoEntity.EmpBean> list, String message) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list == null ? null : new ArrayList<>(list));
        bundle.putString("message", message);
        return bundle;
    }

    public static ChooseMultiCompanyDialog getInstance(List<UserInfoEntity.EmpBean> list, String message) {
        ChooseMultiCompanyDialog dialog = new ChooseMultiCompanyDialog();
        dialog.setArguments(args(list, message));
        return dialog;
    }

    public interface OnChooseClick {
        /**
         * @param position 选中的企业在列表中的位置，"自定义企业"为 -1
         */
        void onClick(int position);
    }
}
