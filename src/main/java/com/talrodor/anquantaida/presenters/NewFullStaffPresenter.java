package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.NewFullStaffContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

import okhttp3.RequestBody;

/**
 * Employee study page. The lists loaded together when the page starts (banner, department, notices,
 * knowledge base) and the log upload run without the loading dialog; requests started by a tap show
 * it.
 */
public class NewFullStaffPresenter extends RequestPresenter<NewFullStaffContract.v> implements NewFullStaffContract.p {
    public NewFullStaffPresenter(NewFullStaffContract.v view) {
        super(view);
    }

    /**
     * The request takes (deptEmpId, empTaskId, ruleId).
     */
    @Override
    public void getMonthlyExam(String empTaskId, String ruleId, String deptEmpId) {
        request(RetrofitFactory.getInstance().getMonthlyExam(deptEmpId, empTaskId, ruleId),
                list -> getView().onGetMonthlyExam(list));
    }

    /**
     * Uploads the stored play logs of course packs; the header carries the send time in milliseconds.
     */
    @Override
    public void postVideoPlayLog(RequestBody body) {
        quiet(RetrofitFactory.getInstance().postCommonVideoLog(System.currentTimeMillis() + "", body),
                integer -> getView().onPostVideoPlayLog(integer));
    }

    @Override
    public void getAllDept(String memberId, final int type) {
        request(RetrofitFactory.getInstance().getAllDept(memberId), list -> getView().onGetAllDept(list, type));
    }

    @Override
    public void getPicBanner(String deptEmpId) {
        quiet(RetrofitFactory.getInstance().advertisePicture(deptEmpId, ""), list -> getView().onGetPicBanner(list));
    }

    @Override
    public void getDeptEmp(String memberId) {
        quiet(RetrofitFactory.getInstance().getDeptEmp(memberId, LocalModle.getdeptEmpId()),
                entity -> getView().onGetDeptEmp(entity));
    }

    @Override
    public void changeDept(String memberId, String deptId) {
        request(RetrofitFactory.getInstance().changeDept(memberId, deptId), list -> getView().onChangeDept(list));
    }

    @Override
    public void getConfigValue(String deptEmpId) {
        request(RetrofitFactory.getInstance().getConfigValue(deptEmpId), entity -> getView().onGetConfigValue(entity));
    }

    @Override
    public void getNotices(String deptEmpId, final int type) {
        quiet(RetrofitFactory.getInstance().getDeptNotice(deptEmpId, type), list -> getView().onGetNotices(list, type));
    }

    @Override
    public void homeListNews(String memberId) {
        quiet(RetrofitFactory.getInstance().homeListNews(memberId), list -> getView().homeListNewsSuccess(list));
    }

    @Override
    public void changeDeptEmp(String deptEmpId) {
        request(RetrofitFactory.getInstance().changeDeptEmp(deptEmpId), entity -> getView().onChangeDeptEmp(entity));
    }

    @Override
    public void changeClass(final int userType, String memberId, boolean tjInterprise) {
        request(RetrofitFactory.getInstance().changeClass(userType, memberId, tjInterprise),
                entity -> getView().onChangeClass(entity, userType));
    }

    /**
     * type "0" daily questions, "2" the challenge; it comes back with the questions.
     */
    @Override
    public void everydayQuestion(String memberId, String deptEmpId, final String type) {
        request(RetrofitFactory.getInstance().getEveryDayQuestions(memberId, deptEmpId, type),
                list -> getView().onEveryDayQuestion(list, type));
    }

    /**
     * The study-points summary, which opens the points screen.
     */
    @Override
    public void getTask(String deptEmpId) {
        request(RetrofitFactory.getInstance().getNewTask(deptEmpId), entity -> getView().onNewGetTask(entity));
    }
}
