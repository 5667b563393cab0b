/*
 * MVP contract whose presenter requests a face record by class student id and department employee
 * id. The view gets the result in onSuccess or a message in onFial.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.LookFaceEntity;

public interface LookFaceContact {

    interface presenter extends BasePresenter {
        void lookFace(String classStuId, String deptEmpId);
    }

    interface view extends BaseView {
        void onSuccess(LookFaceEntity result);

        void onFial(String message);
    }
}
