/*
 * Lists the classes in a user's info as UserBean rows, showing the class name, qualification and
 * training type. A status image is chosen from classStatus. Header and footer views inside each
 * row are toggled by the row's layout position, so only the first row shows its header.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public class SelectedClazzAdapter extends BaseQuickAdapter<UserInfoEntity.UserBean, BaseViewHolder> {


    public SelectedClazzAdapter(int layoutResId, @Nullable List<UserInfoEntity.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoEntity.UserBean item) {
        helper.setText(R.id.title, item.className);
        helper.setText(R.id.zige, item.qualification);
        helper.setText(R.id.type, item.trainType);


        // The footer state set here is replaced by the position check further down, which decides
        // the final visibility.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.footView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.footView).setVisibility(View.GONE);

        }

        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.header_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.header_view).setVisibility(View.GONE);
        }

        // The final footer state: hidden on the last row, at position mData.size() - 1, and
        // visible on every other row.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.footView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.footView).setVisibility(View.VISIBLE);
        }
        // classStatus values 0, 1 and 2 each pick a status drawable. Other values leave the image
        // that the recycled view last had.
        if(item.classStatus==0){
            helper.setImageResource(R.id.class_status,R.drawable.yijieban);
        }else if(item.classStatus==1){
            helper.setImageResource(R.id.class_status,R.drawable.kaibanzhong);
        }else if(item.classStatus==2){
            helper.setImageResource(R.id.class_status,R.drawable.baomingzhong);
        }
    }


}
