/*
 * Lists chapters with their question counts and opens a practice screen for the chapter that is
 * tapped. firstLoad asks the presenter for the chapters, and its reply fills the adapter. A tap
 * goes straight to practise, except for accounts flagged isJiLinHumanSociety. For those, the tap
 * first fetches the rules, and the rules reply shows them and then calls practise.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.JLRulesEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.presenters.LessonContentsPresenter;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页的“章节习题”（吉林人社为“随堂考核”）：按章列出习题，点一章进入 ChapterExeActivity 练习。
 * 随堂考核先取考核规则（题数、满分、及格分）提示后再进入。
 */
public class ChapterExeListFragment extends BaseFragment<LessonContentsContact.presenter> implements LessonContentsContact.view {
    private RecyclerView mRv;
    private BaseQuickAdapter<ChapterProcticeEntity.QuestionBean, BaseViewHolder> mAdapter;

    /**
     * Stores the string under the "param" argument key before the fragment is attached.
     */
    public static ChapterExeListFragment newInstance(String param) {
        ChapterExeListFragment fragment = new ChapterExeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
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
        mAdapter = new BaseQuickAdapter<ChapterProcticeEntity.QuestionBean, BaseViewHolder>(R.layout.item_chapter_exe, new ArrayList<ChapterProcticeEntity.QuestionBean>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ChapterProcticeEntity.QuestionBean item) {
                helper.setText(R.id.tv_chapter_exe_name, item.chapterName);
                // A null question list counts as zero. A chapter with 12 questions shows 共12题, and
                // one with no list shows 共0题.
                helper.setText(R.id.tv_chapter_exe_num, "共" + (item.chapterQuestions == null ? 0 : item.chapterQuestions.size()) + "题");
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterProcticeEntity.QuestionBean bean = mAdapter.getItem(position);
                // Empty or null chapters stop here, so practise never receives a chapter without
                // questions.
                if (bean.chapterQuestions == null || bean.chapterQuestions.isEmpty()) {
                    ToastUtils.show("暂无题库");
                    return;
                }
                if (LocalModle.getUserBean().isJiLinHumanSociety) {
                    // The chapter is sent along with the request, and onGetJLRules receives a
                    // chapter to open.
                    getPresenter().getJLRules(LocalModle.getClassStuID(), bean);
                } else {
                    practise(bean);
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void firstLoad() {
        // Runs on the fragment's first load rather than when the view is created, and uses the
        // current class student id.
        getPresenter().getAssessmentQuestion(LocalModle.getClassStuID());
    }

    private void practise(ChapterProcticeEntity.QuestionBean bean) {
        startActivity(new Intent(getActivity(), ChapterExeActivity.class)
                .putExtra("from", "chapter")
                .putExtra("data", GsonUtil.parseTypeToString(bean.chapterQuestions)));
    }

    @Override
    public void onGetAssessmentQuestion(List<ChapterProcticeEntity.QuestionBean> list) {
        // A null reply becomes an empty list, which clears the rows instead of passing null to the
        // adapter.
        mAdapter.setNewData(list == null ? new ArrayList<ChapterProcticeEntity.QuestionBean>() : list);
    }

    @Override
    public void onGetJLRules(JLRulesEntity rules, ChapterProcticeEntity.QuestionBean bean) {
        // With totalQuesNum 20, totalScore 100 and passScore 60, the toast reads
        // 共20题，满分100分，60分及格. Practice then opens at once, without waiting for the user.
        ToastUtils.show("共" + rules.totalQuesNum + "题，满分" + rules.totalScore + "分，" + rules.passScore + "分及格");
        practise(bean);
    }

    @Override
    public void onGetVideoList(VideoListEntity videoListEntity) {
    }

    @Override
    public void onGetFullStaffVideoList(VideoListEntity videoListEntity) {
    }

    @Override
    public void onGetCourseVideoList(VideoListEntity entity) {
    }

    @Override
    public void onValueMes(String message) {
        // Any message the presenter reports is shown as a toast.
        ToastUtils.show(message);
    }
}
