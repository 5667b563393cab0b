/*
 * Connects the IntegrationExchangeContact view to the base presenter. Both contract methods have
 * empty bodies, so calling getMyIntegrationInfo or postMyIntegrationExchangeInfo sends no request
 * and never calls back the view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.IntegrationExchangeContact;

public class IntegrationExchangePresneter extends BasePresenterImpl<IntegrationExchangeContact.view>
        implements IntegrationExchangeContact.presenter{


    public IntegrationExchangePresneter(IntegrationExchangeContact.view view) {
        super(view);
    }

    @Override
    public void getMyIntegrationInfo() {

    }

    @Override
    public void postMyIntegrationExchangeInfo() {

    }
}
