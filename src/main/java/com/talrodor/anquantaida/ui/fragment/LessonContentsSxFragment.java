/*
 * Lists the sections of one activity's course videos, fetched through the presenter with the
 * member id and the activity id from the arguments. onGetSafeMonthVideoList flattens every
 * chapter's sections into mAll. showFilter then copies the sections that match mFilter into
 * mShown, which the adapter displays, and updates the empty views and tab colours. Tapping a row
 * remembers the section in mPlaying and opens PlayDownloadedVideoActivity. When that returns OK
 * with a point, postVideoLog sends the position and, on success, requests the list again, so the
 * progress shown is whatever the server returns.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.SafeMonthContact;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.entity.VideoListEntity.ChaptersBean.SectionsBean;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.SafeMonthFragmentPresenter;
import com.talrodor.anquantaida.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商协活动的课程视频列表（全部 / 已完成 / 未完成），点开全屏播放，返回后记录进度并刷新
 */
public class LessonContentsSxFragment extends BaseFragment<SafeMonthContact.presenter> implements SafeMonthContact.view {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.no_date_view)
    RelativeLayout net_error;
    @BindView(R.id.nodata_go_downloaded)
    ImageView nodata_go_downloaded;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    @BindView(R.id.video_list_all)
    TextView mVideoListAll;
    @BindView(R.id.video_list_done)
    TextView mVideoListDone;
    @BindView(R.id.video_list_undone)
    TextView mVideoListUndone;
    @BindView(R.id.no_sub)
    RelativeLayout no_sub;

    /**
     * Every section from the last response; switching filter tabs re-filters this list without a
     * new request.
     */
    private final List<SectionsBean> mAll = new ArrayList<>();
    /**
     * The filtered subset; the adapter is bound to this instance, and click positions index into
     * it.
     */
    private final List<SectionsBean> mShown = new ArrayList<>();
    private BaseQuickAdapter<SectionsBean, BaseViewHolder> mAdapter;
    /** 0 全部，1 已完成，2 未完成 */
    private int mFilter;
    /**
     * Section opened most recently; it is needed because the returned intent carries only the
     * point, not which section was played.
     */
    private SectionsBean mPlaying;

    public static LessonContentsSxFragment newInstance(String activityId) {
        LessonContentsSxFragment fragment = new LessonContentsSxFragment();
        Bundle args = new Bundle();
        args.putString("Sx_id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    private String activityId() {
        // Falls back to "" only when there are no arguments at all; a missing key still yields
        // null.
        return getArguments() == null ? "" : getArguments().getString("Sx_id");
    }

    @Override
    public SafeMonthContact.presenter initPresenter() {
        return new SafeMonthFragmentPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_contents_sx;
    }

    @Override
    protected void initViewAndData(View view) {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<SectionsBean, BaseViewHolder>(R.layout.item_home_line, mShown) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SectionsBean item) {
                helper.setText(R.id.tv_line_title, item.sectionName);
                // Example: isFulfil 1 shows "已完成", while isFulfil 0 with playRate 40 shows
                // "已学习40%".
                helper.setText(R.id.tv_line_sub, item.isFulfil == 1 ? "已完成" : "已学习" + item.playRate + "%");
            }
        };
        // The position refers to mShown, so the section played is the one on the tapped filtered
        // row.
        mAdapter.setOnItemClickListener((adapter, v, position) -> play(mShown.get(position)));
        mRv.setAdapter(mAdapter);
        getPresenter().getSafeMonth(LocalModle.getMemberId(), activityId());
    }

    private void play(SectionsBean section) {
        mPlaying = section;
        VideoDownloadEntity entity = new VideoDownloadEntity();
        entity.Vvid = section.vVID;
        entity.StuHourDetailId = section.detailId;
        // Passing the stored videoCurrPoint as playPoint lets the player resume where the server
        // says the user stopped.
        entity.playPoint = section.videoCurrPoint;
        Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
        intent.putExtra("data", GsonUtil.parseTypeToString(entity));
        intent.putExtra("from", "sx");
        // Started from the fragment, so request code 210 comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 210);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 210 with RESULT_OK, a non-null intent and a remembered section; any
        // other result leaves the progress unrecorded.
        if (requestCode == 210 && resultCode == Activity.RESULT_OK && data != null && mPlaying != null) {
            postVideoLog(mPlaying, TimeUtils.getIntTime(data.getStringExtra("point")));
        }
    }

    /**
     * 记录本节看到的位置（秒），成功后重新取列表，进度和完成状态以服务端为准
     */
    private void postVideoLog(SectionsBean section, int point) {
        Map<String, Object> log = new HashMap<>();
        log.put("memberId", LocalModle.getMemberId());
        log.put("activityId", activityId());
        log.put("detailId", section.detailId);
        log.put("coursewareId", section.coursewareId);
        log.put("currentPoint", point);
        // The map is sent as a JSON body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(log));
        RetrofitFactory.getInstance().postCommitVideoLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        // Only the success callback refetches, so a failed post leaves the list as
                        // it was.
                        getPresenter().getSafeMonth(LocalModle.getMemberId(), activityId());
                    }
                });
    }

    @Override
    public void onGetSafeMonthVideoList(VideoListEntity body) {
        mAll.clear();
        // A null body shows the error view with mAll empty; a body with no chapters hides it and
        // shows an empty list.
        net_error.setVisibility(body == null ? View.VISIBLE : View.GONE);
        if (body != null && body.chapters != null) {
            for (VideoListEntity.ChaptersBean chapter : body.chapters) {
                if (chapter.sections != null) {
                    mAll.addAll(chapter.sections);
                }
            }
        }
        showFilter();
    }

    private void showFilter() {
        mShown.clear();
        for (SectionsBean s : mAll) {
            // Filter 0 keeps everything, filter 1 keeps isFulfil 1, and filter 2 keeps any other
            // value. For example, filter 2 with isFulfil 0 gives false == false, which is true, so
            // the section is shown.
            if (mFilter == 0 || (mFilter == 1) == (s.isFulfil == 1)) {
                mShown.add(s);
            }
        }
        mAdapter.setNewData(mShown);
        // The no-data view appears only when the list is empty and the error view is hidden, so
        // the two empty states never show together.
        no_sub.setVisibility(mShown.isEmpty() && net_error.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        int selected = getResources().getColor(R.color.main_color);
        int normal = getResources().getColor(R.color.main_text_color);
        // The selected tab gets main_color and the other two get main_text_color.
        mVideoListAll.setTextColor(mFilter == 0 ? selected : normal);
        mVideoListDone.setTextColor(mFilter == 1 ? selected : normal);
        mVideoListUndone.setTextColor(mFilter == 2 ? selected : normal);
    }

    @OnClick({R.id.video_list_all, R.id.video_list_done, R.id.video_list_undone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_list_all:
                mFilter = 0;
                break;
            case R.id.video_list_done:
                mFilter = 1;
                break;
            case R.id.video_list_undone:
                mFilter = 2;
                break;
            default:
                break;
        }
        // Every tab click re-filters the cached mAll without a network request, even when the same
        // tab is clicked again.
        showFilter();
    }
}
