/*
 * Binds each message row's title, content and time as given, and shows the unread dot for every
 * readStatus except 1.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.MsgEntity;

import java.util.List;

/**
 * 消息中心 rows: title, content and creation time; an unread message (readStatus other than 1)
 * carries a red dot.
 */
public class NoticeMsgAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public NoticeMsgAdapter(int layoutResId, @Nullable List<MsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.createTime);
        // setVisible keeps the dot's space when hidden, so read and unread rows line up. A status
        // of 0 or any unknown value counts as unread.
        helper.setVisible(R.id.view_unread, item.readStatus != 1);
    }
}
