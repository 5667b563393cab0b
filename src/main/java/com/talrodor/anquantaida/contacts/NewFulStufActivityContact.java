package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.FullCoursePo;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;

public interface NewFulStufActivityContact {

    interface p extends BasePresenter {
        void getDeptEmp(String memberId);

        void getOnlineExamInfo(String deptEmpId, String coursePackId);

        void getBitRate(String deptEmpId, String classStuId);

        /**
         * Here the second argument is the course pack, not a proof type and year as in
         * CertificateListContact.
         */
        void confirmGenerateProof(String deptEmpId, String coursePackId);

        /**
         * Takes no arguments: the course schedule belongs to the stored employee and member.
         */
        void getAllData();

        void getConfigValue(String deptEmpId);
    }

    interface v extends BaseView {
        void onGetAllData(FullCoursePo po);

        void onGetBitRate(BitRateEntity entity);

        void onGetConfigValue(ConfigValueEntity entity);

        void onGetDeptEmp(DeptEmpInfoEntity entity);

        void onGetOnlineExamInfo(OnlineExamInfoEntity entity);

        void onConfirmGenerateProof(SureInfoEntity entity);
    }
}
