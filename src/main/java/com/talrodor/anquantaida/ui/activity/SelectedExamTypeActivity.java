/*
 * Builds an exam selection as a cascade in which the qualification type narrows the job types and
 * the job type narrows the operation items. Exam type and area are chosen on their own, each from
 * a simple list dialog. The code table arrives from the presenter into mCodes. Confirm needs all
 * five choices, saves them, and calls either the activity-claim request or the free-mock check,
 * depending on the "from" extra. Success ends in done, which returns RESULT_OK. A paid exam
 * instead offers purchase, whose RESULT_OK is passed back, or activation by code.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SelectedExamTypeContacts;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity.AreaBeanX;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity.AreaBeanX.AreaBean;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity.QualificationTypeBean;
import com.talrodor.anquantaida.presenters.SelectedExamTypePresenter;

import java.util.List;

/**
 * 选择考试类型：资格类型 → 工种 → 操作项目、考试类型、考试地区。确定后：
 * 从新用户活动来（extra "from" = "ActivitiesActivity"）领取活动考试；否则开通公开模拟考试，
 * 免费的直接开通，收费的选择购买（SelecRechangeActivity）或输入激活码激活。开通成功以 RESULT_OK 返回。
 */
public class SelectedExamTypeActivity extends BaseActivity<SelectedExamTypeContacts.p> implements SelectedExamTypeContacts.v {
    ImageView mToolbarBack;
    TextView mToolbarTitle;
    TextView mTvQualificationType;
    TextView mTvJobType;
    TextView mTvActionType;
    TextView mTvExamType;
    TextView mTvAddress;
    TextView mTvIndustry;

    /**
     * Null until onGetCodeType. Until then the qualification, exam type and area rows ignore taps.
     */
    private ExamCodeTypeEntity mCodes;
    /**
     * The current choices. Changing a parent choice resets its dependents, so they never point
     * into the wrong parent's list.
     */
    private QualificationTypeBean mQual;
    private QualificationTypeBean.JobTypeBean mJob;
    private QualificationTypeBean.JobTypeBean.operItemTypeBean mOper;
    /**
     * Stored as the decimal string of the chosen index into mCodes.examType, not as the name. For
     * example, choosing the third entry stores "2".
     */
    private String mExamType;
    private AreaBean mArea;

    @Override
    public SelectedExamTypeContacts.p initPresenter() {
        return new SelectedExamTypePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selected_exam_type;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mToolbarTitle.setText("选择考试类型");
        // 服务端的考试编码里没有行业，此行不用
        findViewById(R.id.ll_industry_type).setVisibility(View.GONE);
        getPresenter().getCodeType("1");
    }

    private boolean fromActivity() {
        return "ActivitiesActivity".equals(getIntent().getStringExtra("from"));
    }

