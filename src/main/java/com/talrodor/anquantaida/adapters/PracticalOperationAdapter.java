package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.PublicCourseEntity;

import java.util.List;

/**
 * 实操视频 list in the player: title, teacher and length of each video. The one being played
 * (isSelected, set by PracticalOperationFragment before notifyDataSetChanged) is highlighted.
 */
public class PracticalOperationAdapter extends BaseQuickAdapter<PublicCourseEntity, BaseViewHolder> {

    public PracticalOperationAdapter(int layoutResId, @Nullable List<PublicCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublicCourseEntity item) {
        helper.setText(R.id.tv_title, item.sectionContent);
        helper.setText(R.id.tv_teacher, item.teacherName);
        helper.setText(R.id.tv_time, formatDuration(item.videoTime));
        int color = mContext.getResources().getColor(item.isSelected ? R.color.main_color : R.color.main_text_color);
        helper.setTextColor(R.id.tv_title, color);
        helper.setVisible(R.id.img_playing, item.isSelected);
    }

    /**
     * Seconds as mm:ss, or h:mm:ss from one hour on: 75 gives "01:15", 3725 gives "1:02:05".
     */
    static String formatDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
