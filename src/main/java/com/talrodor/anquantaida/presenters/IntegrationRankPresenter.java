/*
 * Builds ranking rows in memory and hands them synchronously to the view, one list per method. The
 * loops start at 1 and stop before 20, giving 19 rows ranked "1 " to "19 " with a trailing space.
 * Every row has the same phone and location, and only the score differs between the lists: "1000"
 * for the week ranking and "100" for the total exchange ranking.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.IntegrationRankListContact;
import com.talrodor.anquantaida.entity.IntegrationRankEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegrationRankPresenter extends BasePresenterImpl<IntegrationRankListContact.view>
        implements IntegrationRankListContact.presenter{

    public IntegrationRankPresenter(IntegrationRankListContact.view view) {
        super(view);
    }


    @Override
    public void getIntegrationWeekRank() {

        final List<IntegrationRankEntity> objects = new ArrayList<>();

        // Starting at 1 rather than 0 keeps rank numbers one-based, so the first row reads "1 "
        // and there are 19 rows, not 20.
        for(int i = 1;i<20;i++){
            final IntegrationRankEntity entity = new IntegrationRankEntity();
            entity.rank = i+" ";
            entity.phone = "13000000000";
            entity.local = "北京";
            entity.score = "1000";
            objects.add(entity);
        }

        getView().onGetIntegrationWeekRank(objects);
    }

    @Override
    public void getExchangeIntegrationTotalRank() {

        final List<IntegrationRankEntity> objects = new ArrayList<>();

        for(int i = 1;i<20;i++){
            final IntegrationRankEntity entity = new IntegrationRankEntity();
            entity.rank = i+" ";
            entity.phone = "13000000000";
            entity.local = "北京";
            entity.score = "100";
            objects.add(entity);
        }

        getView().onGetExchangeIntegrationTotalRank(objects);
    }
}
