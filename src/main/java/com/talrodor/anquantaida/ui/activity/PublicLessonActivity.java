/*
 * Shows the public lessons passed in by the caller as a two-column grid. Tapping a lesson opens
 * the video player and waits for a result. The returned playback position is posted through
 * `PublicLessonContract.p`, and when the presenter confirms, that lesson's `currentPoint` is
 * updated and the grid is refreshed. `mPlayPos` and `point` carry the tapped index and the parsed
 * position between these steps.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.PublicCourseAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.PublicLessonContract;
import com.talrodor.anquantaida.customView.RvGvDecoration;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.presenters.PublicLessonPresenter;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课 列表
 */

public class PublicLessonActivity extends BaseActivity<PublicLessonContract.p> implements PublicLessonContract.v {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    /**
     * Replaced by the parsed intent list before the adapter is built, and the adapter receives
     * that same instance. Later updates to `mList` items therefore show up when the adapter is
     * refreshed.
     */
    private List<PublicCourseEntity> mList = new ArrayList<>();
    private PublicCourseAdapter mAdapter;
    /**
     * Index of the lesson tapped most recently. `onPostVideoLog` writes the saved position to this
     * item, whatever id the callback reports.
     */
    private int mPlayPos;
    private int point;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public_lesson;
    }

    @Override
    public PublicLessonContract.p initPresenter() {
        return new PublicLessonPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();

        mToolBarTitle.setText("公开课");
        // The lessons arrive as a JSON array string in the `data_lesson_list` extra.
        mList = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("data_lesson_list"), PublicCourseEntity.class);
        /**********         导入 rv 分隔线       ********/
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRv.setLayoutManager(manager);
        // The decoration is built with a span count of 2, so it must match the grid's two columns.
        RvGvDecoration oneDecoration0 = new RvGvDecoration(Dp2pxUtil.dp2px(7),
                Dp2pxUtil.dp2px(7),
                Dp2pxUtil.dp2px(4),
                2,
                Dp2pxUtil.dp2px(7));
        mRv.addItemDecoration(oneDecoration0);

        mAdapter = new PublicCourseAdapter(R.layout.item_public_course, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicCourseEntity publicCourseEntity = mList.get(position);
                if (publicCourseEntity == null) {
                    return;
                }
                mPlayPos = position;

                VideoDownloadEntity videoDownloadEntity = new VideoDownloadEntity();
                // The player receives only the video id and detail id, packed into a download
                // entity and serialized to JSON.
                videoDownloadEntity.Vvid = publicCourseEntity.vvid;
                videoDownloadEntity.StuHourDetailId = publicCourseEntity.detailId;

                Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(videoDownloadEntity));
                intent.putExtra("from", "home");
                // Request code 210 is the one checked in `onActivityResult`.
                startActivityForResult(intent, 210);
            }
        });
        mRv.setAdapter(mAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the OK code and a non-null intent are handled. A cancelled player
        // leaves the log and the grid unchanged.
        if (requestCode == 210 && resultCode == RESULT_OK && data != null) {
            String point = data.getStringExtra("point");
            // The position comes back as a string and is converted by `TimeUtils.getIntTime`. It
            // is kept in the field so `onPostVideoLog` can apply it after the presenter responds.
            this.point = TimeUtils.getIntTime(point);
            String detailId = data.getStringExtra("detailId");
            getPresenter().postVideoLog(detailId, this.point);
        }

    }

    @OnClick(R.id.tool_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPostVideoLog(String detailId) {
        // Uses the stored index, not a search by detail id, and then refreshes the grid with the
        // same list.
        mList.get(mPlayPos).currentPoint = point;
        mAdapter.setNewData(mList);
    }
}
