/*
 * Specializes the public mock-exam info screen for class trainees. It hides the toolbar's
 * right-hand chooser and loads at most one mock exam for the locally stored user's qualification,
 * job class, operation item, exam type and area. Once an exam is started, it fetches that exam's
 * questions by class-student id. Both requests show the loading dialog before subscribing and
 * dismiss it in onCompleteOronError.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MockInfoEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 安全模拟考试（班级学员）：按当前班级的资格、工种、操作项目和地区取本班的模拟考试，
 * 说明弹窗类型为 "public_exam_info_yj"，开始后按班级取题
 */
public class MockExamInfoActivity extends PublicMockExamInfoActivity {

    @Override
    protected String getPageTitle() {
        return "安全模拟考试";
    }

    @Override
    protected String getShowType() {
        return "public_exam_info_yj";
    }

    @Override
    protected void initChoose() {
        findViewById(R.id.toolbar_right).setVisibility(View.GONE);
    }

    @Override
    protected void loadExams() {
        // Without a locally stored user there is nothing to query, so the list keeps its current
        // content and no loading dialog is shown.
        UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();
        if (bean == null) {
            return;
        }
        showLoadingDialog();
        RetrofitFactory.getInstance()
                .getTestInfo(LocalModle.getMemberId(), bean.qualTypeCode, bean.jobClassCode, bean.operItemCode, String.valueOf(bean.examType), bean.areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MockInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MockInfoEntity entity) {
                        // The server returns a single entity rather than a list, so the shared
                        // mList is rebuilt to hold zero or one item. The empty view shows only
                        // when that entity was null.
                        mList.clear();
                        if (entity != null) {
                            mList.add(entity);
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

    @Override
    public void getPublicExams(String memberExamId, String ruleId, int time) {
        // Stores the time limit before the request is sent. The question list that comes back is
        // handed unchanged to the parent's onGetExams.
        setTime(time);
        showLoadingDialog();
        RetrofitFactory.getInstance()
                .getExamInfo(ruleId, memberExamId, LocalModle.getClassStuID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> list) {
                        onGetExams(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }
}
