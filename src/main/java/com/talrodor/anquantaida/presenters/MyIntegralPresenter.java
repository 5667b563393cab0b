package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.MyIntegralContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class MyIntegralPresenter extends RequestPresenter<MyIntegralContract.View> implements MyIntegralContract.Presenter {
    public MyIntegralPresenter(MyIntegralContract.View view) {
        super(view);
    }

    /**
     * The questions come back with the type they were asked for, so the view knows which screen to
     * open.
     */
    @Override
    public void everydayQuestion(String memberId, String deptEmpId, final String type) {
        request(RetrofitFactory.getInstance().getEveryDayQuestions(memberId, deptEmpId, type),
                list -> getView().onEverydayQuestion(list, type));
    }

    @Override
    public void getConfigValue(String deptEmpId) {
        request(RetrofitFactory.getInstance().getConfigValue(deptEmpId), entity -> getView().onGetConfigValue(entity));
    }

    /**
     * The study-points summary with its earning tasks.
     */
    @Override
    public void getTask(String deptEmpId) {
        request(RetrofitFactory.getInstance().getNewTask(deptEmpId), entity -> getView().onGetTask(entity));
    }
}
