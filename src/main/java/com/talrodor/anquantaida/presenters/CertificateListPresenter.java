package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.CertificateListContact;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * Certificate list of an enterprise employee: the list, the user info needed to fill a missing ID
 * number, and the confirmation before a certificate is generated.
 */
public class CertificateListPresenter extends RequestPresenter<CertificateListContact.v> implements CertificateListContact.p {
    public CertificateListPresenter(CertificateListContact.v view) {
        super(view);
    }

    @Override
    public void getProofList(String deptEmpId) {
        request(RetrofitFactory.getInstance().getProofList(deptEmpId), list -> getView().onGetProofList(list));
    }

    @Override
    public void getUserInfo(String classStuId) {
        request(RetrofitFactory.getInstance().getModifyUserInfo(classStuId, LocalModle.getMemberId()),
                entity -> getView().ongetUserInfo(entity));
    }

    /**
     * A refusal because the ID number is missing is not toasted by BaseObserver; it opens the fill-in
     * prompt through onGetIdNull instead.
     */
    @Override
    public void confirmGenerateProof(String deptEmpId, String proofType, String year) {
        request(RetrofitFactory.getInstance().confirmGenerateProof(deptEmpId, proofType, year), new BaseObserver<SureInfoEntity>() {
            @Override
            protected void onHandleSuccess(SureInfoEntity entity) {
                getView().onConfirmGenerateProof(entity);
            }

            @Override
            protected void onHandleError(String s) {
                super.onHandleError(s);
                if ("身份证号为空".equals(s)) {
                    getView().onGetIdNull();
                }
            }
        });
    }
}
