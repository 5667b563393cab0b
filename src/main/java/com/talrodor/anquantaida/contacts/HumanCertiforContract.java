/*
 * Declares a certificate contract: the presenter fetches proof data for an employee and details
 * for one certificate id. The view receives a ProofEntity and a CerDetailEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.CerDetailEntity;
import com.talrodor.anquantaida.entity.ProofEntity;

public interface HumanCertiforContract {
    interface p extends BasePresenter {
        void getProof(String empId);

        /**
         * Keyed by a certificate id rather than an employee id, so the caller must already hold
         * that id.
         */
        void getCerDetail(String certiId);
    }

    interface v extends BaseView {

        void onGetProof(ProofEntity entity);

        void onGetCerDetail(CerDetailEntity entity);
    }
}
