/*
 * Declares a knowledge-contest contract. The presenter loads contest questions for a section, the
 * contest activity, a share text, practice questions, a practice answer, and a second activity
 * call keyed by question and auto ids. The view gets question entities for contest and practice
 * questions, a KnowledgeContestEntity from both activity calls, a result string for sharing and a
 * PracticeAnswerEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.KnowledgeContestEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestQuestionEntity;
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;

public interface KnowledgeContestContract {
        interface p extends  BasePresenter {
            void getQuestions(String markForESToken, String sectionId);
            /**
             * All five arguments are Strings, including reqtimestamp, so the caller formats the
             * timestamp; header_token and wifiMac travel alongside markForESToken.
             */
            void getActivity(String markForESToken,String empId,String header_token,String wifiMac,String reqtimestamp);
            void getShareNews(String content);
            void getPracticeQuestions(String activityId, String empId);
            void getPracticeAnswer(String autoId);
            /**
             * Takes only questionsId and autoId, unlike getActivity, yet its view method receives
             * the same KnowledgeContestEntity type.
             */
            void getActivity_2(String questionsId, String autoId);
        }
        interface v extends BaseView{
            /**
             * onGetPracticeQuestions takes the same KnowledgeContestQuestionEntity type, so one
             * parser or adapter can serve both.
             */
            void onGetQuestions(KnowledgeContestQuestionEntity questionEntity);
            void onGetActivity(KnowledgeContestEntity knowledgeContestEntity);

            void onGetShareNews(String result);

            void onGetPracticeQuestions(KnowledgeContestQuestionEntity practiceQuestionsEntity);

            void onGetActivity_2(KnowledgeContestEntity answerResultEntity);

            void onGetPracticeAnswer(PracticeAnswerEntity practiceAnswerEntity);
        }
    }
