/*
 * Pairs a password change request, taking an authority string and the new password, with a String
 * message callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface SettingNewPswContact {

    interface p extends BasePresenter {
        void modifyPassword(String authority, String newPassword);
    }

    interface v extends BaseView {
        void onModifyPassword(String message);
    }
}
