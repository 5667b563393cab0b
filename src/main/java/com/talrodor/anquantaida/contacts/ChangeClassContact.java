/*
 * MVP contract whose presenter requests the classes for a mobile number and the face sign-in
 * result for a class student id. Each result is delivered to the matching view callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public interface ChangeClassContact {

    interface presenter extends BasePresenter {
        void getMyClazz(String mobile, boolean tjInterprise);

        void getFaceSiginResult(String classStuId);
    }

    interface view extends BaseView {
        void onGetMyClazz(List<UserInfoEntity.UserBean> myClazzEntities);

        void onFaceSiginResult(FaceSiginResultEntity result);
    }
}