    /**
     * Back and confirm both come through here, keyed by view id. A row whose parent choice is
     * missing shows a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_qualification_type:
                if (mCodes != null && mCodes.qualificationType != null) {
                    List<QualificationTypeBean> quals = mCodes.qualificationType;
                    String[] names = new String[quals.size()];
                    for (int i = 0; i < names.length; i++) names[i] = quals.get(i).qualTypeName;
                    choose("资格类型", names, i -> {
                        // Changing the qualification clears the job and the operation item, since
                        // both came from the old qualification's lists.
                        mQual = quals.get(i);
                        mJob = null;
                        mOper = null;
                        show();
                    });
                }
                break;
            case R.id.ll_job_type:
                if (mQual == null || mQual.jobType == null) {
                    ToastUtils.show("请先选择资格类型");
                } else {
                    String[] names = new String[mQual.jobType.size()];
                    for (int i = 0; i < names.length; i++) names[i] = mQual.jobType.get(i).jobClassName;
                    choose("工种类别", names, i -> {
                        // Changing the job clears only the operation item; exam type and area do
                        // not depend on the cascade.
                        mJob = mQual.jobType.get(i);
                        mOper = null;
                        show();
                    });
                }
                break;
            case R.id.ll_action_type:
                if (mJob == null || mJob.operItemType == null) {
                    ToastUtils.show("请先选择工种类别");
                } else {
                    String[] names = new String[mJob.operItemType.size()];
                    for (int i = 0; i < names.length; i++) names[i] = mJob.operItemType.get(i).operItemName;
                    choose("操作项目", names, i -> {
                        mOper = mJob.operItemType.get(i);
                        show();
                    });
                }
                break;
            case R.id.ll_exam_type:
                if (mCodes != null && mCodes.examType != null) {
                    choose("考试类型", mCodes.examType.toArray(new String[0]), i -> {
                        // The index itself is the stored value. show turns it back into a name by
                        // looking it up in mCodes.examType.
                        mExamType = String.valueOf(i);
                        show();
                    });
                }
                break;
            case R.id.ll_address:
                if (mCodes != null && mCodes.area != null) {
                    chooseArea(mCodes.area);
                }
                break;
            case R.id.confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    private interface OnChosen {
        void chosen(int index);
    }

    private void choose(String title, String[] names, OnChosen onChosen) {
        // which is the row's position in names, and each caller builds names in the same order as
        // the list it then indexes.
        new AlertDialog.Builder(this).setTitle(title).setItems(names, (d, which) -> onChosen.chosen(which)).show();
    }

    /**
     * 先选省，有下级时再选市
     */
    private void chooseArea(List<AreaBeanX> provinces) {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) names[i] = provinces.get(i).areaName;
        choose("考试地区", names, i -> {
            AreaBeanX p = provinces.get(i);
            // A province with no cities becomes the area itself. Its code and name are copied into
            // a new AreaBean so later code reads mArea the same way in both cases.
            if (p.area == null || p.area.isEmpty()) {
                mArea = new AreaBean();
                mArea.areaCode = p.areaCode;
                mArea.areaName = p.areaName;
                show();
                return;
            }
            String[] cities = new String[p.area.size()];
            for (int j = 0; j < cities.length; j++) cities[j] = p.area.get(j).areaName;
            // The second dialog is titled with the province name. Only the chosen city is kept in
            // mArea, not the province.
            choose(p.areaName, cities, j -> {
                mArea = p.area.get(j);
                show();
            });
        });
    }

    private void show() {
        // Unset choices show empty text, so a dependent that was cleared also clears on screen.
        mTvQualificationType.setText(mQual == null ? "" : mQual.qualTypeName);
        mTvJobType.setText(mJob == null ? "" : mJob.jobClassName);
        mTvActionType.setText(mOper == null ? "" : mOper.operItemName);
        // The stored index is parsed back, so "2" shows examType.get(2).
        mTvExamType.setText(mExamType == null || mCodes == null ? "" : mCodes.examType.get(Integer.parseInt(mExamType)));
        mTvAddress.setText(mArea == null ? "" : mArea.areaName);
    }

    private void confirm() {
        // If any of the five choices is missing, this stops with a toast and nothing is saved.
        if (mQual == null || mJob == null || mOper == null || mExamType == null || mArea == null) {
            ToastUtils.show("请选择完整的考试类型");
            return;
        }
        // The choices are saved locally before the request, so they stay stored even if the
        // request then fails.
        LocalModle.setQualificationTypeBean(mQual);
        LocalModle.setJobTypeBeanTypeBean(mJob);
        LocalModle.setOperItemTypeBean(mOper);
        LocalModle.setExamType(mExamType);
        LocalModle.setAreaBean(mArea);
        // Both requests take the same six arguments; only the "from" extra decides which one is
        // sent.
        if (fromActivity()) {
            getPresenter().registExamActivity(LocalModle.getMemberId(), mQual.qualTypeCode, mJob.jobClassCode, mOper.operItemCode, mExamType, mArea.areaCode);
        } else {
            getPresenter().getMockFree(LocalModle.getMemberId(), mQual.qualTypeCode, mJob.jobClassCode, mOper.operItemCode, mExamType, mArea.areaCode);
        }
    }

    /**
     * The shared exit for claim, activation and free opening, so the caller sees RESULT_OK in each
     * case.
     */
    private void done(String message) {
        ToastUtils.show(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetCodeType(ExamCodeTypeEntity body) {
        mCodes = body;
    }

    @Override
    public void onRegistExamActivity(String message) {
        done(message);
    }

    @Override
    public void onRegistExamActivityFail() {
        // On a failed claim the screen stays open with the choices intact, so the user can confirm
        // again.
        ToastUtils.show("领取失败");
    }

    @Override
    public void onChangeExam(int body) {
    }

    @Override
    public void onBindCard(String message) {
        done(message);
    }

    @Override
    public void onBindCardFailed() {
    }

    /**
     * payAmount 为 0 表示免费考试已开通，orderSn 是开通结果；否则需要购买或激活
     */
    @Override
    public void onGetMockFree(String orderSn, int payAmount) {
        // For example, a payAmount of 0 finishes with orderSn as the toast. Any other amount keeps
        // the screen open and shows the choice dialog titled with orderSn.
        if (payAmount == 0) {
            done(orderSn);
            return;
        }
        new AlertDialog.Builder(this).setTitle(orderSn).setItems(new String[]{"购买", "激活码激活"}, (d, which) -> {
            if (which == 0) {
                // Purchase receives the five codes as string extras, with the exam type still as
                // its index string. Request 150 is matched in onActivityResult.
                startActivityForResult(new Intent(this, SelecRechangeActivity.class)
                        .putExtra("qualTypeCode", mQual.qualTypeCode).putExtra("jobClassCode", mJob.jobClassCode)
                        .putExtra("operItemCode", mOper.operItemCode).putExtra("examType", mExamType)
                        .putExtra("areaCode", mArea.areaCode), 150);
            } else {
                EditText card = new EditText(this);
                card.setHint("请输入激活码");
                // The code is read when the positive button is pressed, not when the dialog opens.
                // Success comes back through onBindCard.
                new AlertDialog.Builder(this).setTitle("激活码激活").setView(card)
                        .setPositiveButton("激活", (d2, w2) -> getPresenter().onlineBindCard(LocalModle.getMemberId(), mQual.qualTypeCode,
                                mJob.jobClassCode, mOper.operItemCode, mExamType, mArea.areaCode, card.getText().toString().trim()))
                        .setNegativeButton("取消", null).show();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful purchase finishes this screen. A cancelled purchase leaves it open
        // with the choices intact.
        if (requestCode == 150 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
