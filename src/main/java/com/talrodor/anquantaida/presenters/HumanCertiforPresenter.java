/*
 * Fetches a class student's proof list and certificate details for the HumanCertiforContract view.
 * Each call goes through request and passes its result straight to the matching callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.HumanCertiforContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class HumanCertiforPresenter extends RequestPresenter<HumanCertiforContract.v> implements HumanCertiforContract.p {
    public HumanCertiforPresenter(HumanCertiforContract.v view) {
        super(view);
    }

    @Override
    public void getProof(String classStuId) {
        // Both calls take only classStuId, and no member id is added from LocalModle.
        request(RetrofitFactory.getInstance().getProofListRs(classStuId), entity -> getView().onGetProof(entity));
    }

    @Override
    public void getCerDetail(String classStuId) {
        request(RetrofitFactory.getInstance().getCertificateDetails(classStuId),
                entity -> getView().onGetCerDetail(entity));
    }
}
