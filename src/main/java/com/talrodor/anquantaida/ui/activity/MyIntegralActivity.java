/*
 * Shows a learning-points screen: it reads a task summary as JSON from the "data" extra, turns it
 * into five progress rows in a RecyclerView, and reloads the summary from the presenter on every
 * onResume. Tapping a row checks that task's status field and acts only for the values it lists,
 * by opening another screen, finishing this one or asking the presenter for questions. Presenter
 * results come back through the View callbacks: onGetTask rebuilds the rows, onEverydayQuestion
 * launches the quiz screens, and onGetBitRate followed by onGetConfigValue leads to the video
 * player. The adapter and init share the one mIntegralEntityList instance, so init refills that
 * list in place.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.MyIntegralAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.MyIntegralContract;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.IntegralEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.presenters.MyIntegralPresenter;
import com.talrodor.anquantaida.ui.fragment.NewFullStaffFragment;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity<MyIntegralContract.Presenter> implements MyIntegralContract.View {



    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Built once in initViewAndData over mIntegralEntityList; later refreshes hand it that same
     * list again.
     */
    private MyIntegralAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.integral)
    TextView mIntegral;
    @BindView(R.id.integral_get)
    TextView mIntegralGet;


    /**
     * Latest task summary, replaced by each init call; the click handler reads its status fields
     * at tap time, so taps act on the most recent onGetTask result.
     */
    private NewTaskEntity entity;
    private List<IntegralEntity> mIntegralEntityList = new ArrayList<>();
    /**
     * Holds the paramValue from onGetBitRate until onGetConfigValue passes it to the video player;
     * it stays "0" if no bit rate has arrived.
     */
    private String bitRate = "0";


    @Override
    public MyIntegralContract.Presenter initPresenter() {
        return new MyIntegralPresenter(this);
    }

    /**
     * Refills the shared row list with exactly five rows and updates the header counters, but does
     * not notify the adapter, which callers must do. Each row's progress is earned * 1.0f / upper
     * * 100 cut to int: 3 earned of an upper of 5 gives 0.6 * 100 = 60. An upper of 0 makes the
     * division Infinity for a positive earned value, which casts to Integer.MAX_VALUE, or NaN when
     * both are 0, which casts to 0.
     */
    private void init(NewTaskEntity entity) {
        this.entity = entity;
        // Clearing first stops repeated calls from onGetTask from appending a second set of rows.
        mIntegralEntityList.clear();
        mTvTitle.setText("学习积分");
        mTvRight.setText("积分明细");
        mIntegral.setText(entity.sumIntegral + "");
        mIntegralGet.setText(entity.toDayIntegral + "积分");
        LogUtil.e("MyIntegralActivity", (int) (entity.everdyIntegral * 1.0f / entity.upperEveryDayIntegral * 100) + "");
        // Row titles must match the case labels in the click handler, which picks the action from
        // the title text alone; the last argument is the same status field that handler reads from
        // entity.
        mIntegralEntityList.add(new IntegralEntity("每日答题", "5道一组，答对2-4道积1分，答对5道积2分", (int) (entity.everdyIntegral * 1.0f / entity.upperEveryDayIntegral * 100), "已获" + entity.everdyIntegral + "分/每日上限" + entity.upperEveryDayIntegral + "分", 4, entity.everyDayStatus));
        mIntegralEntityList.add(new IntegralEntity("每周答题", "10道一组，答对1道积1分，同组答题不重复积分", (int) (entity.weeklyIntegral * 1.0f / entity.upperWeeklyIntegral * 100), "已获" + entity.weeklyIntegral + "分/每周上限" + entity.upperWeeklyIntegral + "分", 4, entity.weeklyStatus));
        mIntegralEntityList.add(new IntegralEntity("挑战答题", "答对3道积1分，答对5道积2分，答对10道积3分", (int) (entity.dareIntegral * 1.0f / entity.upperDareIntegral * 100), "已获" + entity.dareIntegral + "分/每日上限" + entity.upperDareIntegral + "分", 6, entity.dareStatus));
        mIntegralEntityList.add(new IntegralEntity("视频学习", "1分/有效视频学习累计2分钟", (int) (entity.videoIntegral * 1.0f / entity.upperVideoIntegral * 100), "已获" + entity.videoIntegral + "分/每日上限" + entity.upperVideoIntegral + "分", 2, entity.videoStatus));
        mIntegralEntityList.add(new IntegralEntity("阅读文章", "1分/有效阅读一篇安全知识库、通知公告、学习资料等", (int) (entity.readIntegral * 1.0f / entity.upperReadIntegral * 100), "已获" + entity.readIntegral + "分/每日上限" + entity.upperReadIntegral + "分", 2, entity.readStatus));
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        // The right-side text is hidden, and its case in onViewClicked does nothing anyway.
        mTvRight.setVisibility(View.GONE);
        // The entity must be parsed before init, and init must fill the list before the adapter is
        // built from it.
        entity = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), NewTaskEntity.class);
        init(entity);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Dp2pxUtil.dp2px(1), getResources().getColor(R.color.color_eeeeee)));
        mAdapter = new MyIntegralAdapter(R.layout.item_my_integral, mIntegralEntityList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type;
                // Maps the tapped row's title to an action code; a title not listed gives -1,
                // which has no case in the second switch, so the tap is ignored.
                switch (mIntegralEntityList.get(position).title) {
                    default:
                        type = -1;
                        break;
                    case "阅读文章":
                        type = 0;
                        break;
                    case "视频学习":
                        type = 1;
                        break;
                    case "每日答题":
                        type = 2;
                        break;
                    case "每周答题":
                        type = 3;
                        break;
                    case "季度考试":
                        type = 4;
                        break;
                    case "挑战答题":
                        type = 5;
                        break;
                }
                // Each branch acts only for the status values it lists, so any other value leaves
                // the tap with no effect.
                switch (type) {
                    case 5:
                        if (entity.dareStatus == 0) {
                            // onEverydayQuestion treats type "2" as the case that opens
                            // ExciseActivity.
                            getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "2");
                        }
                        break;
                    case 4:
                        //季度考试
                        switch (entity.monthlyStatus) {
                            case 0:
                                startActivity(new Intent(MyIntegralActivity.this, MonthListAnswerActivity.class));
                                break;
                            case 1:
                                Log.e("weeklyStatus", "weeklyStatus");
                                break;
                            case 2:
                                startActivity(new Intent(MyIntegralActivity.this, MonthListAnswerActivity.class));
                                break;
                        }
                        break;
                    case 3:
                        //每周答题
                        switch (entity.weeklyStatus) {
                            case 0:
                                startActivity(new Intent(MyIntegralActivity.this, AnswerListActivity.class));
                                break;
                            case 1:
                                Log.e("weeklyStatus", "weeklyStatus");
                                break;
                        }
                        break;
                    case 2:
                        if (entity.everyDayStatus == 0) {
                            // onEverydayQuestion turns type "0" into a ChapterExeActivity launch
                            // with request code 110.
                            getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "0");
                        }
                        break;
                    case 1:
                        if (entity.videoStatus == 0) {
                            startActivity(new Intent(getActivity(), NewFulStufActivity.class));
                        }
                        break;
                    case 0:
                        if (entity.readStatus == 0) {
                            // For the reading row, status 0 closes this screen and returns to the
                            // previous one.
                            finish();
                        }
                        break;

                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @OnClick({R.id.rl_title_back, R.id.tv_right, R.id.integral_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.integral_explain:
                // Opens ContactUsActivity with a fixed page address in the "url" extra.
                Intent intent = new Intent(this, ContactUsActivity.class);
                intent.putExtra("url", "https://cdn.app-host.example/activity/acta_2006/intDesc/#/aqtd");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onGetTask(NewTaskEntity entity) {
        init(entity);
        mAdapter.setNewData(mIntegralEntityList);
    }

    @Override
    public void onGetBitRate(BitRateEntity entity) {
        bitRate = entity.paramValue;
        getPresenter().getConfigValue(LocalModle.getdeptEmpId());
    }

    @Override
    public void onGetConfigValue(ConfigValueEntity entity) {
        Intent intent = new Intent(getActivity(), VideoPlayerAllActivity.class);
        intent.putExtra("from", "HomeFragment");
        intent.putExtra("configValue", entity.configValue);
        intent.putExtra("bitRate", bitRate);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onEverydayQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list, String type) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        String json = GsonUtil.parseTypeToString(list);
        LogUtils.e("json", "onEverydayQuestion-->" + json);
        if ("0".equals(type)) {
            Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
            intent.putExtra("from", "fullstaff_everydayQuestion");
            intent.putExtra("data", json);
            startActivityForResult(intent, 110);
        }
        if ("1".equals(type)) {
            Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
            intent.putExtra("from", "fullstaff_weeklyquestion");
            intent.putExtra("data", json);
            startActivityForResult(intent, 120);
        }
        if ("2".equals(type)) {
            NewFullStaffFragment.sAnsjson = json;
            startActivityForResult(new Intent(getActivity(), ExciseActivity.class), 130);
        }
    }


    @Override
    protected void onResume() {
        // Runs on first display and on every return from a launched screen, so the counters and
        // statuses are fetched again each time.
        getPresenter().getTask(LocalModle.getdeptEmpId());
        super.onResume();
    }

}
