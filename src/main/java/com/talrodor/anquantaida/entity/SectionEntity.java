package com.talrodor.anquantaida.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-2 row under a ChapterEntity in the expandable chapter list: one section (video) of a
 * chapter. Its fields are those of VideoListEntity.ChaptersBean.SectionsBean, which it extends.
 */
public class SectionEntity extends VideoListEntity.ChaptersBean.SectionsBean implements MultiItemEntity {

    /**
     * Differs from ChapterEntity's 1, so the adapter picks the section row layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
