/*
 * Pairs a video log post, with an int type, with a callback that receives the result message as a
 * String.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface PublicLessonContract {

    interface p extends BasePresenter {
        void postVideoLog(String videoId, int type);
    }

    interface v extends BaseView {
        void onPostVideoLog(String message);
    }
}
