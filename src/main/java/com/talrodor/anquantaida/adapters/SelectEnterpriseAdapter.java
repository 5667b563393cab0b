/*
 * Lists a user's EmpBean entries in a row layout whose view ids are named for classes. The name,
 * industry and expiry date go into the title field and the two detail fields. The login-state and
 * class-status views are hidden, and tv_status is shown in their place.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public class SelectEnterpriseAdapter extends BaseQuickAdapter<UserInfoEntity.EmpBean, BaseViewHolder> {

    public SelectEnterpriseAdapter(int layoutResId, @Nullable List<UserInfoEntity.EmpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoEntity.EmpBean item) {
        helper.setText(R.id.class_title, item.deptIndoName);
        helper.setText(R.id.class_zige, "行业类型: "+item.industryName);
        helper.setText(R.id.class_type, "有效期: "+item.expireDate);
        helper.setVisible(R.id.class_login_state, false);
        helper.setVisible(R.id.class_status, false);
        helper.setVisible(R.id.tv_status, true);

        // status is a string code: "1" shows 使用中 and "2" shows 已过期. Because the constant comes
        // first in equals, a null status is handled and falls into the last branch along with any
        // other value.
        if("1".equals(item.status)){
            helper.setText(R.id.tv_status,"使用中");
        }else if("2".equals(item.status)){
            helper.setText(R.id.tv_status,"已过期");
        }else{
            helper.setGone(R.id.tv_status,true);
        }

    }
}
