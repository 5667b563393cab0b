/*
 * Reuses ChooseMultiCompanyDialog with a fixed title and the custom-company row turned on. Picking
 * the row after the companies reaches the listener as CUSTOM_POSITION.
 */
package com.talrodor.anquantaida.dialogFragment;

import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

/**
 * 煤矿活动选择企业（androidx）：列出可参加的煤矿企业，末尾多一项"自定义企业"（交出位置 -1）。
 * 其余同 ChooseMultiCompanyDialog。
 */
public class ChooseCoalActivityCompanyDialog extends ChooseMultiCompanyDialog {

    @Override
    protected boolean hasCustomOption() {
        return true;
    }

    public static ChooseCoalActivityCompanyDialog getInstance(List<UserInfoEntity.EmpBean> list) {
        ChooseCoalActivityCompanyDialog dialog = new ChooseCoalActivityCompanyDialog();
        dialog.setArguments(args(list, "请选择您要参加煤矿活动的企业"));
        return dialog;
    }
}
