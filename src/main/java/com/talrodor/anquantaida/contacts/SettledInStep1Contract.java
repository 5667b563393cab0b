/*
 * Pairs the first settlement step's data post and info lookup with view callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.entity.SettledDeptInfoEntity;

public interface SettledInStep1Contract {

    interface p extends BasePresenter {
        //（身份）注册、认证首页
        void postData(String idCard, String id, String name);

        //学校（单位）认证信息查询接口
        void findStuInfo(String name);
    }

    interface v extends BaseView {
        //（身份）注册、认证首页
        void onPostData(EnterpriseAuthEntity body);

        /**
         * Takes no arguments, so a failed post reaches the view without a message.
         */
        void onPostDataFailed();

        //学校（单位）认证信息查询接口
        void onFindStuInfo(SettledDeptInfoEntity body);
    }
}
