/*
 * Binds each public course entity to one tile through the BaseQuickAdapter convert hook: title,
 * teacher and view count as text, a watched label worked out from currentPoint and videoTime, and
 * a cover image loaded with Glide.
 */
package com.talrodor.anquantaida.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.PublicCourseEntity;

import java.util.List;

/**
 * 免费公开课 tiles: cover, title, teacher, views and how far this user has watched (the screens
 * write the returned play point into currentPoint and call setNewData to redraw it).
 */
public class PublicCourseAdapter extends BaseQuickAdapter<PublicCourseEntity, BaseViewHolder> {

    public PublicCourseAdapter(int layoutResId, @Nullable List<PublicCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublicCourseEntity item) {
        helper.setText(R.id.tv_title, item.sectionContent);
        helper.setText(R.id.tv_teacher, item.teacherName);
        helper.setText(R.id.tv_watch_count, item.watchCount + "人观看");
        // Percentage watched, capped at 100, and 0 when videoTime is not positive, which also
        // avoids a division by zero: currentPoint 90 of videoTime 600 gives 90*100/600 = 15.
        // Integer division rounds down, so 5 of 600 gives 0 and the tile shows 未观看.
        int percent = item.videoTime > 0 ? Math.min(100, item.currentPoint * 100 / item.videoTime) : 0;
        helper.setText(R.id.tv_progress, percent > 0 ? "已观看" + percent + "%" : "未观看");
        Glide.with(mContext).load(item.attachmentId)
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into((ImageView) helper.getView(R.id.img));
    }
}
