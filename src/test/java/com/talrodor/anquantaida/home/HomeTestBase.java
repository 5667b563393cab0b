package com.talrodor.anquantaida.home;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.TestSupport;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the home tab job tests: the stand-in, a signed-in member, lists, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase extends TestSupport {
    static final String ZHANG = "a1e0c0de00000000000000000000a001";
    static final String LI = "a1e0c0de00000000000000000000a002";
    static final String ZHAO = "a1e0c0de00000000000000000000a004";

    @Before
    public void backend() {
        TestSupport.startBackend();
        login(ZHANG, "101");
    }

    /** The login state a login leaves: member, class and phone. */
    static void login(String memberId, String classStuId) {
        LocalModle.setMemberId(memberId);
        LocalModle.setClassStuId(classStuId);
        LocalModle.setMobile("13800000001");
    }

    /** Clicks v until its list dialog opens: the list loads in the background. */
    static void clickForList(View v) {
        TestSupport.waitUntil(() -> {
            v.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        }, 10);
    }

    /** Picks an item of the newest list dialog (once it is shown). */
    static void pick(int item) {
        shadowOf(dialog()).clickOnItem(item);
        TestSupport.waitUntil(() -> true, 1);
    }
}
