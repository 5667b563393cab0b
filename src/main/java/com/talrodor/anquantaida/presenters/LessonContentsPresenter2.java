/*
 * Loads a class student's offline course catalogue for the player page and passes it, through
 * request, to the view2 callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 播放页的线下课程目录（video/realCourse.do）。
 */
public class LessonContentsPresenter2 extends RequestPresenter<LessonContentsContact.view2> implements LessonContentsContact.presenter2 {
    public LessonContentsPresenter2(LessonContentsContact.view2 view) {
        super(view);
    }

    @Override
    public void getVideoList2(String classStuId) {
        // Only classStuId is sent.
        request(RetrofitFactory.getInstance().getVideoList2(classStuId), entity -> getView().onGetVideoList2(entity));
    }
}
