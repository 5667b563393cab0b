/*
 * Requests the face check for a class student and routes success and refusal to separate view
 * callbacks.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LookFaceContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class LookFacePresenter extends RequestPresenter<LookFaceContact.view> implements LookFaceContact.presenter {
    public LookFacePresenter(LookFaceContact.view view) {
        super(view);
    }

    /**
     * Returns true after handing the message to onFial. lookFace is the only request this
     * presenter makes.
     */
    @Override
    protected boolean onFail(String s) {
        getView().onFial(s);
        return true;
    }

    /**
     * A refusal goes to onFial with the server message, which the view shows itself.
     */
    @Override
    public void lookFace(String classStuId, String deptEmpId) {
        request(RetrofitFactory.getInstance().lookFace(classStuId, deptEmpId), entity -> getView().onSuccess(entity));
    }
}
