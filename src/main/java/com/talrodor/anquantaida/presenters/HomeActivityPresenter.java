package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.HomeActivityContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * Home screen requests. The version check, the advertisement and the daily question run in the
 * background without the loading dialog; the identity lookups behind the tabs show it.
 */
public class HomeActivityPresenter extends RequestPresenter<HomeActivityContact.v> implements HomeActivityContact.p {
    public HomeActivityPresenter(HomeActivityContact.v view) {
        super(view);
    }

    /**
     * All enterprise identities of the member; the view picks the online one.
     */
    @Override
    public void getDeptEmpInfo(String memberId) {
        request(RetrofitFactory.getInstance().getAllDept(memberId), list -> getView().onGetDeptEmpInfo(list));
    }

    /**
     * The user type the request was made with comes back with the answer.
     */
    @Override
    public void changeClass(final int userType, String memberId, boolean tjInterprise) {
        request(RetrofitFactory.getInstance().changeClass(userType, memberId, tjInterprise),
                entity -> getView().onChangeClass(entity, userType));
    }

    @Override
    public void postAppVersion(String version, String source, String systemCode) {
        quiet(RetrofitFactory.getInstance().getAppVersion(version, source, systemCode),
                entity -> getView().onUpdateApp(entity));
    }

    /**
     * The advertisement of this app (system code "aqtd", as the banner request names it).
     */
    @Override
    public void getAD(String deptEmpId, String classStuId) {
        quiet(RetrofitFactory.getInstance().getAdvertisement(deptEmpId, classStuId, "aqtd"),
                entity -> getView().onGetAd(entity));
    }

    @Override
    public void getFaceSiginResult(String classStuId) {
        request(RetrofitFactory.getInstance().faceSiginResult(classStuId),
                entity -> getView().onFaceSiginResult(entity));
    }

    /**
     * type is handed back with the question: 0 shows it only when the server switch is on.
     */
    @Override
    public void getEveryDayQuestion(String deptEmpId, final int type) {
        quiet(RetrofitFactory.getInstance().getEveryDayQuestion(deptEmpId),
                entity -> getView().onGetEveryDayQuestion(entity, type));
    }
}
