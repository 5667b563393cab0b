/*
 * Lists the current class's mock papers, with remaining attempts and best score for each, from a
 * request keyed by class-student id and member id. Tapping a paper with attempts left opens the
 * exam info dialog. Confirming the dialog fetches that paper's questions and launches
 * MockExerciseActivity with type "ZhuAnMockExam", the paper's duration and the questions as JSON.
 * When that activity returns, the list is reloaded so attempts and scores are current.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dialogFragment.MockExamInfoDialog;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MockZhuAnInfoEntity;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要负责人（主安）模拟考试：本班的各套模拟卷，显示剩余次数和最高分，看过说明后开始
 */
public class MockZhuAnInfoActivity extends BaseActivityMvc {
    /**
     * Shared with the adapter: load() refills this same list, and click positions index into it.
     */
    private final List<MockZhuAnInfoEntity> mList = new ArrayList<>();
    private BaseQuickAdapter<MockZhuAnInfoEntity, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("模拟考试");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MockZhuAnInfoEntity, BaseViewHolder>(R.layout.item_home_line, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MockZhuAnInfoEntity item) {
                helper.setText(R.id.tv_line_title, item.examName);
                helper.setText(R.id.tv_line_sub, "剩余次数：" + item.surplusNum + "  最高得分：" + item.score);
            }
        };
        // Positions come straight from the adapter and match mList because setNewData is always
        // given this same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> showInfo(mList.get(position)));
        rv.setAdapter(mAdapter);
        load();
    }

    private void load() {
        showLoadingDialog();
        RetrofitFactory.getInstance().getMockTestInfo(LocalModle.getClassStuID(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MockZhuAnInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MockZhuAnInfoEntity> list) {
                        // Cleared before refilling so a reload replaces the rows instead of
                        // appending to them. A null response leaves the list empty and shows the
                        // empty view.
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mAdapter.setNewData(mList);
                        findViewById(R.id.tv_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void showInfo(MockZhuAnInfoEntity item) {
        // Zero or negative remaining attempts stop here with a toast, so no dialog opens and no
        // request is sent.
        if (item.surplusNum <= 0) {
            ToastUtils.show("模拟考试次数已用完");
            return;
        }
        // The dialog is filled from the paper's question counts, scores and duration. Its confirm
        // button is the only path to start().
        MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(item.totalNum, item.judgeNumT, item.radioNumT, item.multiselectNumT,
                item.totalScore, item.passScore, item.examDuration, "", item.ruleId, "", "monthly");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... data) {
                start(item);
            }

            @Override
            public void onClickCancle(Object... data) {
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved. The dialog may then be lost if that state is restored.
        getFragmentManager().beginTransaction().add(dialog, "mock_info").commitAllowingStateLoss();
    }

    private void start(MockZhuAnInfoEntity item) {
        showLoadingDialog();
        RetrofitFactory.getInstance().getZhuAnExamInfo(item.ruleId, LocalModle.getClassStuID(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> list) {
                        // A null or empty question list starts nothing and only shows a toast.
                        if (list == null || list.isEmpty()) {
                            ToastUtils.show("暂无题目");
                            return;
                        }
                        Intent intent = new Intent(MockZhuAnInfoActivity.this, MockExerciseActivity.class);
                        intent.putExtra("type", "ZhuAnMockExam");
                        // Received by MockExerciseActivity as its "totalsec" extra, which sets the
                        // countdown length.
                        intent.putExtra("totalsec", item.examDuration);
                        intent.putExtra("list", GsonUtil.parseTypeToString(list));
                        // The member exam id comes from the first question and is sent back by
                        // MockExerciseActivity in its submitted paper.
                        intent.putExtra("memberExamId", list.get(0).memberExamId);
                        intent.putExtra("ruleId", item.ruleId);
                        // Request code 140 is matched in onActivityResult to reload the list.
                        startActivityForResult(intent, 140);
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a back press without submitting, because an
        // attempt may have been used either way.
        if (requestCode == 140) {
            load();
        }
    }
}
