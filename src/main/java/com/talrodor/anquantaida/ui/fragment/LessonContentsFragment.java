/*
 * Builds the chapter-and-section catalogue for the host VideoPlayerActivity, which this fragment
 * casts getActivity() to. getData picks one of three presenter requests, and every result callback
 * goes through show. show uses chapters to rebuild mData (one row per chapter, with its sections
 * as sub-items) and mSections (every section in order), then hands the entity and adapter to the
 * player. refreshType, set by the player before a reload, decides whether show also starts
 * autoPlay, and it returns to 0 after each non-null result. A section click plays that section by
 * its index in mSections and, for a fully watched section that has not been evaluated, also opens
 * the comment screen.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.LessonContentsAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.ChapterEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.JLRulesEntity;
import com.talrodor.anquantaida.entity.SectionEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.presenters.LessonContentsPresenter;
import com.talrodor.anquantaida.ui.activity.LessonCommentActivity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页的“课程目录”：按章展开的课时列表。第一次加载后交给播放页自动播放上次的课时；
 * 同步按钮上传日志后以 refreshType 1 重新加载，只刷新进度。点课时即播放；看完（100%）且未评价的课时先去评价。
 * 网页代开课程（传了 classStuId/deptEmpId/memberCourseId）走 course/study.do，员工走 online/study.do，学员走 video/study.do。
 */
public class LessonContentsFragment extends BaseFragment<LessonContentsContact.presenter> implements LessonContentsContact.view {
    private RecyclerView mRv;
    private LessonContentsAdapter mAdapter;
    /**
     * Adapter rows, one ChapterEntity per chapter; the adapter is given this same list instance.
     */
    private final List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * Every section of every chapter in display order. The player receives indexes into this list,
     * so it must be rebuilt together with mData.
     */
    private final List<SectionEntity> mSections = new ArrayList<>();
    /**
     * 0 means a first load (evaluate flag passed on, autoplay started); any other value means a
     * progress-only refresh.
     */
    private int refreshType;

