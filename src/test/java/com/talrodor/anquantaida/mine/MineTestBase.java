package com.talrodor.anquantaida.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Shared steps of the mine tab job tests: login state, the mine tab, clicks, started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class MineTestBase extends TestSupport {
    static final String ZHANG = "a1e0c0de00000000000000000000a001";

    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    /** Logs in with the stand-in and stores the answer as the app's login does (the class given, or the first). */
    static void login(String mobile, String password, String classStuId) {
        UserInfoEntity info = RetrofitFactory.getInstance().loginByPassword(mobile, password, "").blockingFirst().data;
        LocalModle.setToken(info.token);
        LocalModle.setUserType(info.userType);
        LocalModle.setMobile(mobile);
        LocalModle.setLogin(true);
        LocalModle.setFirstInstall(true);
        LocalModle.setHasReadLoginPolicy(true);
        for (UserInfoEntity.UserBean b : info.user) {
            if (classStuId == null || classStuId.equals(b.classStuId)) {
                LocalModle.setLoginInfo2Sp(b);
                break;
            }
        }
    }

    /** HomeActivity with the mine tab selected; returns the tab's view. */
    static View mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_mine).performClick();
        TestSupport.waitUntil(() -> mine(home) != null && mine(home).isVisible(), 5);
        return mine(home).getView();
    }

    private static Fragment mine(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f;
        }
        return null;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true, 0.5);
    }

    /** Waits for the next started activity whose intent matches (skipping others) and returns it. */
    static Intent next(Predicate<Intent> wanted) {
        TestSupport.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && !wanted.test(i)) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return i != null;
        }, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitText(View root, int id, String expected) {
        TestSupport.waitUntil(() -> expected.equals(text(root, id)), 10);
    }

    /** Waits until the list has n rows laid out (in its place on the screen, taller) and returns it. */
    static RecyclerView list(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n, 10);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + 720, rv.getTop() + 4000);
        return rv;
    }

    /** The view of the activity's support fragment of a class. */
    static View fragment(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> cls) {
        TestSupport.waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return true;
            return false;
        }, 5);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        return null;
    }

    static Map<String, Object> row(String table, String... fieldValue) {
        List<Map<String, Object>> rows = TestSupport.rows(table, fieldValue);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
