/*
 * Lists monthly exams for the id held by LocalModle and starts one when an entry is tapped. Each
 * resume asks the presenter for the list, and the presenter replies through onGetAnswerList, which
 * rebuilds the adapter and wires item taps. A tap on a startable entry calls everydayQuestion,
 * whose reply arrives in onGeteverydayQuestion as a summary dialog; confirming it opens
 * MonthExeActivity with the questions serialized to JSON. onGetMonthlyExam opens the same exam
 * screen directly, without the dialog.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.MonthAnsAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.MonthAnsContract;
import com.talrodor.anquantaida.dialogFragment.MoonInfoDialog;
import com.talrodor.anquantaida.entity.MonthBean;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.interfc.OnReyItemClickListener;
import com.talrodor.anquantaida.presenters.MonthListPresneter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthListAnswerActivity extends BaseActivity<MonthAnsContract.p> implements MonthAnsContract.v {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.center_reclycleview)
    RecyclerView c_RecyclerView;

    private MonthAnsAdapter mRvAdapter;
    /**
     * Starts empty and is replaced by the presenter's list in onGetAnswerList. The item click
     * listener reads this field at tap time, so positions index the latest list.
     */
    List<MonthBean> datasBeans = new ArrayList<>();
    private ProgressDialog mDialog;

    @Override
    public MonthAnsContract.p initPresenter() {
        return new MonthListPresneter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_monthanswer;
    }

    @Override
    protected void initViewAndData() {
        // The right-hand toolbar text opens MyScoreActivity, and the back icon's click is wired
        // through the @OnClick method below.
        mToolbarBack.setVisibility(View.VISIBLE);
        toolbar_right.setVisibility(View.VISIBLE);
        toolbar_right.setText("考试记录");
        mToolbarTitle.setText("每月一考");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        c_RecyclerView.setLayoutManager(manager);
        c_RecyclerView.setFocusableInTouchMode(false);

        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MonthListAnswerActivity.this, MyScoreActivity.class));
            }
        });
    }


    @OnClick({R.id.toolbar_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetMonthExInfo(MonthlyQuestionInfoEntity entity) {

    }

    @Override
    public void onGetAnswerList(List<MonthBean> list) {
        // A fresh adapter is built on every delivery instead of updating the old one, because
        // onResume requests the list again each time the screen returns.
        datasBeans = list;
        mRvAdapter = new MonthAnsAdapter(this, datasBeans);
        c_RecyclerView.setAdapter(mRvAdapter);
        mRvAdapter.notifyDataSetChanged();

        mRvAdapter.onItemClick(new OnReyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatch by answerType: 0, 1 and 3 request the exam summary with the same
                // arguments, and 1 also shows a "completed" toast. 2 only shows an "expired"
                // toast. Any other value does nothing except refresh the list.
                if (datasBeans.get(position).getAnswerType() == 0) {
                    getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "6", "", false);//开始考試

                } else if (datasBeans.get(position).getAnswerType() == 1) {
                    //已完成，继续考试
                    getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "6", "", false);//开始考試
                    ToastUtils.show("已完成");
                } else if (datasBeans.get(position).getAnswerType() == 2) {
                    //考试过期
                    ToastUtils.show("已过期");

                } else if (datasBeans.get(position).getAnswerType() == 3) {
                    getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "6", "", false);//开始考試
                }
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetMonthlyExam(MonthShiti bean) {
        // A null or empty question list shows a "no questions" toast instead of opening an exam
        // screen with nothing to answer.
        if (bean.listQuestions == null || bean.listQuestions.size() == 0) {
            ToastUtils.show("暂无试题");
        } else {
            Intent intent = new Intent(this, MonthExeActivity.class);
            // This flow tag differs from the one sent on the dialog path in onGeteverydayQuestion,
            // so the receiving screen can tell the two launches apart.
            intent.putExtra("from", "fullstaff_weeklyquestion");
            // The question list crosses the Intent as a JSON string rather than as objects.
            intent.putExtra("data", GsonUtil.parseTypeToString(bean.listQuestions));
            intent.putExtra("empTaskId", bean.empTaskId);
            intent.putExtra("empTaskDetailId", bean.empTaskDetailId);
            intent.putExtra("examId", bean.examId);
            intent.putExtra("examDuration", bean.examDuration);
            startActivity(intent);
        }
    }

    @Override
    public void onGeteverydayQuestion(final MonthShiti beanList, String atype) {
        // The dialog is built from eight summary values taken straight from the response.
        final MoonInfoDialog dialog = MoonInfoDialog
                .newInstance(beanList.radioNumT, beanList.judgeNumT, beanList.totalNum, beanList.everyScore, beanList.examDuration, beanList.totalScore, beanList.passScore, beanList.multiNumT);
        FragmentTransaction ft = getActivity().getFragmentManager()
                .beginTransaction();
        ft.add(dialog, dialog.getTag());
        // commitAllowingStateLoss adds the dialog even if the response arrives after the activity
        // has saved its state, where commit() would throw; the dialog may then be lost on restore.
        ft.commitAllowingStateLoss();

        dialog.setListener(new MoonInfoDialog.LeftDialogOnClick() {
            @Override
            public void onClickForRight() {
                dialog.dismissAllowingStateLoss();
                // Confirming dismisses the dialog first, then repeats the empty-question check, so
                // only a non-empty list proceeds.
                if (beanList.listQuestions == null || beanList.listQuestions.size() == 0) {
                    ToastUtils.show("暂无试题");
                } else {
                    // Unlike onGetMonthlyExam, this path also stores empTaskId in LocalModle
                    // before launching the exam screen.
                    LocalModle.setempTaskId(beanList.empTaskId);

                    Intent intent = new Intent(MonthListAnswerActivity.this, MonthExeActivity.class);
                    intent.putExtra("from", "fullstaff_Moonlyquestion");
                    intent.putExtra("data", GsonUtil.parseTypeToString(beanList.listQuestions));
                    intent.putExtra("empTaskId", beanList.empTaskId);
                    intent.putExtra("empTaskDetailId", beanList.empTaskDetailId);
                    intent.putExtra("examId", beanList.examId);
                    intent.putExtra("examDuration", beanList.examDuration);
                    startActivity(intent);
                    mRvAdapter.notifyDataSetChanged();

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list reflects any exam just finished.
        // initViewAndData never requests the list, so the initial load also depends on this call.
        getPresenter().getAnswerList(LocalModle.getdeptEmpId());


    }
}
