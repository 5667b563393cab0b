/*
 * Loads the video list for one year and month and passes the wrapped payload to the view. It
 * subscribes with a pair of plain Consumers instead of BaseObserver. The success consumer
 * therefore unwraps BaseEntity.data itself, and both consumers hide the dialog.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SafeMonthContact;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.modles.VideoPlayerModle;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SafeMonthFragmentPresenter extends BasePresenterImpl<SafeMonthContact.view> implements SafeMonthContact.presenter {

    public VideoPlayerModle mVideoPlayerModle = new VideoPlayerModle();

    public SafeMonthFragmentPresenter(SafeMonthContact.view mBaseVew) {
        super(mBaseVew);
    }

    @Override
    public void getSafeMonth(String year, String menth) {
        // The extra subscribeOn(mainThread) makes the doOnSubscribe callback, which shows the
        // dialog, run on the main thread. The request stays on io.
        RetrofitFactory.getInstance().getSafeMothVideoList(year, menth).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity<VideoListEntity>>() {
            @Override
            public void accept(BaseEntity<VideoListEntity> videoListEntityBaseEntity) throws Exception {
                // The data field is passed as it is, so a response with null data reaches the view
                // as null.
                getView().onGetSafeMonthVideoList(videoListEntityBaseEntity.data);
                getView().dismissLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Apart from closing the dialog, the failure is dropped here. Because this error
                // consumer is present, RxJava does not route the failure to its global error
                // handler.
                getView().dismissLoadingDialog();
            }
        });
    }


}
