/*
 * Loads the course list of the member stored in LocalModle for the MyCourseContact view, so the
 * caller passes no id.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.MyCourseContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class MyCoursePresenter extends RequestPresenter<MyCourseContact.view> implements MyCourseContact.presenter {
    public MyCoursePresenter(MyCourseContact.view view) {
        super(view);
    }

    @Override
    public void getMyCourseList() {
        // The member id is read at call time, so a later login changes which member's list comes
        // back.
        request(RetrofitFactory.getInstance().findCourse(LocalModle.getMemberId()),
                list -> getView().onGetMyCourseList(list));
    }
}
