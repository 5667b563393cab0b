/*
 * Contract that posts a photo request for a student id; the result returns as a TakePhotoEntity
 * through getTakePhoto, a callback despite its name.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.TakePhotoEntity;

public interface TackePhotoContract {

    interface p extends BasePresenter {
        void postTakePhoto(String stuId);
    }

    interface v extends BaseView {
        void getTakePhoto(TakePhotoEntity entity);
    }
}
