/*
 * Loading starts in initViewAndData, which asks the presenter for the answer sets using
 * LocalModle.getdeptEmpId(); onGetAnswerList fills the RecyclerView and installs the item click
 * handler. A tap sets mKey and requests that set's questions, and onGeteverydayQuestion compares
 * the reply with the greenDAO row stored under mKey before starting ChapterExeActivity. mKey is
 * shared between these callbacks, so a reply handled after a later tap is stored under the newer
 * key.
 */
package com.talrodor.anquantaida.ui.activity;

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
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SpecialAnsAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SpecialAnswerContract;
import com.talrodor.anquantaida.dao.OrderSubEntity;
import com.talrodor.anquantaida.dao.OrderSubEntityDao;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.SpecialBean;
import com.talrodor.anquantaida.interfc.OnReyItemClickListener;
import com.talrodor.anquantaida.presenters.SpecialAnswerPresneter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists special answer sets. Picking one fetches its questions, stores them per class student and
 * set (the row key mKey) and opens ChapterExeActivity.
 */
public class SpecialAnswerActivity extends BaseActivity<SpecialAnswerContract.p> implements SpecialAnswerContract.v {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.center_reclycleview)
    RecyclerView c_RecyclerView;
    private ProgressDialog mDialog;

    private SpecialAnsAdapter mRvAdapter;
    // 存题的行：classStuId 加所选专题的 status
    private String mKey;

    /**
     * Fetched from the app-wide greenDAO session during field initialisation, so App's session
     * must be ready before this activity is constructed.
     */
    OrderSubEntityDao mOrderSubEntityDao= App.getDaoSession().getOrderSubEntityDao();



    @Override
    public SpecialAnswerContract.p initPresenter() {

        return new SpecialAnswerPresneter(this);
    }



    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("专项答题");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        c_RecyclerView.setLayoutManager(manager);
        c_RecyclerView.setFocusableInTouchMode(false);
        getPresenter().getAnswerList(LocalModle.getdeptEmpId());
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monthanswer;
    }

    /**
     * Replaced by each onGetAnswerList call; the click handler reads this field, not a captured
     * copy, when resolving a position.
     */
    List<SpecialBean> datasBeans = new ArrayList<>();






    @Override
    public void onGetAnswerList(List<SpecialBean> dataBeans) {
        this.datasBeans = dataBeans;
        // A fresh adapter is built for every list, so the item click listener has to be registered
        // again each time, as below.
        mRvAdapter = new SpecialAnsAdapter(this, datasBeans);
        c_RecyclerView.setAdapter(mRvAdapter);
        mRvAdapter.notifyDataSetChanged();
        mRvAdapter.onItemClick(new OnReyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mKey is plain string concatenation: class student id "12" and status 3 give
                // "123".
                mKey = LocalModle.getClassStuID() + datasBeans.get(position).getStatus();
                // Only the status identifies the set here, with an empty second argument;
                // onGeteverydayQuestion later reads the mKey set just above.
                getPresenter().everydayQuestion(datasBeans.get(position).getStatus(),"");
            }
        });
        
    }

    /**
     * Keeps or replaces the stored set for mKey: a row that already holds questions is kept, so
     * the fresh questions, version and position are dropped; a missing row or one with an empty
     * list is replaced by the fresh set. Either way the exercise opens only when the row read back
     * for mKey has at least one question; otherwise the no-question toast shows.
     */
    @Override
    public void onGeteverydayQuestion(OrderSubsEntity entity) {
        // greenDAO unique() returns null when no row matches and throws when several rows share
        // this key.
        OrderSubEntity getOdder=mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(mKey)).unique();
        // The fresh row starts at position 1 with the server's version; it is written only on the
        // replace paths below.
        OrderSubEntity order = new OrderSubEntity();
        order.classStuId =mKey;
        order.version = entity.version;
        order.position=1;
        // A null or empty question list is stored as a serialised empty list, so the row still
        // parses, and the read-back then takes the toast branch.
        if (entity.questions != null && entity.questions.size() > 0) {
            order.questionbeans = GsonUtil.parseTypeToString(entity.questions);
        } else {
            order.questionbeans = GsonUtil.parseTypeToString(new ArrayList<>());
        }

        if(getOdder!=null){

            List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> oldBeans=  GsonUtil.parseJsonArrayStringToList(getOdder.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
            // A null or empty parse counts as no stored questions, and the else branch overwrites
            // the row.
            if(oldBeans!=null&&oldBeans.size()!=0){
                // Stored questions already exist: keep them and open the exercise
                OrderSubEntity oldOrderSubEntity=mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(mKey)).unique();
                // This is the same row as getOdder read again, so what opens is the earlier stored
                // set, not the reply just received.
                if(oldOrderSubEntity!=null){
                    List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> newBeans=  GsonUtil.parseJsonArrayStringToList(oldOrderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                    if(newBeans.size()!=0){
                        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                        intent.putExtra("from","order_study");
                        // The action string and the from and orderKey extras are all the exercise
                        // receives; the questions themselves stay in the table under mKey.
                        intent.setAction("SpecialAnswerActivity");
                        intent.putExtra("orderKey", mKey);
                        startActivity(intent);
                    }else{
                        ToastUtils.show("暂无题库");
                    }
                }else{
                    ToastUtils.show("暂无题库");
                }
            }else{
                // insertOrReplace writes the fresh set; reading it back by mKey then decides
                // between launching and the toast.
                mOrderSubEntityDao.insertOrReplace(order);
                OrderSubEntity newOrderSubEntity=mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(mKey)).unique();
                if(newOrderSubEntity!=null){
                    List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> newBeans=  GsonUtil.parseJsonArrayStringToList(newOrderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                    if(newBeans.size()!=0){
                        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                        intent.putExtra("from","order_study");
                        intent.setAction("SpecialAnswerActivity");
                        intent.putExtra("orderKey", mKey);
                        startActivity(intent);
                    }else{
                        ToastUtils.show("暂无题库");
                    }

                }else{
                    ToastUtils.show("暂无题库");
                }
            }
        }else{
            // No row yet for this key: store the fresh set and launch only if it holds questions.
            mOrderSubEntityDao.insertOrReplace(order);
            OrderSubEntity newOrderSubEntity=mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(mKey)).unique();
            if(newOrderSubEntity!=null){
                List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> newBeans=  GsonUtil.parseJsonArrayStringToList(newOrderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                if(newBeans.size()!=0){
                    Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                    intent.putExtra("from","order_study");
                    intent.setAction("SpecialAnswerActivity");
                    intent.putExtra("orderKey", mKey);
                    startActivity(intent);
                }else{
                    ToastUtils.show("暂无题库");
                }

            }else{
                ToastUtils.show("暂无题库");
            }
        }
    }
}
