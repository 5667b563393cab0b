/*
 * Declares a feedback contract in which the presenter fetches feedback entries and posts an OkHttp
 * RequestBody. The view gets a List<String> for the fetch and a String for the post.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

import java.util.List;

import okhttp3.RequestBody;

public interface FeedbackContact {
        interface presenter extends BasePresenter {
           void getFeedback();
           /**
            * The caller builds the RequestBody, so its content and media type are fixed before the
            * presenter receives it.
            */
           void postFeedback(RequestBody body);
        }

        interface view extends BaseView {
            void onGetFeedbck(List<String> result);
            void onPostFeedback(String result);
        }
    }
