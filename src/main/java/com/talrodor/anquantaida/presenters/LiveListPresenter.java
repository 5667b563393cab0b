/*
 * Loads the live list of a class student for a given liveStatus and hands it to the view's
 * OnSuccess callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LiveListContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class LiveListPresenter extends RequestPresenter<LiveListContact.view> implements LiveListContact.presenter {
    public LiveListPresenter(LiveListContact.view view) {
        super(view);
    }

    @Override
    public void getLiveList(String classStuId, String liveStatus) {
        // Both arguments go to the API unchanged.
        request(RetrofitFactory.getInstance().getLiveList(classStuId, liveStatus), list -> getView().OnSuccess(list));
    }
}
