/*
 * Pairs the third settlement step's lookups and final post with view callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.DeptnatureEntity;
import com.talrodor.anquantaida.entity.IndustryEntity;

import java.util.List;
import java.util.Map;

public interface SettledInStep3Contract {

    interface p extends BasePresenter {
        //产权信息
        void getDeptnature();

        //行业
        void getIndustry();

        //文件上传及备注
        void postData(Map<String, Object> params);
    }

    interface v extends BaseView {
        //产权信息
        void onGetDeptnature(List<DeptnatureEntity> body);

        //行业
        void onGetIndustry(List<IndustryEntity> body);

        //文件上传及备注
        void onPostData(Integer body);
    }
}
