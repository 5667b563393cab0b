package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.PublicLessonContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class PublicLessonPresenter extends RequestPresenter<PublicLessonContract.v> implements PublicLessonContract.p {
    public PublicLessonPresenter(PublicLessonContract.v view) {
        super(view);
    }

    /**
     * Saves how far a free course video was watched; point is in seconds.
     */
    @Override
    public void postVideoLog(String detailId, int point) {
        request(RetrofitFactory.getInstance().postVideoLog(detailId, point), s -> getView().onPostVideoLog(s));
    }
}
