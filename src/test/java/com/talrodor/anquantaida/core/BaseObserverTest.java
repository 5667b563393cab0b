/*
 * Checks a login whose network call fails: the user sees a connection-error toast, stays on the
 * screen, and no member id is stored. Before each test a loopback port is picked by briefly
 * binding and closing a socket. The base_url string resource is then swapped for that port through
 * a wrapped App.mContext, and RetrofitFactory's cached service is cleared so that getInstance
 * rebuilds against the swapped URL. The context is put back at once; the cached service is cleared
 * again after each test so that later tests build with the real base_url.
 */
package com.talrodor.anquantaida.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.widget.TextView;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * BaseObserver's transport-error path: the server can't be reached. RetrofitFactory builds its
 * client anew while the app's base_url setting reads a loopback port that nothing listens on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private static void newApiService() throws Exception {
        // Sets the static mApiService field to null through reflection, so RetrofitFactory builds
        // its service anew on the next getInstance.
        Field f = RetrofitFactory.class.getDeclaredField("mApiService");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void closedPort() throws Exception {
        int port;
        // Port 0 asks the system for a free port. Closing the socket right away leaves no
        // listener, so connections to the port are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        Resources closed = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Only base_url is replaced; every other string comes from the real resources.
                return id == R.string.base_url ? url : super.getString(id);
            }
        };
        App.mContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return closed;
            }
        };
        newApiService();
        // Must run while the wrapper is installed, because this is when base_url is read into the
        // client; App.mContext is restored straight after.
        RetrofitFactory.getInstance();
        App.mContext = app;
    }

    @After
    public void restore() throws Exception {
        newApiService();
    }

    @Test
    public void aLoginThatCannotReachTheServerTellsTheUserAndStaysOnTheScreen() {
        LocalModle.setHasReadLoginPolicy(true);
        PasswordLoginActivity a = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.edt_idcrad)).setText("13800000001");
        ((TextView) a.findViewById(R.id.edt_psw)).setText("abc12345");
        a.findViewById(R.id.login).performClick();
        // Waits up to 10 for the failure toast rather than pausing for a fixed time.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null, 10);
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No started activity and an empty member id mean the failed login went no further.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", LocalModle.getMemberId());
    }
}
