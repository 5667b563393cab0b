/*
 * Declares the home activity's contract. The presenter loads department employee info, switches
 * class, reports the app version, and fetches an advertisement, a face sign-in result and a page
 * of everyday questions. The view declares one method per outcome: employee beans, user info with
 * a position, update data, the advertisement, the sign-in result, and the question entity with a
 * type.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public interface HomeActivityContact {
    interface p extends BasePresenter {
        void getDeptEmpInfo(String empId);

        /**
         * refreshWebviewPage goes out with the class switch, but onChangeClass receives a position
         * and not this flag, so a view that needs the flag must keep it itself.
         */
        void changeClass(int deptId, String empId, boolean refreshWebviewPage);

        /**
         * App code, platform and channel are all Strings; the reply type is UpdateAppEntity,
         * delivered through onUpdateApp.
         */
        void postAppVersion(String appCode, String appPlatform, String channel);

        void getAD(String empId, String special);

        void getFaceSiginResult(String empId);

        /**
         * currentPage is an int page index chosen by the caller; onGetEveryDayQuestion receives an
         * int type rather than the page number.
         */
        void getEveryDayQuestion(String empId, int currentPage);
    }

    interface v extends BaseView {
        void onGetDeptEmpInfo(List<UserInfoEntity.EmpBean> empBeans);

        void onChangeClass(UserInfoEntity userInfoEntity, int position);

        void onUpdateApp(UpdateAppEntity updateAppEntity);

        void onGetAd(AdvertisementEntity advertisementEntity);

        void onFaceSiginResult(FaceSiginResultEntity faceSiginResultEntity);

        void onGetEveryDayQuestion(EveryDayQuestionEntity entity, int type);
    }
}
