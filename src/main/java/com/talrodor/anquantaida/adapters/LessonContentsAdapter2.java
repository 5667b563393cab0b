package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The second chapter list of the player (LessonContentsFragment2, the class course): the same
 * chapter / section rows as LessonContentsAdapter, kept as its own type so the player can tell
 * which list is showing.
 */
public class LessonContentsAdapter2 extends LessonContentsAdapter {

    public LessonContentsAdapter2(@Nullable List<MultiItemEntity> data) {
        super(data);
    }
}
