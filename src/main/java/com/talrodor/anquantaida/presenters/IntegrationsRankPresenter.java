/*
 * Ties the IntegrationsRankContact view to the base presenter. Its only contract method,
 * onGetIntegrationsRank, has an empty body and neither fetches data nor calls the view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.IntegrationsRankContact;

public class IntegrationsRankPresenter extends BasePresenterImpl<IntegrationsRankContact.view>
        implements IntegrationsRankContact.presenter{


    public IntegrationsRankPresenter(IntegrationsRankContact.view view) {
        super(view);
    }

    @Override
    public void onGetIntegrationsRank() {

    }
}
