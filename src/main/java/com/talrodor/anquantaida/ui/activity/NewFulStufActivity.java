/*
 * Shows the user's course list, with a header of study-hour progress, and starts exam, video-study
 * or certificate flows from buttons inside each row. A tap on a row button stores that row's
 * coursePackId, and for study also isDeptCourse, then asks the presenter for data. The matching
 * callback reads those fields back to build the next screen's Intent. Study is a two-step chain:
 * the bitrate reply is stored in bitRate, then the config reply launches the player with both
 * values. Tapping the empty view or the error view re-runs getAllData.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.NewFulStufActivityAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.NewFulStufActivityContact;
import com.talrodor.anquantaida.dialogFragment.PrivacyWebViewDialog;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.FullCoursePo;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.interfc.DialogClickListenerOKandCancel;
import com.talrodor.anquantaida.presenters.NewFulStufActivityPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base activity binds the annotated views and supplies the presenter through initPresenter,
 * which is used through getPresenter().
 */
public class NewFulStufActivity extends BaseActivity<NewFulStufActivityContact.p>
        implements NewFulStufActivityContact.v {
    @BindView(R.id.toolbar_back)
    ImageView iv_back;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    private DeptEmpInfoEntity mEmpInfoEntity;
    private NewFulStufActivityAdapter newFulStufActivityAdapter;
    /**
     * This is the adapter's starting data and is empty at first; onGetAllData later replaces it
     * through setNewData.
     */
    List<FullCoursePo.StuCourse> list = new ArrayList<>();
    private View notDataView;
    /**
     * This is overwritten on every button tap and read by whichever callback arrives next, so
     * overlapping requests launch with the most recent row's id.
     */
    private String coursePackId;
    private View errorView;
    private boolean isDeptCourse;

    @Override
    public NewFulStufActivityContact.p initPresenter() {
        return new NewFulStufActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_ful_stuf;

    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("课程安排");

        // initView ends with onRefresh, so the course list request goes out before the
        // department-employee request.
        initView();
        getPresenter().getDeptEmp(LocalModle.getMemberId());
    }

    private void initView() {
        // Inflating with the parent but attachToRoot false gives the parent's layout params
        // without attaching the view; the adapter attaches it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));

        newFulStufActivityAdapter = new NewFulStufActivityAdapter(R.layout.item_new_ful_stuf_activity, list);
        newFulStufActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //去考试
                    case R.id.btn_go_to_exam:
                        coursePackId = newFulStufActivityAdapter.getData().get(position).coursePackId;
                        getPresenter().getOnlineExamInfo(LocalModle.getdeptEmpId(), coursePackId);
                        break;
                    //继续学习
                    case R.id.btn_go_to_study:
                        coursePackId = newFulStufActivityAdapter.getData().get(position).coursePackId;
                        isDeptCourse = newFulStufActivityAdapter.getData().get(position).isDeptCourse;
                        // The policy page is shown only until it is accepted once. Accepting
                        // stores the flag and continues the study chain, while declining only
                        // dismisses the loading dialog and starts nothing.
                        if (!LocalModle.hasReadPolyvPolicy()) {
                            showWebviewDialog("https://cdn.policy.example/eula/video_play.html", new DialogClickListenerOKandCancel() {
                                @Override
                                public void onClickForRight() {
                                    LocalModle.setHasReadPolyvPolicy(true);
                                    getPresenter().getBitRate(LocalModle.getdeptEmpId(), "");
                                }

                                @Override
                                public void onClickForLeft() {
                                    dismissLoadingDialog();
                                }
                            });
                        } else {
                            // With the policy already accepted, the study chain starts directly;
                            // onGetBitRate then continues it.
                            getPresenter().getBitRate(LocalModle.getdeptEmpId(), "");
                        }
                        break;
                    //证书
                    case R.id.ll_look_zhegnshu:
                        coursePackId = newFulStufActivityAdapter.getData().get(position).coursePackId;
                        getPresenter().confirmGenerateProof(LocalModle.getdeptEmpId(), coursePackId);
                        break;
                }
            }
        });
        recyclerView.setAdapter(newFulStufActivityAdapter);
        onRefresh();
    }

    PrivacyWebViewDialog webviewDialog;

    public void showWebviewDialog(String url, DialogClickListenerOKandCancel listener) {
        // Any earlier dialog is closed first, so at most one policy dialog is shown at a time.
        if (webviewDialog != null) webviewDialog.dismissAllowingStateLoss();
        webviewDialog = PrivacyWebViewDialog.newInstance(url);
        webviewDialog.setOnClick(new DialogClickListenerOKandCancel() {
            @Override
            public void onClickForRight() {
                NetworkUtil.isNetworkAvailable();
                listener.onClickForRight();
            }

            @Override
            public void onClickForLeft() {
                listener.onClickForLeft();
                // The left button notifies the caller before dismissing; the right button leaves
                // dismissal to the caller or the dialog.
                webviewDialog.dismiss();
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(webviewDialog, webviewDialog.getTag());
        // commitAllowingStateLoss lets the add go through even after the activity's state is
        // saved, at the cost of the dialog not being restored.
        transaction.commitAllowingStateLoss();
    }

    private void onRefresh() {
        getPresenter().getAllData();
    }

    @Override
    public void onGetAllData(FullCoursePo po) {
        if (Utils.isEmptyList(po.stuCourseList)) {
            // A view can have only one parent, and it may still be attached from an earlier empty
            // result, so it is detached before being set again.
            ViewGroup parent = (ViewGroup) notDataView.getParent();
            if (parent != null) {
                parent.removeView(notDataView);
            }
            newFulStufActivityAdapter.setEmptyView(notDataView);
        } else {
            View headView = getLayoutInflater().inflate(R.layout.head_new_ful_stuf_activity, (ViewGroup) recyclerView.getParent(), false);
            // Each non-empty result inflates and adds a new header view.
            newFulStufActivityAdapter.addHeaderView(headView);
            TextView rl1_tv_right = headView.findViewById(R.id.rl1_tv_right);
            rl1_tv_right.setText("已学习" + po.sumAlready + "学时/共" + po.sumShould + "学时");
            TextView rl1_tv_left = headView.findViewById(R.id.rl1_tv_left);
            rl1_tv_left.setText("总体学习进度" + po.sumRate);
            // With floating-point totals, 3 hours done of 8 gives 0.375 × 100 = 37.5, which rounds
            // up to 38 for the progress bar.
            int ceil = (int) Math.ceil((po.sumAlready / po.sumShould) * 100d);
            Log.e("lcx", "ceil" + ceil);
            ProgressBar rl1_progress = headView.findViewById(R.id.rl1_progress);
            rl1_progress.setProgress(ceil);
            newFulStufActivityAdapter.setNewData(po.stuCourseList);
        }
    }

    @Override
    public void onGetBitRate(BitRateEntity entity) {
        // The bitrate is kept for the launch Intent; the config request is sent only after it
        // arrives, so onGetConfigValue always sees this response's value.
        bitRate = entity.paramValue;
        getPresenter().getConfigValue(LocalModle.getdeptEmpId());
    }


    /**
     * This stays "0" until a bitrate response is received.
     */
    private String bitRate = "0";

    @Override
    public void onGetConfigValue(ConfigValueEntity entity) {
        // These extras pass the row chosen at tap time (coursePackId, isDeptCourse) along with the
        // two fetched values; the player is started for a result with request code 110.
        Intent intent = new Intent(getActivity(), VideoPlayerAllActivity.class);
        intent.putExtra("from", "HomeFragment");
        intent.putExtra("configValue", entity.configValue);
        intent.putExtra("coursePackId", coursePackId);
        intent.putExtra("isDeptCourse", isDeptCourse);
        intent.putExtra("bitRate", bitRate);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onGetDeptEmp(DeptEmpInfoEntity mEmpInfoEntity) {
        if (mEmpInfoEntity == null) {
            return;
        }
        // A null result is ignored and keeps any earlier value.
        this.mEmpInfoEntity = mEmpInfoEntity;
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {
        // The exam entity is passed as a string produced by GsonUtil, with the course pack id as
        // activityId.
        startActivity(new Intent(getActivity(), OnlineExamAllPepleActivity.class)
                .putExtra("from", "fullStaff")
                .putExtra("activityId", coursePackId)
                .putExtra("data", GsonUtil.parseTypeToString(entity))
        );
    }

    @Override
    public void onConfirmGenerateProof(SureInfoEntity entity) {
        //验证成功进入证书详情页
        if (entity != null && !Utils.isEmptyStr(entity.proofPath)) {
            // A null entity or an empty proofPath opens nothing and shows no message.
            startActivity(new Intent(this, NewFulStufCertiDetailActivity.class)
                    .putExtra("from", "NewFulStufActivity")
                    .putExtra("coursePackId", coursePackId));
        }
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
