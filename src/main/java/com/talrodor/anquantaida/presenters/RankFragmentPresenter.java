/*
 * Loads two kinds of ranking, per person and per department, each filtered by keyword,
 * organization id and a product number, and passes the result to the view. Both methods follow the
 * same pattern: subscribe on io, show a loading dialog at subscription, deliver on the main
 * thread, and hide the dialog when the stream ends.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.RankFragmentContact;
import com.talrodor.anquantaida.entity.DepartmentRankEntity;
import com.talrodor.anquantaida.entity.PersonalRankEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankFragmentPresenter extends BasePresenterImpl<RankFragmentContact.v> implements RankFragmentContact.p {

    public RankFragmentPresenter(RankFragmentContact.v mBaseVew) {
        super(mBaseVew);
    }


    @Override
    public void getPersonRank(String keyword, String organizeId, int product) {
        // The arguments go to the request unchanged, and the personal ranking arrives as a list of
        // entities. The dialog is shown from doOnSubscribe, which runs on the thread that calls
        // this method because no subscribeOn follows it.
        RetrofitFactory.getInstance().getPersonRank(keyword, organizeId, product).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<PersonalRankEntity>>() {
            @Override
            protected void onHandleSuccess(List<PersonalRankEntity> personalRankEntities) {
                getView().onGetPersonRank(personalRankEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                // Calling the base handler first keeps its end-of-stream handling. The dialog is
                // then hidden whether the request succeeded or failed.
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getDepartmentRank(String keyword, String organizeId, int productType) {
        // Same flow as getPersonRank, except that the department ranking arrives as a single
        // entity rather than a list.
        RetrofitFactory.getInstance().getDepartmentRank(keyword, organizeId, productType).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<DepartmentRankEntity>() {
            @Override
            protected void onHandleSuccess(DepartmentRankEntity departmentRankEntity) {
                getView().onGetDepartmentRank(departmentRankEntity);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                getView().dismissLoadingDialog();
            }
        });
    }
}
