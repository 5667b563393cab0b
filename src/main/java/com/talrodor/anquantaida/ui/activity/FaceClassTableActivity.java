/*
 * Lists a class's face-to-face sessions and runs a two-step sign-in or sign-out. Tapping an
 * eligible session stores it with its target state and opens face capture. The capture flow's
 * FaceCheckEvent comes back over EventBus, and if it passed, the last known location is sent to
 * the presenter with the stored session. After each sign-in or sign-out the list is reloaded. The
 * page registers on EventBus in initViewAndData and unregisters in onDestroy, so events reach it
 * only while it exists.
 */
package com.talrodor.anquantaida.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.FaceClassTableContact;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.FaceCheckEvent;
import com.talrodor.anquantaida.face.FaceCollectionActivity;
import com.talrodor.anquantaida.presenters.FaceClassTablePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 面授课签到表：班级的面授课程和签到状态（signType 0 未签到、1 已签到、2 已签退）。正在上课（timeStatus 1）的课可签到/签退：
 * 先拍照核验人脸（isDetectLive 时活体采集，否则拍照，from=FaceClassTableActivity），核验通过（FaceCheckEvent）后
 * 带当前位置提交签到/签退，再刷新课表。
 */
public class FaceClassTableActivity extends BaseActivity<FaceClassTableContact.presenter> implements FaceClassTableContact.view {
    private BaseQuickAdapter<CheckOrOutEntity.ClassCourseDataBean, BaseViewHolder> mAdapter;
    /**
     * The session waiting for a face-check result. It is cleared only after a submission, so it
     * stays set after a failed check or a missing location.
     */
    private CheckOrOutEntity.ClassCourseDataBean mPending;
    /**
     * The target action: 1 signs in and 2 signs out.
     */
    private int mPendingState;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_class_table;
    }

    @Override
    public FaceClassTableContact.presenter initPresenter() {
        return new FaceClassTablePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("签到表");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CheckOrOutEntity.ClassCourseDataBean, BaseViewHolder>(R.layout.item_face_class, new ArrayList<CheckOrOutEntity.ClassCourseDataBean>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CheckOrOutEntity.ClassCourseDataBean item) {
                helper.setText(R.id.tv_face_course, item.getCoursePackName());
                helper.setText(R.id.tv_face_time, item.getClassTime() + "  " + item.getClassHour() + "学时");
                helper.setText(R.id.tv_face_address, item.getAddress() + "  " + item.getTeacherName());
                // The label maps signType: 0 shows sign in, 1 shows sign out, and any other value
                // shows signed out.
                helper.setText(R.id.tv_face_sign, item.getSignType() == 0 ? "签到" : item.getSignType() == 1 ? "签退" : "已签退");
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sign(mAdapter.getItem(position));
            }
        });
        rv.setAdapter(mAdapter);
        CheckOrOutEntity entity = getIntent().getParcelableExtra("CheckOrOutEntity");
        if (entity != null && entity.getClassCourseData() != null) {
            // Course data passed in the intent is shown at once, before the presenter's fetch
            // returns.
            mAdapter.setNewData(entity.getClassCourseData());
        }
        // The entity is passed to the presenter even when it is null.
        getPresenter().getFaceClass(entity);
    }

    private void sign(CheckOrOutEntity.ClassCourseDataBean course) {
        // Sessions already signed out (signType 2) cannot be signed again.
        if (course.getSignType() == 2) {
            ToastUtils.show("本节课已签退");
            return;
        }
        // Only sessions in progress (timeStatus 1) can be signed.
        if (course.getTimeStatus() != 1) {
            ToastUtils.show("不在签到时间内");
            return;
        }
        mPending = course;
        // For example, signType 0 gives state 1 (sign in) and signType 1 gives state 2 (sign out).
        mPendingState = course.getSignType() == 0 ? 1 : 2;
        // Live detection is used only when the local entity exists and enables it. Otherwise the
        // photo page opens.
        boolean detectLive = LocalModle.getLocalEntity() != null && LocalModle.getLocalEntity().isDetectLive;
        Intent intent = new Intent(this, detectLive ? FaceCollectionActivity.class : TakePhoeoActivity.class);
        intent.putExtra("from", "FaceClassTableActivity");
        intent.putExtra("examId", course.getClassCourseId());
        // The capture page receives the target state as the string extra serialno and the session
        // id as examId.
        intent.putExtra("serialno", String.valueOf(mPendingState));
        intent.putExtra("photoPoint", "0");
        startActivity(intent);
    }

    /** 人脸核验通过后带位置提交 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceCheck(FaceCheckEvent event) {
        // Failed checks, and events that arrive with no session waiting, are ignored.
        if (!event.isPass || mPending == null) {
            return;
        }
        Location location = lastLocation();
        // With no location, nothing is sent and mPending is kept, so a later passing event can
        // still submit.
        if (location == null) {
            ToastUtils.show("无法获取位置信息，请打开定位");
            return;
        }
        getPresenter().activitySigned(LocalModle.getClassStuID(), mPending.getClassCourseId(), location.getLatitude(), location.getLongitude(),
                mPending.getAddress(), mPendingState);
        // Cleared so a duplicate event cannot submit the same session twice.
        mPending = null;
    }

    private Location lastLocation() {
        // Without fine-location permission this returns null, which blocks submission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The last GPS fix is preferred, with the network provider's fix as a fallback. Either one
        // may be null.
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onGetFaceClass(CheckOrOutEntity entity, int position) {
        // A null course list clears the adapter instead of failing.
        mAdapter.setNewData(entity.getClassCourseData() == null ? new ArrayList<CheckOrOutEntity.ClassCourseDataBean>() : entity.getClassCourseData());
        ((RecyclerView) findViewById(R.id.rv)).scrollToPosition(position);
    }

    @Override
    public void onActivitySignedIn(String result) {
        ToastUtils.show(result);
        // Reloads by passing null rather than the intent's entity.
        getPresenter().getFaceClass(null);
    }

    @Override
    public void onActivitySignedOut(String result) {
        ToastUtils.show(result);
        getPresenter().getFaceClass(null);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
