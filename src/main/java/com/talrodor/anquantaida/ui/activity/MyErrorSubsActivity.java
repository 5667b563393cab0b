/*
 * Fetches the current class student's wrongly answered questions from the server, lists them with
 * their answers and error counts, and removes a question on request. Every request goes through
 * call(), which runs it on the io scheduler, records its disposable, shows the loading dialog and
 * delivers results on the main thread. Each subscriber hides the dialog in onCompleteOronError.
 * load() merges the single-choice, multiple-choice and true/false groups into mList, in that
 * order. delete() sends the question's quesId, shows the server's message and reloads. onDestroy
 * disposes every request that is still pending.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.MyErrorSubEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.talrodor.anquantaida.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的错题：当前班级答错的题（单选、多选、判断），显示正确答案、我的答案和答错次数；点“移除”从错题本删除。
 */
public class MyErrorSubsActivity extends BaseActivityMvc {
    /**
     * Collects the disposable of every request started through call(), so that onDestroy can
     * cancel them all together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Backing list of the adapter, refilled in place by load().
     */
    private final List<MyErrorSubEntity.ErrorBean> mList = new ArrayList<>();
    private BaseQuickAdapter<MyErrorSubEntity.ErrorBean, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的错题");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.nodata_text)).setText("暂无错题");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MyErrorSubEntity.ErrorBean, BaseViewHolder>(R.layout.item_mine_row, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyErrorSubEntity.ErrorBean item) {
                // The row title prefixes the question with its type name in brackets.
                helper.setText(R.id.row_title, "[" + item.quesTypeName + "] " + item.quesSubject)
                        .setText(R.id.row_detail, "正确答案：" + item.quesAnswerC + "  我的答案：" + item.quesAnswerS
                                + "  答错" + item.answerErrorNum + "次")
                        .setText(R.id.row_right, "移除")
                        .addOnClickListener(R.id.row_right);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the list the adapter draws from.
                delete(mList.get(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        load();
    }

    /**
     * Generic wrapper that adds threading, the loading dialog and disposal bookkeeping. The caller
     * must still subscribe with an observer whose onCompleteOronError dismisses the dialog.
     */
    private <T> Observable<BaseEntity<T>> call(Observable<BaseEntity<T>> request) {
        return request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Placed below subscribeOn, this callback runs on the thread that calls
                        // subscribe, here the main thread, so the dialog can be shown from it.
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void load() {
        call(RetrofitFactory.getInstance().getMyErrorSub(LocalModle.getClassStuID(), LocalModle.getMemberId()))
                .subscribe(new BaseObserver<MyErrorSubEntity>() {
                    @Override
                    protected void onHandleSuccess(MyErrorSubEntity entity) {
                        // A null body leaves the current list and heading as they are.
                        if (entity == null) {
                            return;
                        }
                        // Clearing first keeps the rows from doubling when load() runs again after
                        // a delete.
                        mList.clear();
                        // The groups are appended in the order single choice, multiple choice,
                        // true/false, and any group that is null is skipped.
                        for (List<MyErrorSubEntity.ErrorBean> part : new List[]{entity.radios, entity.multis, entity.judges}) {
                            if (part != null) {
                                mList.addAll(part);
                            }
                        }
                        // The heading set next takes its totals from the server's count fields,
                        // not from mList.size().
                        mAdapter.notifyDataSetChanged();
                        ((TextView) findViewById(R.id.tv_counts)).setText("共" + entity.errorCount + "题：单选" + entity.radioErrorCount
                                + "题，多选" + entity.multiErrorCount + "题，判断" + entity.judgeErrorCount + "题");
                        // The empty view appears only when all three groups are null or empty.
                        findViewById(R.id.no_date_view).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void delete(MyErrorSubEntity.ErrorBean item) {
        // The question is identified by its quesId together with the current class student id and
        // member id.
        call(RetrofitFactory.getInstance().deleteSubject(LocalModle.getClassStuID(), item.quesId, LocalModle.getMemberId()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // s is the message string returned by the server, shown as it is.
                        ToastUtils.show(s);
                        // Reloading instead of removing the row locally keeps both the list and
                        // the counts in step with the server, and it shows the loading dialog
                        // again.
                        load();
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every collected request before the base class tears the activity down.
        mDisposables.clear();
        super.onDestroy();
    }
}
