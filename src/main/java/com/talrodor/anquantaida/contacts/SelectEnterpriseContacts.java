/*
 * Pairs one employer lookup by area school with a callback that receives an EmpBean list.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public interface SelectEnterpriseContacts {

    interface presenter extends BasePresenter {

        void getAllEmptInfo(String areaSchool);
    }

    interface view extends BaseView {
        void onGetAllEmptInfo(List<UserInfoEntity.EmpBean> empEntities);
    }
}
