/*
 * Declares the presenter (p) and view (v) halves of a photo-capture flow: fetching an employee's
 * photo record, uploading a photo with image data, location and status, and checking whether the
 * employee has taken a photo, each with a view method for its result.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.TakePhotoEntity;

public interface FaceCollectionContract {
  interface p extends BasePresenter {

    void postTakePhoto(String empId);

    /**
     * Every argument here is a String, including lng and lat, unlike FaceClassTableContact, which
     * passes coordinates as doubles.
     */
    void postTakePhoto2(String empId, String imgBase, String locationAddr,
        String empName, String lng, String lat, String statues,String exceptionMessage);

    void getEmpIsTakePhoto(String empId);
  }

  interface v extends BaseView {
    /**
     * Takes both statues and message, so a view can act on a status value and show its text
     * separately.
     */
    void postTakePhotoSuccess(String statues,String message);

    void postTakePhotoError(String s);

    void getTakePhotoSuccess(TakePhotoEntity takePhotoEntity);

    void getEmpIsTakePhotoSuccess(TakePhotoEntity takePhotoEntity);

  }
}
