/*
 * Loads one page of training notices, filtered by a search text, and passes the result to the view
 * while the loading dialog shows.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.TrainingNoticeContact;
import com.talrodor.anquantaida.entity.ListNewsJson;
import com.talrodor.anquantaida.network.RetrofitFactory;

public class TrainingNoticePresenter extends RequestPresenter<TrainingNoticeContact.view> implements TrainingNoticeContact.presenter {
    public TrainingNoticePresenter(TrainingNoticeContact.view view) {
        super(view);
    }

    /**
     * Page number, page size and the searched publish name travel as one request object.
     */
    @Override
    public void listNotices(int pageNum, int pageSize, String query) {
        ListNewsJson listNewsJson = new ListNewsJson(pageNum, pageSize, query);
        request(RetrofitFactory.getInstance().listNotices(listNewsJson),
                result -> getView().listNoticesSuccess(result));
    }
}
