/*
 * Drives first launch through IntroductionActivity and the background reports that HomeActivity
 * sends, then checks the results in LocalModle, the local online-log DAO and the backend's tables.
 * Each test builds an activity with Robolectric and acts through its dialogs or views. It then
 * waits either for backend rows or for the next started activity. ZHANG and ZHAO are member ids
 * the backend must already know, because the reports and the token check look members up by them.
 */
package com.talrodor.anquantaida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dao.OnlineLogEntity;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialog;
import com.talrodor.anquantaida.server.BackendServer;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.IntroductionActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.utils.DaoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** First launch and the home screen's background work. */
public class EntryJobsTest extends AccountTestBase {
    private static final String ZHANG = "a1e0c0de00000000000000000000a001";
    private static final String ZHAO = "a1e0c0de00000000000000000000a004";

    /** Consent, three welcome pages once, the last page's button opens home. */
    @Test
    public void firstLaunchConsentWelcomePagesThenHome() {
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // Accepting consent must mark the policy read, set the install flag and create a non-empty
        // device code, which the three asserts below check.
        clickIn(dialog(a, PrivacyPolicyDialog.class), R.id.tv_tongyi);
        assertTrue(LocalModle.hasReadpolicy());
        assertTrue(LocalModle.isFirstInstalled());
        assertFalse(LocalModle.getNoSameCode().isEmpty());

        ViewPager vp = a.findViewById(R.id.vp);
        // The adapter has three pages, so index 2 is the last; moving there lets that page's
        // fragment build its start button, which is clicked through the adapter's page 2 view.
        assertEquals(3, vp.getAdapter().getCount());
        vp.setCurrentItem(2);
        TestSupport.waitUntil(() -> true, 1);
        ((FragmentPagerAdapter) vp.getAdapter()).getItem(2).getView().findViewById(R.id.btn_start).performClick();
        // Pressing start must launch home and finish the intro, so the back button does not return
        // to the welcome pages.
        started(HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void decliningConsentTwiceQuits() {
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // The first decline does not quit. It brings up a second PrivacyPolicyDialog carrying the
        // reminder title, and only declining that one finishes the activity.
        clickIn(dialog(a, PrivacyPolicyDialog.class), R.id.tv_notongyi);
        PrivacyPolicyDialog tip = dialog(a, PrivacyPolicyDialog.class);
        assertEquals("温馨提示", ((TextView) tip.getView().findViewById(R.id.tv_title)).getText().toString());
        clickIn(tip, R.id.tv_notongyi);
        assertTrue(a.isFinishing());
        // Because consent was declined twice, the policy stays unread.
        assertFalse(LocalModle.hasReadpolicy());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        // With both flags set before the build, the intro skips consent and the pages and goes
        // straight to home.
        LocalModle.setHasReadPolicy(true);
        LocalModle.setFirstInstall(true);
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        started(HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    /** Home reports the login and uploads online time left from an earlier session. */
    @Test
    public void homeReportsLoginAndUploadsLeftoverOnlineTime() {
        LocalModle.setMemberId(ZHAO);
        LocalModle.setUserType(2);
        LocalModle.setToken("Bearer seed");
        // A local online log left over for ZHAO, with 3 as its duration; home must upload it and
        // then empty the DAO.
        DaoUtils.getOnlineLogEntityDao().insert(new OnlineLogEntity(null, ZHAO, "301", "3"));

        Robolectric.buildActivity(HomeActivity.class).setup();
        // The online-log upload and the login report must each land exactly once for ZHAO before
        // the value is checked.
        TestSupport.waitUntil(() -> TestSupport.rows("onlineLogs", "memberId", ZHAO).size() == 1
                && TestSupport.rows("loginLogs", "memberId", ZHAO).size() == 1, 10);
        assertEquals("3", TestSupport.rows("onlineLogs", "memberId", ZHAO).get(0).get("onlineDuration"));
        // The local row is removed after the upload, so the DAO count drops to 0 within 5.
        TestSupport.waitUntil(() -> DaoUtils.getOnlineLogEntityDao().count() == 0, 5);
    }

    /** A later login elsewhere makes the login report fail with 10002: the login prompt leads to password login. */
    @Test
    public void staleTokenShowsLoginPrompt() throws Exception {
        // Logs the same account in directly with a form-encoded POST, so the backend holds a newer
        // token than the one stored below; home's login report then comes back refused.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + BackendServer.HOST + ":" + BackendServer.PORT
                + "/user/loginByPassword.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("userName=13800000001&password=abc12345".getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        LocalModle.setMemberId(ZHANG);
        LocalModle.setToken("Bearer stale");

        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The refusal shows LoginOptionDialog with the expired-login text instead of the usual
        // home content.
        LoginOptionDialog d = dialog(h, LoginOptionDialog.class);
        assertEquals("您的登录已失效，请重新登录", ((TextView) d.getView().findViewById(R.id.content)).getText().toString());
        clickIn(d, R.id.confirm);
        started(PasswordLoginActivity.class);
        // Confirming the prompt clears the stored member id to an empty string before password
        // login opens.
        assertEquals("", LocalModle.getMemberId());
    }
}
