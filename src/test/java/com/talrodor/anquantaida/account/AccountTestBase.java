package com.talrodor.anquantaida.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.TestSupport;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shared steps of the entry and account job tests: the stand-in, typing, clicking, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {

    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    static Intent started(Class<? extends Activity> cls) {
        TestSupport.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // skip others
                return false;
            }
            return i != null;
        }, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitToast(String text) {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    /** The shown dialog (android.app.DialogFragment) of a class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(Activity a, Class<T> cls) {
        TestSupport.waitUntil(() -> find(a, cls) != null, 5);
        return find(a, cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(Activity a, Class<T> cls) {
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return (T) f;
        }
        return null;
    }

    static void clickIn(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        v.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /** The captcha code the stand-in drew for this device code. */
    static String captcha(String ip) {
        TestSupport.waitUntil(() -> !TestSupport.rows("captchas", "ip", ip).isEmpty(), 10);
        return String.valueOf(TestSupport.rows("captchas", "ip", ip).get(0).get("code"));
    }

    static Map<String, Object> user(String mobile) {
        List<Map<String, Object>> rows = TestSupport.rows("users", "mobile", mobile);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
