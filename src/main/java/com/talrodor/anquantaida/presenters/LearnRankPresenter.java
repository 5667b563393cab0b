/*
 * Fetches a page of the learning ranking and the member's own rank, each built as a JSON request
 * object.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LearnRankContact;
import com.talrodor.anquantaida.entity.ListRankJson;
import com.talrodor.anquantaida.entity.MyRankJson;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 学习排行：type 为 areaFlag（0 区域、1 企业），rankType 为 flag（排行周期）。
 */
public class LearnRankPresenter extends RequestPresenter<LearnRankContact.view> implements LearnRankContact.presenter {
    public LearnRankPresenter(LearnRankContact.view view) {
        super(view);
    }

    @Override
    public void listRank(String empId, int type, int page, int size, int rankType) {
        // The constructor order differs from the parameters: listRank("e1", 0, 1, 20, 2) builds
        // ListRankJson("e1", 2, 0, 1, 20).
        request(RetrofitFactory.getInstance().listRank(new ListRankJson(empId, rankType, type, page, size)),
                list -> getView().listRankSuccess(list));
    }

    @Override
    public void myRank(String empId, int rankType) {
        // Goes through quiet, and only empId and rankType go into MyRankJson.
        quiet(RetrofitFactory.getInstance().myRank(new MyRankJson(empId, rankType)),
                entity -> getView().myRankScuccess(entity));
    }
}
