/*
 * Loads the stored member's classes and a class student's face sign-in result, passing each answer
 * to the view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.ChangeClassContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class ChangeClassPresenter extends RequestPresenter<ChangeClassContact.view> implements ChangeClassContact.presenter {
    public ChangeClassPresenter(ChangeClassContact.view view) {
        super(view);
    }

    /**
     * The classes of the stored member; the mobile and the enterprise flag narrow the list.
     */
    @Override
    public void getMyClazz(String mobile, boolean tjInterprise) {
        // The member id comes from LocalModle rather than the caller, so it must be stored before
        // this runs.
        request(RetrofitFactory.getInstance().getMyClazz(mobile, LocalModle.getMemberId(), tjInterprise),
                list -> getView().onGetMyClazz(list));
    }

    @Override
    public void getFaceSiginResult(String classStuId) {
        // classStuId is sent unchanged and the entity reaches the view as returned.
        request(RetrofitFactory.getInstance().faceSiginResult(classStuId),
                entity -> getView().onFaceSiginResult(entity));
    }
}
