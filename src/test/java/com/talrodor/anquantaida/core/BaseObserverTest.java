package com.talrodor.anquantaida.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * BaseObserver's answers to the stand-in's statuses through RetrofitFactory. 20000, 0 and 10002
 * are taken by the job tests; the stand-in gives no 9000, no other code and no 20000 without data.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    /** Calls the endpoint and returns the hooks BaseObserver ran, in order. */
    private static <T> List<String> call(Observable<BaseEntity<T>> request) {
        List<String> hooks = new ArrayList<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onHandleSuccess(T t) {
                        hooks.add("success");
                    }

                    @Override
                    public void valueMessage(String message) {
                        hooks.add("message " + message);
                    }

                    @Override
                    public void onCompleteOronError() {
                        hooks.add("done");
                    }
                });
        TestSupport.waitUntil(() -> hooks.contains("done"), 10);
        return hooks;
    }

    @Test
    public void aRefusalTheAppKnowsReachesTheScreenWithoutAToast() {
        assertEquals("[message memberId is null, done]", call(RetrofitFactory.getInstance().findUser("nobody")).toString());
        assertNull(ShadowToast.getLatestToast());
    }

    /** The app never calls getPublicBanner, so the stand-in has no route for it: an HTTP 404. */
    @Test
    public void aTransportErrorTellsTheUserWhatWentWrong() {
        assertEquals("[done]", call(RetrofitFactory.getInstance().getPublicBanner()).toString());
        assertEquals("服务器异常（404），请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
