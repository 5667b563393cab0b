/*
 * Loads the monthly exam list and the question set of one month task, and passes type back with
 * the questions.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.MonthAnsContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * Monthly exam list and the paper of the month, the monthly counterpart of SpecialAnswerPresneter.
 */
public class MonthListPresneter extends RequestPresenter<MonthAnsContract.v> implements MonthAnsContract.p {
    public MonthListPresneter(MonthAnsContract.v view) {
        super(view);
    }

    @Override
    public void everydayQuestion(String memberId, String deptEmpId, final String type, String empTaskId, boolean isAnew) {
        // type is captured by the lambda and handed back unchanged beside the entity, while isAnew
        // is forwarded with the task id.
        request(RetrofitFactory.getInstance().MoonQuestions(memberId, deptEmpId, type, empTaskId, isAnew),
                entity -> getView().onGeteverydayQuestion(entity, type));
    }

    @Override
    public void getAnswerList(String deptEmpId) {
        request(RetrofitFactory.getInstance().getMonthAnswerList(deptEmpId), list -> getView().onGetAnswerList(list));
    }
}
