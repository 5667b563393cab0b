/*
 * Loads the practical-operation course videos of one class student and passes the list to the
 * view, with the loading dialog shown while the request runs.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.PracticalOperationContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class PracticalOperationPresenter extends RequestPresenter<PracticalOperationContact.v> implements PracticalOperationContact.p {
    public PracticalOperationPresenter(PracticalOperationContact.v view) {
        super(view);
    }

    @Override
    public void getVideoList(String classStuId) {
        request(RetrofitFactory.getInstance().getOperationCourse(classStuId), list -> getView().onGetVideoList(list));
    }
}
