/*
 * Builds points-detail rows in memory, with no network call, and passes them synchronously to the
 * view. Both methods produce the same 20 rows, with indices 0 to 19 prefixed to each field, so
 * index 3 yields title "3 每日一题", time "3 2018/04/05 09:20" and count "3 +20". They differ only in
 * which view callback receives the list.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.IntegrationDetailContact;
import com.talrodor.anquantaida.entity.IntegrationDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegrationDetailPresenter extends BasePresenterImpl<IntegrationDetailContact.view>
        implements IntegrationDetailContact.presenter{

    public IntegrationDetailPresenter(IntegrationDetailContact.view view) {
        super(view);
    }


    /**
     * Nothing is scheduled here, so the view callback runs on whichever thread calls this method.
     */
    @Override
    public void getIntegrationDetail() {
        final List<IntegrationDetailEntity> objects = new ArrayList<>();

        for (int i=0 ;i<20;i++){
            final IntegrationDetailEntity entity = new IntegrationDetailEntity();

            entity.title = i+" 每日一题";
            entity.time = i+" 2018/04/05 09:20";
            entity.count = i+" +20";

            objects.add(entity);
        }

        getView().onGetIntegrationDetail(objects);
    }

    @Override
    public void getExchangeIntegrationDetail() {
        final List<IntegrationDetailEntity> objects = new ArrayList<>();

        for (int i=0 ;i<20;i++){
            final IntegrationDetailEntity entity = new IntegrationDetailEntity();

            entity.title = i+" 每日一题";
            entity.time = i+" 2018/04/05 09:20";
            entity.count = i+" +20";

            objects.add(entity);
        }

        getView().onGetExchangeIntegrationDetail(objects);
    }
}
