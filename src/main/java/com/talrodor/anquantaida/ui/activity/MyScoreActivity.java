/*
 * Shows the member's exam statistics from a single getMyScoreInfo request: counts, average, class
 * rank, a score curve in MyView and one row per exam. initViewAndData sets the fixed labels and
 * builds the list adapter. It also makes a tap on the empty-state image retry the request, then
 * calls load(). load() shows the loading dialog when the request subscribes and keeps the
 * request's disposable. On success, show() fills the counters, the rank, the list and the curve
 * from the same response. onDestroy disposes the last request.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.customView.MyView;
import com.talrodor.anquantaida.entity.MyScoreEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成绩：考试次数、及格次数、平均分，班级排名，成绩曲线（MyView）和每次考试的成绩。
 */
public class MyScoreActivity extends BaseActivityMvc {
    @BindView(R.id.tool_bar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.class_order)
    TextView mClassOrder;
    @BindView(R.id.go_to_test)
    TextView mGoToTest;
    @BindView(R.id.class_order_num)
    TextView class_order_num;
    @BindView(R.id.myView)
    MyView mMyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_date_view)
    RelativeLayout no_date_view;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.tv_counts)
    TextView tv_counts;

    /**
     * Each load() replaces this reference, so only the most recent request is disposed in
     * onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Backing list of the adapter, refilled by show().
     */
    private final List<MyScoreEntity.MyScoreBean> mList = new ArrayList<>();
    private BaseQuickAdapter<MyScoreEntity.MyScoreBean, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_score;
    }

    @Override
    protected void initViewAndData() {
        mToolbarTitle.setText("我的成绩");
        mClassOrder.setText("班级排名");
        mGoToTest.setText("暂无考试记录，快去考试吧");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MyScoreEntity.MyScoreBean, BaseViewHolder>(R.layout.item_mine_row, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyScoreEntity.MyScoreBean item) {
                helper.setText(R.id.row_title, item.examName)
                        .setText(R.id.row_detail, item.examStartDate + "  用时" + item.examDuration + "分钟")
                        .setText(R.id.row_right, item.examScore + "分 " + (item.isPass == 1 ? "及格" : "不及格"));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the empty-state image repeats the same request, which works as a retry.
        nodata_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        RetrofitFactory.getInstance().getMyScoreInfo(LocalModle.getClassStuID(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is stored first, then the dialog is shown on the thread
                        // that calls subscribe.
                        mDisposable = disposable;
                        showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyScoreEntity>() {
                    @Override
                    protected void onHandleSuccess(MyScoreEntity entity) {
                        // A null body keeps whatever content is already on screen.
                        if (entity != null) {
                            show(entity);
                        }
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void show(MyScoreEntity entity) {
        mTv1.setText("考试次数\n" + entity.examCount);
        mTv2.setText("及格次数\n" + entity.passCount);
        mTv3.setText("平均分\n" + entity.avgScore);
        // A positive passRank is shown as a place, so 3 gives "第3名". Zero or a negative value
        // shows 暂无排名.
        class_order_num.setText(entity.passRank > 0 ? "第" + entity.passRank + "名" : "暂无排名");
        // The total comes from examCount, not from the number of rows in myScore.
        tv_counts.setText("共" + entity.examCount + "次考试");
        mList.clear();
        // Scores keep the order of myScore. For example, beans scoring 80 then 95 give [80, 95].
        List<Integer> scores = new ArrayList<>();
        if (entity.myScore != null) {
            mList.addAll(entity.myScore);
            for (MyScoreEntity.MyScoreBean bean : entity.myScore) {
                scores.add(bean.examScore);
            }
        }
        // setScores runs even when the list is empty, so the previous curve is always replaced.
        mMyView.setScores(scores);
        mAdapter.notifyDataSetChanged();
        no_date_view.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * rl_back has no field of its own and is bound here as a click target.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // mDisposable is still null if load() never subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
