/*
 * Shows one live session from the liveBroadcastEntity extra and lets the user watch it live or as
 * a replay. A tap calls watch with the matching start request. A successful reply stores the watch
 * record and a start timestamp, which onDestroy later reads to post one watch log. If no start
 * succeeds, nothing is logged.
 */
package com.talrodor.anquantaida.ui.activity.live;

import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;
import com.talrodor.anquantaida.entity.LiveLogEntity;
import com.talrodor.anquantaida.entity.StartLiveWatchEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播详情：名称、主讲、时间和简介。直播中（liveStatus 1）可进入直播，已结束（2）可看回放，未开始（0）只提示。
 * 进入后记下观看记录 id，离开时上传一条观看日志（开始、结束时间）。
 */
public class LiveInfoActivity extends BaseActivityMvc {
    /**
     * Must be present in the intent, since every later step reads it.
     */
    private LiveBroadcastEntity mLive;
    private String classStuId;
    private String memberId;
    /**
     * Set only by a successful start reply. Once it is non-null it blocks further taps, and
     * onDestroy then sends the log.
     */
    private StartLiveWatchEntity mWatch;
    /**
     * Start time string, recorded together with mWatch and used as the log's play start.
     */
    private String mWatchStart;
    private TextView mEnter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initViewAndData() {
        mLive = getIntent().getParcelableExtra("liveBroadcastEntity");
        classStuId = getIntent().getStringExtra("classStuId");
        memberId = getIntent().getStringExtra("memberId");
        ((TextView) findViewById(R.id.toolbar_title)).setText("直播详情");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        ((TextView) findViewById(R.id.tv_live_name)).setText(mLive.getLiveName());
        ((TextView) findViewById(R.id.tv_live_teacher)).setText("主讲: " + (mLive.getTeacherName() == null ? "" : mLive.getTeacherName()));
        ((TextView) findViewById(R.id.tv_live_time)).setText("开播时间: " + format.format(new Date(mLive.getLiveStartTime())));
        ((TextView) findViewById(R.id.tv_live_desc)).setText(mLive.getLiveDesc());
        mEnter = findViewById(R.id.tv_live_enter);
        // Status 1 shows the live wording and status 2 the replay wording. Any other value, 0
        // included, reads as not started.
        mEnter.setText(mLive.getLiveStatus() == 1 ? "进入直播" : mLive.getLiveStatus() == 2 ? "观看回放" : "直播未开始");
        mEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWatch != null) {
                    return;
                }
                if (mLive.getLiveStatus() == 1) {
                    // The live start request sends the session id; the replay request also sends
                    // the courseware id.
                    watch(RetrofitFactory.getInstance().startLiveWatch(classStuId, mLive.getId(), memberId));
                } else if (mLive.getLiveStatus() == 2) {
                    watch(RetrofitFactory.getInstance().startLiveBackWatch(classStuId, mLive.getCoursewareId(), memberId, mLive.getId()));
                } else {
                    ToastUtils.show("直播未开始");
                }
            }
        });
    }

    private void watch(Observable<BaseEntity<StartLiveWatchEntity>> call) {
        // The request runs on an IO thread, and its result is handled on the main thread, where
        // the button text can be changed.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StartLiveWatchEntity>() {
                    @Override
                    protected void onHandleSuccess(StartLiveWatchEntity entity) {
                        mWatch = entity;
                        // Start and end use the same call and pattern, so the two times in the log
                        // match in format.
                        mWatchStart = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        mEnter.setText("正在观看");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mWatch != null) {
            LiveLogEntity.LogsBean log = new LiveLogEntity.LogsBean();
            log.setPlayType(3);
            log.setClassStuId(classStuId);
            log.setStuHourDetailId(mLive.getCoursewareId());
            log.setPlayStartTime(mWatchStart);
            // The end time is taken when onDestroy runs.
            log.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
            List<LiveLogEntity.LogsBean> logs = new ArrayList<>();
            logs.add(log);
            LiveLogEntity body = new LiveLogEntity();
            // id and type come from the start reply, which links the log to that watch record.
            body.setId(mWatch.id);
            body.setType(mWatch.type);
            body.setLogs(logs);
            // Sent on an IO thread, and both the reply and any error are discarded, so the screen
            // closes without waiting.
            RetrofitFactory.getInstance().liveWatchLog(body).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntity<String>>() {
                        @Override
                        public void accept(BaseEntity<String> entity) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
        super.onDestroy();
    }
}
