package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.SpecialBean;

import java.util.List;

public interface SpecialAnswerContract {

    interface p extends BasePresenter {
        void getAnswerList(String memberId);

        /**
         * Despite the names, the first argument is the knowledge id and the second the version.
         */
        void everydayQuestion(String memberId, String classId);
    }

    interface v extends BaseView {
        void onGetAnswerList(List<SpecialBean> dataBeans);

        void onGeteverydayQuestion(OrderSubsEntity entity);
    }
}
