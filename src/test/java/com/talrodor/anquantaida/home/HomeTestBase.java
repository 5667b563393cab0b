package com.talrodor.anquantaida.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.TestSupport;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the home tab job tests: the stand-in, a signed-in member, lists, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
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

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static void waitCount(View root, int rvId, int n) {
        TestSupport.waitUntil(() -> count(root, rvId) == n, 10);
    }

    static void clickRow(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    static void click(View v) {
        v.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /** Waits for the next activity the app starts (skipping others) and returns its intent. */
    static Intent started(Class<? extends Activity> cls) {
        TestSupport.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return i != null;
        }, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitToast(String text) {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    /** Clicks v until its list dialog opens: the list loads in the background. */
    static void clickForList(View v) {
        TestSupport.waitUntil(() -> {
            v.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        }, 10);
    }

    /** The newest dialog, once it is shown. */
    static AlertDialog dialog() {
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks an item of the newest list dialog (once it is shown). */
    static void pick(int item) {
        shadowOf(dialog()).clickOnItem(item);
        TestSupport.waitUntil(() -> true, 1);
    }
}
