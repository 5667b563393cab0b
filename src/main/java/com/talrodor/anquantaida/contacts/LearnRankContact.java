/*
 * Declares a learning-rank contract: the presenter lists ranks page by page and fetches the
 * employee's own rank. The view receives a list of ListRankEntity and a MyRankEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ListRankEntity;
import com.talrodor.anquantaida.entity.MyRankEntity;

import java.util.List;

public interface LearnRankContact {

  interface presenter extends BasePresenter {
    /**
     * page and size pick one slice of the list. rankType is also taken by myRank, so both calls
     * can be made for the same ranking.
     */
    void listRank(String empId, int type, int page, int size, int rankType);

    void myRank(String empId, int rankType);
  }

  interface view extends BaseView {

    void listRankSuccess(List<ListRankEntity> listRankEntities);

    void myRankScuccess(MyRankEntity myRankEntity);
  }
}
