/*
 * MVP contract whose presenter requests the user type by member id, collections by class student
 * id and status, and user info by class student id. The view receives each through its own
 * callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PortraitEntity;

import java.util.List;

public interface MineFragmentContacts {

    interface presenter extends BasePresenter {
        void getUserType(String memberId);

        void getCollecttions(String classStuId, int status);

        void getUserInfo(String classStuId);
    }

    interface view extends BaseView {
        void onGetCollecttions(List<MyAllErrorEntity> list);

        void ongetUserInfo(ModifyUserInfoEntity entity);

        void onGetUserType(PortraitEntity entity);
    }
}
