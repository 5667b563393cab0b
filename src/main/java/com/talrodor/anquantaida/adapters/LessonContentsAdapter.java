/*
 * Drives an expandable two-level course outline. Chapters show or hide their sections through the
 * base adapter's expand and collapse. Each section row shows its name, duration and progress,
 * coloured by whether it matches the detail id in LocalModle. The highlight is computed only at
 * bind time, so after that id changes the caller must refresh the list for the colour to move.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ChapterEntity;
import com.talrodor.anquantaida.entity.SectionEntity;

import java.util.List;

/**
 * 课程目录 of the player: ChapterEntity rows (type 1) that expand to their SectionEntity rows
 * (type 2). A chapter row toggles itself open or shut; a section row is reported to the
 * adapter's OnItemClickListener. The section being played (its detailId is LocalModle's current
 * detail id, which the player sets before notifyDataSetChanged) is highlighted.
 */
public class LessonContentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_SECTION = 2;

    public LessonContentsAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_lesson_chapter);
        addItemType(TYPE_SECTION, R.layout.item_lesson_section);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MultiItemEntity item) {
        // Anything not of the chapter type takes the section branch, so every item must be a
        // ChapterEntity or a SectionEntity.
        if (helper.getItemViewType() == TYPE_CHAPTER) {
            final ChapterEntity chapter = (ChapterEntity) item;
            helper.setText(R.id.tv_chapter_name, chapter.chapterName);
            helper.setText(R.id.tv_chapter_hours, "已学" + chapter.chapterAlreadyHour + "学时/应学" + chapter.chapterShouldHour + "学时");
            helper.setImageResource(R.id.img_arrow, chapter.isExpanded() ? R.drawable.jiantouxiangshang : R.drawable.jiantouxiangxia);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing earlier chapters shifts this row's index.
                    int position = helper.getAdapterPosition();
                    if (chapter.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                }
            });
        } else {
            SectionEntity section = (SectionEntity) item;
            helper.setText(R.id.tv_section_name, section.sectionName);
            helper.setText(R.id.tv_section_time, PracticalOperationAdapter.formatDuration(section.videoTime));
            helper.setText(R.id.tv_play_rate, "已学" + section.playRate + "%");
            // A null detailId never matches, so a section without one is never highlighted.
            boolean playing = section.detailId != null && section.detailId.equals(LocalModle.getDetailId());
            int color = mContext.getResources().getColor(playing ? R.color.main_color : R.color.main_text_color);
            // Both texts are coloured on every bind, so a recycled row drops the highlight of the
            // section it showed before.
            helper.setTextColor(R.id.tv_section_name, color);
            helper.setTextColor(R.id.tv_play_rate, color);
        }
    }
}
