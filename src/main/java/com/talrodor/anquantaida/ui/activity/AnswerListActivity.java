/*
 * Reuses the WeeklyExeciseDetailActivity screen but replaces how it is filled: load does nothing,
 * and onResume fetches the weekly answer list for the stored deptEmpId and hands the weeks to
 * setWeeks.
 */
package com.talrodor.anquantaida.ui.activity;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.entity.Bean;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 每周一练列表：同 WeeklyExeciseDetailActivity，各周数据从服务端取（每次回到本页刷新）。
 */
public class AnswerListActivity extends WeeklyExeciseDetailActivity {

    /**
     * Overridden with nothing, so only the server list fetched in onResume fills the weeks.
     */
    @Override
    protected void load() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this page reloads the list.
        RetrofitFactory.getInstance().getAnswerList(LocalModle.getdeptEmpId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Bean>>() {
                    @Override
                    protected void onHandleSuccess(List<Bean> weeks) {
                        setWeeks(weeks);
                    }
                });
    }
}
