package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.TrainingNoticeContact;
import com.talrodor.anquantaida.entity.ListNewsJson;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrainingNoticePresenter extends BasePresenterImpl<TrainingNoticeContact.view> implements TrainingNoticeContact.presenter {
    public TrainingNoticePresenter(TrainingNoticeContact.view view) {
        super(view);
    }

    /**
     * Page number, page size and the searched publish name travel as one request object.
     */
    @Override
    public void listNotices(int pageNum, int pageSize, String query) {
        ListNewsJson listNewsJson = new ListNewsJson(pageNum, pageSize, query);
        RetrofitFactory.getInstance().listNotices(listNewsJson)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ListNoticesEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ListNoticesEntity> result) {
                        getView().listNoticesSuccess(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
