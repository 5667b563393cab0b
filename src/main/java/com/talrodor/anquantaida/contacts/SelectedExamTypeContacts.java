/*
 * Pairs exam registration, exam change, mock order and card binding requests with view callbacks.
 * Separate no-argument failure callbacks exist for registration and card binding.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity;

public interface SelectedExamTypeContacts {

    interface p extends BasePresenter {
        void getCodeType(String type);

        /**
         * The last parameter is named seectedDateId and matches the last parameter of changeExam.
         */
        void registExamActivity(String monthCode, String examId, String userId, String examType, String authority, String seectedDateId);

        /**
         * The result comes back through onGetMockFree as an order serial string and an int pay
         * amount.
         */
        void getMockFree(String masterId, String mUserId, String type, String selectArea, String monthCode, String codeType);

        void changeExam(String masterId, String id, String userId, String examType, String examAuthority, String seectedDateId);

        void onlineBindCard(String mUserId, String phone, String id, String examId, String name, String type, String masterId);
    }

    interface v extends BaseView {
        void onGetCodeType(ExamCodeTypeEntity body);

        void onRegistExamActivity(String message);

        void onChangeExam(int body);

        void onBindCard(String message);

        /**
         * Takes no arguments, so a failure reaches the view without a message.
         */
        void onBindCardFailed();

        void onRegistExamActivityFail();

        void onGetMockFree(String orderSn, int payAmount);
    }
}
