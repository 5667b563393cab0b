/*
 * Binds each SafetyNewsEntity to one row of a BaseQuickAdapter list. Release time, title, source
 * and view count are shown as text, with a read or unread icon and a thumbnail that Glide loads
 * with a cross-fade. The caller passes the layout id, so that layout must contain every view id
 * used in convert. The separator view is toggled by comparing the row's layout position with the
 * last index of mData.
 */
package com.talrodor.anquantaida.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;

import java.util.List;

public class SafetyConsultMsgAdapter extends BaseQuickAdapter<SafetyNewsEntity, BaseViewHolder> {

    public SafetyConsultMsgAdapter(int layoutResId, @Nullable List<SafetyNewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SafetyNewsEntity item) {
        helper.setText(R.id.time, item.releaseTime);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.source, item.msgSource);
        // pageView is joined to an empty string so the number becomes text and the CharSequence
        // form of setText is used, not one that takes an int.
        helper.setText(R.id.read_count, item.pageView + "");
        // Both branches set the icon, so a recycled row never keeps the previous item's read
        // state.
        if (item.isRead) {
            helper.setImageResource(R.id.read_status, R.drawable.yidu);
        } else {
            helper.setImageResource(R.id.read_status, R.drawable.weidu);
        }

        // Only the last item gets the opposite setGone flag for the separator; in a ten-item list
        // that is layout position 9.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setGone(R.id.view, false);
        }

        // The default picture shows while imgURL loads and also stands in if loading fails.
        Glide.with(mContext)
                .load(item.imgURL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)).into((ImageView) helper.getView(R.id.img));

    }
}
