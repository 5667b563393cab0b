/*
 * Sends the mock-exam requests for the current member and routes each answer to its own view
 * callback. getExams and getData show the loading dialog through request, while getCollecttions
 * uses quiet. Besides their arguments, the calls read the app version and member id stored in
 * LocalModle, so these must be set first.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.PublicMockExamInfoContact;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 公开模拟考试：本人已开通的模拟考试、开始一场考试取题、题目收藏
 */
public class PublicMockExamInfoPresenter extends RequestPresenter<PublicMockExamInfoContact.v> implements PublicMockExamInfoContact.p {

    public PublicMockExamInfoPresenter(PublicMockExamInfoContact.v view) {
        super(view);
    }

    /**
     * 参数依次为 classStuId、ruleId、memberExamId、memberId、deptEmpId
     */
    @Override
    public void getExams(String classStuId, String ruleId, String memberExamId, String memberId, String deptEmpId) {
        // The stored app version is sent ahead of the five arguments, which follow in the order
        // given.
        request(RetrofitFactory.getInstance().getMemberExam(LocalModle.getAppversion(), classStuId, ruleId, memberExamId, memberId, deptEmpId),
                list -> getView().onGetExams(list));
    }

    /**
     * 参数依次为 memberId、classStuId、deptEmpId
     */
    @Override
    public void getData(String memberId, String classStuId, String deptEmpId) {
        request(RetrofitFactory.getInstance().getPublicMemberExam(memberId, classStuId, deptEmpId),
                list -> getView().onResult(list));
    }

    /**
     * area 为 classStuId，type 为收藏状态
     */
    @Override
    public void getCollecttions(String area, int type) {
        // The member id is taken from LocalModle, not from the caller, and is sent after area and
        // type.
        quiet(RetrofitFactory.getInstance().getErrorExerciseSub(area, type, LocalModle.getMemberId()),
                list -> getView().onGetCollecttions(list));
    }
}
