/*
 * Declares an empty presenter and view pair: neither interface adds methods, so implementers need
 * only what BasePresenter and BaseView require.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface LeanRankFragmentContract {
        interface  presenter extends BasePresenter{

        }

        interface  view extends BaseView{

        }
    }
