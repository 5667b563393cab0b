/*
 * Shared steps for the account tests. Each test first starts the backend. The steps then drive a
 * screen by setting view text and clicking views, and read rows back from the backend's tables by
 * column and value.
 */
package com.talrodor.anquantaida.account;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.TestSupport;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Shared steps of the entry and account job tests: the stand-in, typing, clicking, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase extends TestSupport {

    @Before
    public void backend() {
        // Runs before every test in each subclass, so every login or report request has a server
        // to reach.
        TestSupport.startBackend();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The always-true condition makes this only a short settle step after the click, bounded
        // by 1.
        TestSupport.waitUntil(() -> true, 1);
    }

    static void clickIn(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        v.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /** The captcha code the stand-in drew for this device code. */
    static String captcha(String ip) {
        // The captchas row for this ip exists only after the screen has requested a captcha, so
        // this polls for it up to 10 before reading the code of the first row as text.
        TestSupport.waitUntil(() -> !TestSupport.rows("captchas", "ip", ip).isEmpty(), 10);
        return String.valueOf(TestSupport.rows("captchas", "ip", ip).get(0).get("code"));
    }

    static Map<String, Object> user(String mobile) {
        List<Map<String, Object>> rows = TestSupport.rows("users", "mobile", mobile);
        // Null when no users row has this mobile; if there are several, the first one is used.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
