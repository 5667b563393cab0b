/*
 * Loads user data for the MineFragmentContacts view: the portrait with its user type, the question
 * list chosen by status, and the editable user info. The last two add the member id held by
 * LocalModle at call time.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.MineFragmentContacts;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class MineFragmentPresenter extends RequestPresenter<MineFragmentContacts.view> implements MineFragmentContacts.presenter {
    public MineFragmentPresenter(MineFragmentContacts.view view) {
        super(view);
    }

    @Override
    public void getUserType(String memberId) {
        // Keyed by the memberId argument rather than by LocalModle.
        request(RetrofitFactory.getInstance().getPortrait(memberId), entity -> getView().onGetUserType(entity));
    }

    /**
     * status 1 asks for the collected questions.
     */
    @Override
    public void getCollecttions(String classStuId, int status) {
        // classStuId, status and the stored member id go out in that order.
        request(RetrofitFactory.getInstance().getErrorExerciseSub(classStuId, status, LocalModle.getMemberId()),
                list -> getView().onGetCollecttions(list));
    }

    @Override
    public void getUserInfo(String classStuId) {
        request(RetrofitFactory.getInstance().getModifyUserInfo(classStuId, LocalModle.getMemberId()),
                entity -> getView().ongetUserInfo(entity));
    }
}
