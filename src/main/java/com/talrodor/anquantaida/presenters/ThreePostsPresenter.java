package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.ThreePostsContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

import okhttp3.RequestBody;

/**
 * Class-study page of three-posts students, the sibling of HumanSocietyPresenter with the
 * graduation exam rule of GraduationExamEntity. Banner, log uploads and the check-in table run
 * without the loading dialog.
 */
public class ThreePostsPresenter extends RequestPresenter<ThreePostsContract.v> implements ThreePostsContract.p {
    public ThreePostsPresenter(ThreePostsContract.v view) {
        super(view);
    }

    @Override
    public void getAuthentication(String memberId) {
        request(RetrofitFactory.getInstance().findUser(memberId), entity -> getView().onGetAuthentication(entity));
    }

    @Override
    public void getOnlineExamInfo(String classStuId) {
        request(RetrofitFactory.getInstance().onlineExamInfo(classStuId),
                entity -> getView().onGetOnlineExamInfo(entity));
    }

    @Override
    public void getHomeData(String classStuId) {
        request(RetrofitFactory.getInstance().getHomeData(classStuId, LocalModle.getMemberId()),
                data -> getView().onRefreshHomeData(data));
    }

    @Override
    public void findQuestionsAll(String classStuId, String version) {
        request(RetrofitFactory.getInstance().findQuestionsAll(classStuId, version),
                entity -> getView().onFindQuestionsAll(entity));
    }

    @Override
    public void getCourses(String classStuId) {
        request(RetrofitFactory.getInstance().getCourses(classStuId, LocalModle.getMemberId()),
                list -> getView().onGetCourses(list));
    }

    @Override
    public void getBitRate(String deptEmpId, String classStuId) {
        request(RetrofitFactory.getInstance().getBitRate(deptEmpId, classStuId),
                entity -> getView().onGetBitRate(entity));
    }

    @Override
    public void getPicBanner(String classStuId) {
        quiet(RetrofitFactory.getInstance().advertisePicture("", classStuId), list -> getView().onGetBanner(list));
    }

    /**
     * Uploads the stored play logs; the header carries the send time in milliseconds.
     */
    @Override
    public void postVideoPlayLog(RequestBody body) {
        quiet(RetrofitFactory.getInstance().postCommonVideoLog(System.currentTimeMillis() + "", body),
                integer -> getView().onPostVideoPlayLog(integer));
    }

    @Override
    public void postAnswerLog(RequestBody body) {
        quiet(RetrofitFactory.getInstance().postAnswerLog(body), integer -> getView().onPostAnswerLog(integer));
    }

    @Override
    public void getFaceClass(String classStuId) {
        quiet(RetrofitFactory.getInstance().getClassCheckOrOut(classStuId), entity -> getView().onGetFaceClass(entity));
    }

    @Override
    public void getGraduationExamRule(String classStuId) {
        request(RetrofitFactory.getInstance().getGraduationExamRules(classStuId),
                entity -> getView().onGetGraduationExamRule(entity));
    }

    /**
     * Binds a study card by its password; the view only needs to know it worked.
     */
    @Override
    public void postBindCardInfo(String classStuId, String memberId, String cardNo) {
        request(RetrofitFactory.getInstance().postBindInfo(classStuId, memberId, cardNo),
                s -> getView().onBindCardSuccess());
    }

    @Override
    public void getCertiType() {
        request(RetrofitFactory.getInstance().getCertiType(), list -> getView().getCertiType(list));
    }

    @Override
    public void changeClass(int userType, String memberId, boolean tjInterprise) {
        request(RetrofitFactory.getInstance().changeClass(userType, memberId, tjInterprise),
                entity -> getView().onChangeClass(entity));
    }

    /**
     * Saves the identity entered in AuthenticationDialog for the current class student. The request
     * has no field for the photo url; the photo status goes as its type.
     */
    @Override
    public void update(String name, String certiNo, String certiType, String certiName, String photoStatus, String photoUrl) {
        request(RetrofitFactory.getInstance().update(photoStatus, LocalModle.getClassStuID(), name, certiNo, certiType, certiName),
                s -> getView().update(s));
    }
}
