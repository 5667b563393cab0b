/*
 * Lists the employee's online exams with their best score, study hours and pass state, and leads
 * into one. The list is fetched again on every onResume, so results update after returning from an
 * exam. A tap stores the row's exam id in mExamId and asks the presenter whether the exam may be
 * taken. onGetIsExam stops with a toast on a warning; otherwise it fetches the exam info, and
 * onGetOnlineExamInfo opens OnlineExamAllPepleActivity with that id and the info as JSON.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.TestDownloadListAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.TestListContract;
import com.talrodor.anquantaida.entity.IsExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.TestListEntity;
import com.talrodor.anquantaida.presenters.TestListPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工在线考试列表：每场考试的最高分、学时和是否通过；点一场先问能否考试，能考则取考试信息进考试页。
 */
public class TestDownloadListActivity extends BaseActivity<TestListContract.p> implements TestListContract.v {
    /**
     * This list object is the adapter's data, so updates change it in place and then notify the
     * adapter.
     */
    private final List<TestListEntity> mList = new ArrayList<>();
    private TestDownloadListAdapter mAdapter;
    /**
     * Holds the exam that was tapped last. Both later callbacks read it, so a second tap before
     * they return changes which exam is checked and opened.
     */
    private String mExamId;

    @Override
    public TestListContract.p initPresenter() {
        return new TestListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_down_list;
    }

    @Override
    protected void initViewAndData() {
        usefullScreenIntrudeBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("在线考试");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.activity_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestDownloadListAdapter(R.layout.item_test_download, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mExamId = mList.get(position).getExamId();
                getPresenter().startisExam(LocalModle.getdeptEmpId(), mExamId);
            }
        });
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after creation, and initViewAndData does not fetch the list, so
        // this call also performs the first load.
        super.onResume();
        // 考完回来刷新成绩
        getPresenter().getTestListActivity(LocalModle.getdeptEmpId());
    }

    @Override
    public void onGetTestListActivity(List<TestListEntity> list) {
        // The list is cleared first, so a null reply leaves it empty rather than stale.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetIsExam(IsExamEntity isExamEntity) {
        // Any non-empty warning blocks the exam and is shown as is; a null or empty warning means
        // the exam may go ahead.
        if (!TextUtils.isEmpty(isExamEntity.warning)) {
            ToastUtils.show(isExamEntity.warning);
            return;
        }
        getPresenter().getOnlineExamInfo(LocalModle.getdeptEmpId(), mExamId);
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {
        // "from" tells the exam page which list it came from, and "activityId" repeats the exam id
        // stored at tap time.
        startActivity(new Intent(this, OnlineExamAllPepleActivity.class)
                .putExtra("from", "TestDownloadListActivity")
                .putExtra("activityId", mExamId)
                .putExtra("data", GsonUtil.parseTypeToString(entity)));
    }
}
