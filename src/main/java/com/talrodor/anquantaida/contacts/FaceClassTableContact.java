/*
 * Declares the contract between a face-class presenter and its view. The presenter side takes a
 * CheckOrOutEntity query and a sign-in request with coordinates, an address and an int state. The
 * view side receives the fetched entity with a position, and separate signed-in and signed-out
 * results.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.mvp.base.MvpBseView;

public interface FaceClassTableContact {
    /**
     * The presenter type also extends MvpBseView, so an implementing class must provide the
     * members of BasePresenter, MvpBseView and this interface together.
     */
    interface presenter extends BasePresenter, MvpBseView {
        void getFaceClass(CheckOrOutEntity checkOrOutEntity);

        /**
         * lat and lng are doubles, while the address is free text and state is a plain int passed
         * through unchanged.
         */
        void activitySigned(String empId, String catalogueId, double lat, double lng, String address, int state);
    }

    interface view extends BaseView {

        void onGetFaceClass(CheckOrOutEntity entity, int position);

        void onActivitySignedIn(String result);

        void onActivitySignedOut(String result);
    }
}
