/*
 * Shows an association activity: its description from "activityContent", its course videos in a
 * LessonContentsSxFragment, and an exam button. The "Sx_id" extra is the single key throughout.
 * The fragment receives it, the exam button asks the presenter whether this employee may take the
 * exam for it, and after an answer without a warning the exam info is fetched. Then
 * OnlineExamAllPepleActivity opens with the same id. The presenter contract is shared with the
 * exam list page, but the list callback is left empty.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.TestListContract;
import com.talrodor.anquantaida.entity.IsExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.TestListEntity;
import com.talrodor.anquantaida.presenters.TestListPresenter;
import com.talrodor.anquantaida.ui.fragment.LessonContentsSxFragment;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.List;

/**
 * 商协活动：活动说明（extra "activityContent"）和该活动（extra "Sx_id"）的课程视频；右上“考试”按活动 id
 * 问能否考试，能考则取考试信息进考试页
 */
public class VideoAndExaActivity extends BaseActivity<TestListContract.p> implements TestListContract.v {

    @Override
    public TestListContract.p initPresenter() {
        return new TestListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_and_exa;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("商协活动");
        ((TextView) findViewById(R.id.toolbar_right)).setText("考试");
        // The activity id is read from the intent on each click, and the same id is reused by both
        // follow-up callbacks.
        findViewById(R.id.toolbar_right).setOnClickListener(v -> getPresenter().startisExam(LocalModle.getdeptEmpId(), getIntent().getStringExtra("Sx_id")));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("activityContent"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, LessonContentsSxFragment.newInstance(getIntent().getStringExtra("Sx_id")))
                .commit();
    }

    @Override
    public void onGetTestListActivity(List<TestListEntity> list) {
    }

    @Override
    public void onGetIsExam(IsExamEntity isExamEntity) {
        // The rule matches the exam list page: a non-empty warning is shown and stops the flow,
        // and null or empty allows it.
        if (!TextUtils.isEmpty(isExamEntity.warning)) {
            ToastUtils.show(isExamEntity.warning);
            return;
        }
        getPresenter().getOnlineExamInfo(LocalModle.getdeptEmpId(), getIntent().getStringExtra("Sx_id"));
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {
        // "from" names this page, so the exam page can tell it apart from the exam list.
        startActivity(new Intent(this, OnlineExamAllPepleActivity.class)
                .putExtra("from", "VideoAndExaActivity")
                .putExtra("activityId", getIntent().getStringExtra("Sx_id"))
                .putExtra("data", GsonUtil.parseTypeToString(entity)));
    }
}
