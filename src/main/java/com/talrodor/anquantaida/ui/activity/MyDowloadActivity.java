/*
 * Lists the downloaded videos stored in the local database, plays one offline, and saves the
 * position that playback returns. load() reads every row when LocalModle.isFullStaff() is true,
 * and otherwise only the rows whose ClassStuId matches the current class student. It then
 * refreshes the adapter, the count text and the empty view. A row tap keeps that entity in
 * mPlaying and passes it as JSON under "data" to PlayDownloadedVideoActivity. onActivityResult
 * updates the same entity through the DAO and reloads the list.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.dao.VideoDownloadEntityDao;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载：本机已下载的课程视频（VideoDownloadEntity 表；班级学员只看当前班级的），点按离线播放，
 * 播放返回的位置记为续播点并更新学习进度。
 */
public class MyDowloadActivity extends BaseActivityMvc {
    /**
     * Request code that onActivityResult checks to recognise a return from the playback screen.
     */
    private static final int PLAY = 210;
    /**
     * Comes from the App-wide DaoSession when the activity is constructed, and every read and
     * update in this screen goes through it.
     */
    private final VideoDownloadEntityDao mDao = App.getDaoSession().getVideoDownloadEntityDao();
    /**
     * Backing list of the adapter, which load() clears and refills in place so that the adapter
     * keeps the same reference.
     */
    private final List<VideoDownloadEntity> mList = new ArrayList<>();
    private BaseQuickAdapter<VideoDownloadEntity, BaseViewHolder> mAdapter;
    /**
     * Row last opened for playback, or null before any tap, in which case a playback result is
     * ignored.
     */
    private VideoDownloadEntity mPlaying;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的下载");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.nodata_text)).setText("暂无下载");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<VideoDownloadEntity, BaseViewHolder>(R.layout.item_mine_row, mList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoDownloadEntity item) {
                // videoLength is formatted by TimeUtils.secondToMin_Sec, and playRate is shown as
                // a whole percentage.
                helper.setText(R.id.row_title, item.CoursewareName)
                        .setText(R.id.row_detail, "时长 " + TimeUtils.secondToMin_Sec(item.videoLength))
                        .setText(R.id.row_right, "已学" + item.playRate + "%");
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity object itself is kept, so the later update acts on it even after
                // load() has refilled mList with fresh rows.
                mPlaying = mList.get(position);
                Intent intent = new Intent(MyDowloadActivity.this, PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(mPlaying));
                startActivityForResult(intent, PLAY);
            }
        });
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        mList.clear();
        // Full staff see every stored download, and everyone else sees only the rows for their own
        // class student id.
        if (LocalModle.isFullStaff()) {
            mList.addAll(mDao.loadAll());
        } else {
            mList.addAll(mDao.queryBuilder().where(VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).list());
        }
        // The adapter shares mList, so it only has to be notified after the list has been
        // refilled.
        mAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.tv_counts)).setText("共" + mList.size() + "个视频");
        findViewById(R.id.no_date_view).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled playback, a missing intent or no selected row all leave
        // the data unchanged.
        if (requestCode != PLAY || resultCode != RESULT_OK || data == null || mPlaying == null) {
            return;
        }
        // 续播点取返回的位置，进度只升不降
        mPlaying.playPoint = TimeUtils.getIntTime(data.getStringExtra("point"));
        if (mPlaying.videoLength > 0) {
            // Integer math truncates, and min caps the value at 100. For example, videoLength 600
            // and playPoint 300 give 50, so a stored rate of 70 stays 70. A playPoint of 650 gives
            // 108, which is capped to 100. The guard on videoLength > 0 avoids division by zero.
            mPlaying.playRate = Math.max(mPlaying.playRate, Math.min(100, mPlaying.playPoint * 100 / mPlaying.videoLength));
        }
        // The row is persisted first, then the list is reloaded so that it shows the new
        // percentage.
        mDao.update(mPlaying);
        load();
    }
}
