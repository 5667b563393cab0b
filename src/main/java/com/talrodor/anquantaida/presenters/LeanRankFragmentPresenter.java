/*
 * Binds the LeanRankFragmentContract view to BasePresenterImpl and does nothing else; the class
 * declares only its constructor and starts no requests.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LeanRankFragmentContract;

public class LeanRankFragmentPresenter extends BasePresenterImpl<LeanRankFragmentContract.view>
implements LeanRankFragmentContract.presenter{

    public LeanRankFragmentPresenter(LeanRankFragmentContract.view view) {
        super(view);
    }
}
