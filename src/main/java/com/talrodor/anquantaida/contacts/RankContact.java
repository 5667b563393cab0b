/*
 * Declares presenter and view interfaces with no methods beyond the base MVP types.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface RankContact {

    interface p extends BasePresenter {
    }

    interface v extends BaseView {
    }
}
