/*
 * Fetches exam information and exam questions for an employee's online exam and passes each to the
 * view. The info lookup runs through quiet, without a loading dialog. Both question requests use
 * request and report to the same onGetExamList callback, so the view cannot tell from the callback
 * which exam kind produced the list.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.OnlineExamContractAll;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 员工在线考试：考试信息和出题。startExam 为企业考试（examId、deptEmpId、activityId），
 * startFullExam 为课程包考试（examId、deptEmpId、coursePackId）。
 */
public class OnlineExamAllPresenter extends RequestPresenter<OnlineExamContractAll.v> implements OnlineExamContractAll.p {
    public OnlineExamAllPresenter(OnlineExamContractAll.v view) {
        super(view);
    }

    @Override
    public void getOnlineExamInfo(String id) {
        // The employee id comes from LocalModle; the argument is the exam's own id.
        quiet(RetrofitFactory.getInstance().onlineExamInfoAll(LocalModle.getdeptEmpId(), id),
                entity -> getView().onGetOnlineExamInfo(entity));
    }

    @Override
    public void startExam(String examIds, String id, String area) {
        // The second parameter is sent first, ahead of examIds, then area.
        request(RetrofitFactory.getInstance().onlineExamAll(id, examIds, area), list -> getView().onGetExamList(list));
    }

    @Override
    public void startFullExam(String masterId, String id, String area) {
        request(RetrofitFactory.getInstance().fullOnlineExamAll(id, masterId, area),
                list -> getView().onGetExamList(list));
    }

}
