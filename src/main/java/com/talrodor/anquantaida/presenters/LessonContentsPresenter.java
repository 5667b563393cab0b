/*
 * Loads the catalogue variants of the player page and its chapter exercises. These are class
 * videos, course-pack videos, the full-staff list and the getPatyStudy list. Each request hands
 * its result to a matching LessonContentsContact.view callback, and getFullVideos shares the
 * full-staff callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 播放页的课程目录和章节习题：各接口的结果回到 LessonContentsContact.view，拒绝的消息交给 onValueMes。
 */
public class LessonContentsPresenter extends RequestPresenter<LessonContentsContact.view> implements LessonContentsContact.presenter {
    public LessonContentsPresenter(LessonContentsContact.view view) {
        super(view);
    }

    @Override
    protected void onMessage(String message) {
        // Every message the base class passes to onMessage for this presenter is forwarded
        // unchanged.
        getView().onValueMes(message);
    }

    @Override
    public void getVideoList(String classStuId, String classCourseId, String courseNature) {
        // The member id is read from LocalModle and placed third, before courseNature.
        request(RetrofitFactory.getInstance().getVideoList(classStuId, classCourseId, LocalModle.getMemberId(), courseNature),
                entity -> getView().onGetVideoList(entity));
    }

    @Override
    public void getCourseVideoList(String memberId, String classStuId, String deptEmpId, String memberCourseId, String coursePackId) {
        request(RetrofitFactory.getInstance().getCourseVideoList(memberId, classStuId, deptEmpId, memberCourseId, coursePackId),
                entity -> getView().onGetCourseVideoList(entity));
    }

    @Override
    public void getFullStaffVideoList(String deptEmpId, String type) {
        request(RetrofitFactory.getInstance().getFullStaffVideoList(deptEmpId, type),
                entity -> getView().onGetFullStaffVideoList(entity));
    }

    @Override
    public void getFullVideos(String coursePackId, String deptEmpId) {
        // The parameters arrive as coursePackId then deptEmpId but go out as deptEmpId then
        // coursePackId. The result uses the full-staff callback.
        request(RetrofitFactory.getInstance().getPatyStudy(deptEmpId, coursePackId),
                entity -> getView().onGetFullStaffVideoList(entity));
    }

    @Override
    public void getAssessmentQuestion(String classStuId) {
        request(RetrofitFactory.getInstance().getAssessmentQuestions(classStuId),
                list -> getView().onGetAssessmentQuestion(list));
    }

    @Override
    public void getJLRules(String classStuId, final ChapterProcticeEntity.QuestionBean questionBean) {
        // questionBean is captured by the lambda and returned beside the rules, so the view gets
        // back the question it passed in.
        request(RetrofitFactory.getInstance().getJLRules(classStuId),
                entity -> getView().onGetJLRules(entity, questionBean));
    }
}
