/*
 * Loads the list of feedback problem types and submits a feedback body for the FeedbackContact
 * view. The type list goes through quiet and the submission through request, and each result is
 * handed straight to its view callback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.FeedbackContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

import okhttp3.RequestBody;

/**
 * 意见反馈：取问题类型列表，提交反馈（JSON 请求体）
 */
public class FeedbackPresenter extends RequestPresenter<FeedbackContact.view> implements FeedbackContact.presenter {
    public FeedbackPresenter(FeedbackContact.view view) {
        super(view);
    }

    @Override
    public void getFeedback() {
        quiet(RetrofitFactory.getInstance().getReports(), list -> getView().onGetFeedbck(list));
    }

    @Override
    public void postFeedback(RequestBody body) {
        // The body is forwarded unchanged, so the caller builds the JSON.
        request(RetrofitFactory.getInstance().postReports(body), result -> getView().onPostFeedback(result));
    }
}