    public static LessonContentsFragment newInstance(String classStuId, String deptEmpId, String memberCourseId, String coursePackId) {
        LessonContentsFragment fragment = new LessonContentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classStuId", classStuId);
        bundle.putString("deptEmpId", deptEmpId);
        bundle.putString("memberCourseId", memberCourseId);
        bundle.putString("coursePackId", coursePackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_contents;
    }

    @Override
    public LessonContentsContact.presenter initPresenter() {
        return new LessonContentsPresenter(this);
    }

    @Override
    protected void initViewAndData(View view) {
        mRv = view.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LessonContentsAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Only section rows react here; a click on a chapter row returns at once.
                if (!(item instanceof SectionEntity)) {
                    return;
                }
                SectionEntity section = (SectionEntity) item;
                // The index comes from a detailId lookup in mSections, not from the adapter
                // position, because adapter positions also count chapter rows.
                player().setInteractBeanlist(section, indexOf(section.detailId));
                // Example: playRate 100 with evalStatus 0 opens LessonCommentActivity; playRate
                // 99, or evalStatus 1, only plays the section.
                if (section.playRate == 100 && section.evalStatus == 0) {
                    // The activity starts this with request code 200, so the result is delivered
                    // to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(new Intent(getActivity(), LessonCommentActivity.class)
                            .putExtra("detailId", section.detailId), 200);
                }
            }
        });
        mRv.setAdapter(mAdapter);
        getData();
    }

    private VideoPlayerActivity player() {
        return (VideoPlayerActivity) getActivity();
    }

    private String arg(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    /**
     * Linear scan by detailId that returns -1 when no section matches.
     */
    private int indexOf(String detailId) {
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i).detailId.equals(detailId)) return i;
        }
        return -1;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public void getData() {
        // Any one of the three ids being non-empty selects the course request; coursePackId alone
        // does not.
        if (!TextUtils.isEmpty(arg("classStuId")) || !TextUtils.isEmpty(arg("deptEmpId")) || !TextUtils.isEmpty(arg("memberCourseId"))) {
            getPresenter().getCourseVideoList(LocalModle.getMemberId(), arg("classStuId"), arg("deptEmpId"), arg("memberCourseId"), arg("coursePackId"));
        } else if (LocalModle.isFullStaff()) {
            getPresenter().getFullStaffVideoList(LocalModle.getdeptEmpId(), "1");
        } else {
            // The player supplies the course id, and null is sent as an empty string.
            String classCourseId = player().classCourseId;
            getPresenter().getVideoList(LocalModle.getClassStuID(), classCourseId == null ? "" : classCourseId, "1");
        }
    }

    /** 评价成功后该课时不再提示评价 */
    public void changeCommentStates(String detailId) {
        for (SectionEntity s : mSections) {
            if (s.detailId.equals(detailId)) s.evalStatus = 1;
        }
        // Also marks any section objects held directly in the adapter list; a null detailId
        // matches nothing in this loop.
        for (MultiItemEntity item : mData) {
            if (item instanceof SectionEntity && detailId != null && detailId.equals(((SectionEntity) item).detailId)) {
                ((SectionEntity) item).evalStatus = 1;
            }
        }
        // A full rebind is needed because only field values changed and the list shape is
        // unchanged.
        mAdapter.notifyDataSetChanged();
    }

    private void show(VideoListEntity entity) {
        // A null result leaves the current list and player state untouched, and refreshType is not
        // reset.
        if (entity == null) {
            return;
        }
        // chapters clears both lists before refilling them, so repeated loads do not pile up rows.
        chapters(entity, mData, mSections);
        mAdapter.setNewData(mData);
        VideoPlayerActivity player = player();
        player.getSectionEntityList(entity);
        // With no sections at all, the player's refresh button is hidden.
        if (mSections.isEmpty()) {
            player.hideRefreshButton();
        }
        // A first load passes the entity's evaluate flag and calls autoPlay; a refresh passes
        // false and skips autoPlay, so current playback is not restarted.
        if (refreshType == 0) {
            player.setLessonContentsAdapter(mAdapter, entity.evaluate);
            player.autoPlay(entity, 0);
        } else {
            player.setLessonContentsAdapter(mAdapter, false);
        }
        // Reset so that a later reload without a setRefreshType call counts as a first load again.
        refreshType = 0;
    }

    /** Fills data with the entity's chapters, each holding its sections, and sections with all of them in order. */
    static void chapters(VideoListEntity entity, List<MultiItemEntity> data, List<SectionEntity> sections) {
        // Both lists are cleared before the null check, so an entity without chapters leaves them
        // empty rather than stale.
        data.clear();
        sections.clear();
        if (entity.chapters == null) {
            return;
        }
        for (VideoListEntity.ChaptersBean c : entity.chapters) {
            ChapterEntity chapter = new ChapterEntity(c.chapterName, c.chapterShouldHour, c.chapterAlreadyHour, c.detailId, c.chapterContent, c.studyRate);
            chapter.chapterSerialno = c.chapterSerialno;
            chapter.setAllowWatch(c.isAllowWatch);
            List<SectionEntity> own = new ArrayList<>();
            if (c.sections != null) {
                for (VideoListEntity.ChaptersBean.SectionsBean s : c.sections) {
                    // Each section is converted by writing the SectionsBean to JSON and parsing it
                    // as SectionEntity, so fields carry over by matching JSON name.
                    own.add(GsonUtil.parseJsonStringToType(GsonUtil.parseTypeToString(s), SectionEntity.class));
                }
            }
            // The same section instances go into chapter.sections, the adapter sub-items and the
            // flat list, so a change such as evalStatus shows up in all three.
            chapter.sections = own;
            chapter.setSubItems(own);
            sections.addAll(own);
            data.add(chapter);
        }
    }

    @Override
    public void onGetVideoList(VideoListEntity videoListEntity) {
        show(videoListEntity);
    }

    @Override
    public void onGetFullStaffVideoList(VideoListEntity videoListEntity) {
        show(videoListEntity);
    }

    @Override
    public void onGetCourseVideoList(VideoListEntity entity) {
        show(entity);
    }

    @Override
    public void onGetAssessmentQuestion(List<ChapterProcticeEntity.QuestionBean> list) {
    }

    @Override
    public void onGetJLRules(JLRulesEntity jlRulesEntity, ChapterProcticeEntity.QuestionBean bean) {
    }

    @Override
    public void onValueMes(String message) {
        // Messages from the presenter are only shown as a toast.
        ToastUtils.show(message);
    }
}
