/*
 * Shows a class's course packages, first parsed from the "json" extra, and opens the video player
 * for a tapped package with request code 110. When the player returns, locally stored play logs
 * with all four key fields set are signed and uploaded. A successful upload deletes exactly those
 * logs and reloads the course list. With no logs to send, the list is reloaded straight away.
 * mSentLogs carries the uploaded batch from onActivityResult to onPostVideoPlayLog, so the
 * deletion covers only the rows that were sent.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SelectCourseAdatper2;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SelectCourseContact;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntityDao;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.presenters.SelectCoursePresenter;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.MD5Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选课（岗位类班级）：列出班级的课程包和学习进度，点一个进入播放页（from=SelectCourseActivity，classCourseId）。
 * 从播放页回来先上传本地播放日志，成功后清空日志并重新取课程列表刷新进度。
 */
public class SelectCourseActivity extends BaseActivity<SelectCourseContact.presenter> implements SelectCourseContact.view {
    private SelectCourseAdatper2 mAdapter;
    private final List<SelectCourseEntity> mList = new ArrayList<>();
    /** 正在上传的观看日志；上传成功后只删除这些 */
    private List<VideoPlayLogEntity> mSentLogs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_course;
    }

    @Override
    public SelectCourseContact.presenter initPresenter() {
        return new SelectCoursePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择课程");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The null check covers a parse that returns null and leaves the list empty.
        List<SelectCourseEntity> courses = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("json"), SelectCourseEntity.class);
        if (courses != null) mList.addAll(courses);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCourseAdatper2(R.layout.item_select_course, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCourseEntity course = mList.get(position);
                Intent intent = new Intent(SelectCourseActivity.this, VideoPlayerActivity.class);
                intent.putExtra("from", "SelectCourseActivity");
                intent.putExtra("classCourseId", course.coursePackId);
                intent.putExtra("couseName", course.coursePackName);
                intent.putExtra("isMoniter", LocalModle.getLocalEntity().isMoniter);
                // 110 is the only request code onActivityResult acts on. The result code is not
                // checked, so any return from the player starts the upload.
                startActivityForResult(intent, 110);
            }
        });
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 110) {
            return;
        }
        // Only logs with the hour-detail id, class-student id and both play points set are sent.
        // Incomplete rows stay in the database untouched.
        List<VideoPlayLogEntity> logs = App.getDaoSession().getVideoPlayLogEntityDao().queryBuilder()
                .where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(), VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull())
                .list();
        // With nothing to upload, the progress refresh happens directly.
        if (logs.isEmpty()) {
            getPresenter().getCourses(LocalModle.getClassStuID());
            return;
        }
        // The return value is not used, so the signatures must be written into the log objects
        // themselves before they are serialized below.
        MD5Utils.sgin(logs);
        mSentLogs = logs;
        // The body is the whole batch as one JSON array.
        getPresenter().postVideoPlayLog(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(logs)));
    }

    @Override
    public void onPostVideoPlayLog(Integer body) {
        // Deletion happens only in the success callback, so logs from an upload that does not
        // succeed are kept and sent again after the next return from the player.
        App.getDaoSession().getVideoPlayLogEntityDao().deleteInTx(mSentLogs);
        getPresenter().getCourses(LocalModle.getClassStuID());
    }

    @Override
    public void onGetCourses(List<SelectCourseEntity> body) {
        // Clearing and refilling keeps the adapter bound to the same list instance.
        mList.clear();
        if (body != null) mList.addAll(body);
        mAdapter.notifyDataSetChanged();
    }
}
