/*
 * Builds one radio button per EmpBean deptName and adds a custom row when hasCustomOption is true.
 * The checked button is mapped back to a list index. args writes the list and title into the
 * arguments, and onViewCreated reads them, fills mGroup and fixes companyCount. Sure gets the
 * index from checkedIndex, turns any index of companyCount or more into CUSTOM_POSITION, dismisses
 * and calls OnChooseClick. addOption and checkedIndex are also used by ChooseClassTypeDialog.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;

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
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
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
                addOption(mGroup, getActivity(), bean.deptName);
            }
        }
        if (hasCustomOption()) {
            addOption(mGroup, getActivity(), "以上都不是，自定义企业");
        }
        // Final so the click handler can use it. Example: with 3 companies and the custom row,
        // checking the fourth row gives index 3. Since 3 >= 3, that index becomes -1.
        final int companyCount = list == null ? 0 : list.size();
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = checkedIndex(mGroup, "请选择企业");
                if (position < 0) {
                    return;
                }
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

    static void addOption(RadioGroup group, Context context, String text) {
        RadioButton button = new RadioButton(context);
        // RadioGroup tracks the checked button by id, so each button gets a distinct generated id
        // for getCheckedRadioButtonId.
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(15);
        button.setPadding(0, 16, 0, 16);
        group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 选中项在组中的位置；未选时提示 hint，返回 -1。
     */
    static int checkedIndex(RadioGroup group, String hint) {
        // View.NO_ID means no button is checked. In that case the hint is shown and -1 is
        // returned.
        int checkedId = group.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            ToastUtils.show(hint);
            return -1;
        }
        // indexOfChild gives the button's position among the group's children, which follows the
        // order the buttons were added.
        return group.indexOfChild(group.findViewById(checkedId));
    }

    protected static Bundle args(List<UserInfoEntity.EmpBean> list, String message) {
        Bundle bundle = new Bundle();
        // Copied into a new ArrayList because putParcelableArrayList requires one. A null list
        // stays null, and the dialog then shows no company rows.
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
