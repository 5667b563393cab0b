package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.CertificateListEntity;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;

import java.util.List;

public interface CertificateListContact {

    interface p extends BasePresenter {
        void getProofList(String deptEmpId);

        void getUserInfo(String classStuId);

        /**
         * proofType and year come from the tapped row; the answer arrives in onConfirmGenerateProof,
         * or in onGetIdNull when the server reports that the ID number is missing.
         */
        void confirmGenerateProof(String deptEmpId, String proofType, String year);
    }

    interface v extends BaseView {
        void onGetProofList(List<CertificateListEntity> list);

        void onConfirmGenerateProof(SureInfoEntity data);

        void onGetIdNull();

        void ongetUserInfo(ModifyUserInfoEntity data);
    }
}
