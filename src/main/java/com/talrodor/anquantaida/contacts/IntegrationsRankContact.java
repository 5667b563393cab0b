/*
 * Declares a minimal ranking contract in which presenter and view each hold one argument-free void
 * method, both named onGetIntegrationsRank, so no ranking data passes through these signatures.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface IntegrationsRankContact {
    interface presenter extends BasePresenter {
        void onGetIntegrationsRank();
    }
    interface view extends BaseView {
        void onGetIntegrationsRank();
    }
}
