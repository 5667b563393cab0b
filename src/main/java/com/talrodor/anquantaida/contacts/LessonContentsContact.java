/*
 * Declares a lesson-contents contract with two presenter and two view interfaces. presenter loads
 * video lists in several forms, an assessment question list and a JLRulesEntity for one question.
 * view receives VideoListEntity results, the question list, the rules paired with a question bean
 * and a message string. presenter2 and view2 cover a single employee-keyed video list.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.JLRulesEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;

import java.util.List;

public interface LessonContentsContact {
    interface presenter extends BasePresenter{
        void getVideoList(String userId, String courseId, String type);
        /**
         * certiId, optType and certNo narrow this request beyond user and course; the matching
         * view method is onGetCourseVideoList.
         */
        void getCourseVideoList(String userId, String courseId,String certiId,String optType,String certNo );
        void getFullStaffVideoList(String userId,String courseId);
        void getFullVideos(String courseId, String empId);

        void getAssessmentQuestion(String empId);

        /**
         * The QuestionBean goes in with the request, and onGetJLRules takes a bean next to the
         * rules, so the view can match the rules to the question it asked about.
         */
        void getJLRules(String empId, ChapterProcticeEntity.QuestionBean questionBean);
    }

    /**
     * presenter2 and view2 form a separate pair, so a screen that needs only the employee video
     * list can implement them without the larger interfaces.
     */
    interface presenter2 extends BasePresenter{
        void getVideoList2(String empId);
    }

    interface view extends BaseView {
        void onGetVideoList(VideoListEntity videoListEntity);
        void onGetAssessmentQuestion(List<ChapterProcticeEntity.QuestionBean> list);
        void onGetJLRules(JLRulesEntity jlRulesEntity,ChapterProcticeEntity.QuestionBean bean);
        void onGetFullStaffVideoList(VideoListEntity videoListEntity);

        void onGetCourseVideoList(VideoListEntity entity);
        /**
         * A plain message string, the only result in this view that is not an entity or a list.
         */
        void onValueMes(String message);
    }

    interface view2 extends BaseView {
        void onGetVideoList2(VideoListEntity videoListEntity);

    }
}
