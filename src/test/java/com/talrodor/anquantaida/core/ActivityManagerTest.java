package com.talrodor.anquantaida.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.ui.activity.AboutUsActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's own screen stack: the current screen (where BaseObserver's login prompt goes) and closing them all. */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    @Before
    public void backend() {
        TestSupport.startBackend();
        LocalModle.setHasReadLoginPolicy(true);
    }

    @Test
    public void theCurrentScreenFollowsOpenedAndClosedScreens() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ActivityController<PasswordLoginActivity> login = Robolectric.buildActivity(PasswordLoginActivity.class).setup();
        assertSame(login.get(), ActivityManager.getAppInstance().currentActivity());
        login.pause().stop().destroy();
        assertSame(about, ActivityManager.getAppInstance().currentActivity());
    }

    @Test
    public void aPasswordLoginClosesEveryOpenScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_idcrad)).setText("13800000001");
        ((TextView) login.findViewById(R.id.edt_psw)).setText("abc12345");
        login.findViewById(R.id.login).performClick();
        TestSupport.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && HomeActivity.class.getName().equals(i.getComponent().getClassName());
        }, 10);
        assertTrue(about.isFinishing());
        assertTrue(login.isFinishing());
        assertNull(ActivityManager.getAppInstance().currentActivity());
    }
}
