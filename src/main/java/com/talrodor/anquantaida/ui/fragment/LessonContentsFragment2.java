/*
 * Shows the same chapter-and-section catalogue as LessonContentsFragment, but through a single
 * presenter2 request keyed by the stored class student id. onGetVideoList2 rebuilds mData and
 * mSections with LessonContentsFragment.chapters and passes the entity to the host
 * VideoPlayerActivity. The adapter is handed to the player only while refreshType is 0, and
 * refreshType returns to 0 after each non-null result. A section click asks the player to play
 * that section with its index in mSections.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.LessonContentsAdapter2;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.SectionEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.presenters.LessonContentsPresenter2;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页的线下课程目录（选课的 classCourseId）：同 LessonContentsFragment 的章节/课时列表，点课时即播放。
 */
public class LessonContentsFragment2 extends BaseFragment<LessonContentsContact.presenter2> implements LessonContentsContact.view2 {
    private RecyclerView mRv;
    private LessonContentsAdapter2 mAdapter;
    private final List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * Flat list of every section in order; the click handler's index comes from here.
     */
    private final List<SectionEntity> mSections = new ArrayList<>();
    private int refreshType;

    public static LessonContentsFragment2 newInstance(String classCourseId) {
        LessonContentsFragment2 fragment = new LessonContentsFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("classCourseId", classCourseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_contents;
    }

    @Override
    public LessonContentsContact.presenter2 initPresenter() {
        return new LessonContentsPresenter2(this);
    }

    @Override
    protected void initViewAndData(View view) {
        mRv = view.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LessonContentsAdapter2(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof SectionEntity) {
                    ((VideoPlayerActivity) getActivity()).setInteractBeanlist((SectionEntity) item, mSections.indexOf(item));
                }
            }
        });
        mRv.setAdapter(mAdapter);
        getData();
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public void getData() {
        // Only the class student id is sent, so the result depends on that id alone.
        getPresenter().getVideoList2(LocalModle.getClassStuID());
    }

    @Override
    public void onGetVideoList2(VideoListEntity entity) {
        // A null result keeps the old rows and leaves refreshType as it was.
        if (entity == null) {
            return;
        }
        // The shared helper clears and refills both lists, so a reload replaces rows instead of
        // adding to them.
        LessonContentsFragment.chapters(entity, mData, mSections);
        mAdapter.setNewData(mData);
        VideoPlayerActivity player = (VideoPlayerActivity) getActivity();
        player.getSectionEntityList2(entity);
        // No autoplay on either path; a refresh only updates the rows the player already holds
        // through the adapter.
        if (refreshType == 0) {
            player.setLessonContentsAdapter2(mAdapter);
        }
        // Reset so the next load without setRefreshType is treated as a first load.
        refreshType = 0;
    }
}
