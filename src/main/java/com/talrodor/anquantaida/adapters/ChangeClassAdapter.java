package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

/**
 * 切换班级列表. Its rows are the same class rows as the class picker's (name, qualification, train
 * type, class status, first-row header and divider), so the binding is SelectedClazzAdapter's;
 * the layout passed in (item_change_class) carries the same ids.
 */
public class ChangeClassAdapter extends SelectedClazzAdapter {

    public ChangeClassAdapter(int layoutResId, @Nullable List<UserInfoEntity.UserBean> data) {
        super(layoutResId, data);
    }
}
