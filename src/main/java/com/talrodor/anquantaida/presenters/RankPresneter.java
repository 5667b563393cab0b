/*
 * Binds the ranking view to the base presenter and defines no requests of its own.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.RankContact;

public class RankPresneter extends BasePresenterImpl<RankContact.v> implements RankContact.p {

    public RankPresneter(RankContact.v mBaseVew) {
        super(mBaseVew);
    }
}
