/*
 * Loads the course-schedule data of an enterprise employee and forwards each answer to the
 * matching view callback. Each of the six methods builds one call from RetrofitFactory and passes
 * it to request from RequestPresenter. As a result, the loading dialog shows while it runs, and
 * the subscription is registered through addDisposable. getDeptEmp and getAllData read the current
 * employee ids from LocalModle rather than from their arguments, so those ids must be stored
 * before either is called.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.NewFulStufActivityContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * Course schedule of an enterprise employee: the course packs, their exam, video settings and
 * certificate.
 */
public class NewFulStufActivityPresenter extends RequestPresenter<NewFulStufActivityContact.v> implements NewFulStufActivityContact.p {
    public NewFulStufActivityPresenter(NewFulStufActivityContact.v view) {
        super(view);
    }

    @Override
    public void getDeptEmp(String memberId) {
        // The memberId argument travels with the deptEmpId stored in LocalModle, not one supplied
        // by the caller.
        request(RetrofitFactory.getInstance().getDeptEmp(memberId, LocalModle.getdeptEmpId()),
                entity -> getView().onGetDeptEmp(entity));
    }

    @Override
    public void getOnlineExamInfo(String deptEmpId, String coursePackId) {
        request(RetrofitFactory.getInstance().fullOnlineExamInfo(deptEmpId, coursePackId),
                entity -> getView().onGetOnlineExamInfo(entity));
    }

    @Override
    public void getBitRate(String deptEmpId, String classStuId) {
        request(RetrofitFactory.getInstance().getBitRate(deptEmpId, classStuId),
                entity -> getView().onGetBitRate(entity));
    }

    @Override
    public void confirmGenerateProof(String deptEmpId, String coursePackId) {
        request(RetrofitFactory.getInstance().confirmGenerateProof(deptEmpId, coursePackId),
                entity -> getView().onConfirmGenerateProof(entity));
    }

    @Override
    public void getAllData() {
        // Both ids come from LocalModle, so the method takes no arguments, and the single po
        // object carries the whole page.
        request(RetrofitFactory.getInstance().getFullStaffCourseInfo(LocalModle.getdeptEmpId(), LocalModle.getMemberId()),
                po -> getView().onGetAllData(po));
    }

    @Override
    public void getConfigValue(String deptEmpId) {
        request(RetrofitFactory.getInstance().getConfigValue(deptEmpId), entity -> getView().onGetConfigValue(entity));
    }
}
