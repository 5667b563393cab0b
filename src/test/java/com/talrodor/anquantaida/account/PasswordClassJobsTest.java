/*
 * Tests password recovery, password change and class change as chains of screens. The first
 * activity is driven until it starts the next, and that one is rebuilt from its launch intent.
 * Results are checked on the backend's users and facePhotos rows and in LocalModle. LISI must
 * match the users row with mobile 13800000002, whose starting password lisi2024 the change and
 * mismatch tests depend on. pickLisisSecondClass holds the class-change steps shared by two tests.
 */
package com.talrodor.anquantaida.account;

import static com.talrodor.anquantaida.server.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.study.StudyJobsTest;
import com.talrodor.anquantaida.ui.activity.ChangeClassActivity;
import com.talrodor.anquantaida.ui.activity.FindPswActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.SettingNewPswActivity;
import com.talrodor.anquantaida.ui.activity.SettingPasswordActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.ui.fragment.HumanSocietyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Forgot / change password and change class. */
public class PasswordClassJobsTest extends AccountTestBase {
    private static final String LISI = "a1e0c0de00000000000000000000a002";

    /** Captcha and SMS code give a key; the new password replaces the old one. */
    @Test
    public void forgotPasswordResetBySmsCode() {
        // A fixed device code lets captcha() read the captcha this screen requested.
        LocalModle.setNoSameCode("dev-psw");
        FindPswActivity f = Robolectric.buildActivity(FindPswActivity.class).setup().get();
        type(f, R.id.edt_mobile, "13800000002");
        type(f, R.id.et_verification, captcha("dev-psw"));
        click(f, R.id.get_code);
        // The SMS request is asynchronous, so the code is typed only once the backend holds it.
        TestSupport.waitUntil(() -> TestSupport.smsCode("13800000002") != null, 10);
        type(f, R.id.edt_code, TestSupport.smsCode("13800000002"));
        click(f, R.id.ok);
        Intent next = started(SettingNewPswActivity.class);

        SettingNewPswActivity n = Robolectric.buildActivity(SettingNewPswActivity.class, next).setup().get();
        type(n, R.id.edt_psw, "reset888");
        type(n, R.id.edt_psw_again, "reset888");
        click(n, R.id.ok);
        // The new-password screen must finish with RESULT_OK, and the users row must hold the new
        // password.
        TestSupport.waitUntil(n::isFinishing, 10);
        assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
        assertEquals("reset888", user("13800000002").get("password"));

        // Feeding that result back to FindPswActivity must make it finish with RESULT_OK too,
        // which closes the whole recovery chain.
        shadowOf(f).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(f.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
    }

    /** Changing the password: the old one must be right before a new one can be set. */
    @Test
    public void changePasswordChecksTheOldOne() {
        LocalModle.setMemberId(LISI);
        SettingPasswordActivity s = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        type(s, R.id.edt_psw, "not-it");
        click(s, R.id.ok);
        // A wrong old password only shows a toast; the screen stays open, so the right one can be
        // typed into the same field.
        waitToast("原密码错误");
        type(s, R.id.edt_psw, "lisi2024");
        click(s, R.id.ok);
        Intent next = started(SettingNewPswActivity.class);
        // The pwdKey passed on must be the one the backend stored for this user, and the
        // new-password screen sends it with the new password.
        assertEquals(user("13800000002").get("pwdKey"), next.getStringExtra("pwdKey"));
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        // Built with the pwdKey k. The mismatch must be caught before any request, so the stored
        // password stays lisi2024.
        SettingNewPswActivity n = Robolectric.buildActivity(SettingNewPswActivity.class,
                new Intent().putExtra("pwdKey", "k")).setup().get();
        type(n, R.id.edt_psw, "abcdef1");
        type(n, R.id.edt_psw_again, "abcdef2");
        click(n, R.id.ok);
        waitToast("两次输入的密码不一致");
        assertEquals("lisi2024", user("13800000002").get("password"));
    }

    /** From the mine tab every class is listed; the picked one is stored and the running home opens on study. */
    @Test
    public void changeClassOpensHomeOnPickedClass() throws Exception {
        pickLisisSecondClass();
        Intent home = started(HomeActivity.class);
        // The from extra tells home which screen sent it.
        assertEquals("ChangeClassActivity", home.getStringExtra("from"));
        assertEquals("103", LocalModle.getClassStuID());
        assertEquals("1", LocalModle.getIsHumanSociety());
        // a single-task Home: Android hands the intent to the one already running
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(home.getComponent(), 0).launchMode);
        // newIntent hands the pick to an already running home, matching the single-task mode
        // asserted above. Home must then show HumanSocietyFragment, because class 103 has
        // isHumanSociety 1.
        HomeActivity running = Robolectric.buildActivity(HomeActivity.class).setup().newIntent(home).get();
        TestSupport.waitUntil(() -> running.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HumanSocietyFragment, 5);
    }

    /** A class with face check-in takes a photo first, which signs the member in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeClassWithFaceCheckInSignsTheMemberIn() throws Exception {
        // Turns face check-in on for class 2 and adds a photoType 1 row for class student 102.
        // After the photo, a photoType 4 row must appear for the picked class 103.
        TestSupport.put("classes", "classId", map("classId", "2", "faceCheckInAreaSwitch", true));
        TestSupport.put("facePhotos", null, map("memberId", LISI, "classStuId", "102", "photoType", 1, "time", 0, "img", ""));
        pickLisisSecondClass();
        // takePicture drives the camera screen that the class pick started, passing login as its
        // purpose.
        StudyJobsTest.takePicture(start(TakePhoeoActivity.class, started(TakePhoeoActivity.class)), "login");
        TestSupport.waitUntil(() -> TestSupport.rows("facePhotos", "memberId", LISI, "photoType", "4").size() == 1, 10);
        assertEquals("103", TestSupport.rows("facePhotos", "memberId", LISI, "photoType", "4").get(0).get("classStuId"));
    }

    /** 李四 opens the class list from the mine tab and picks his second class (103). */
    private static void pickLisisSecondClass() {
        LocalModle.setMemberId(LISI);
        LocalModle.setMobile("13800000002");
        ChangeClassActivity c = Robolectric.buildActivity(ChangeClassActivity.class,
                new Intent().putExtra("mime", "mine")).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // First the backend list must fill the adapter with both classes, then position 1 must be
        // laid out, since findViewHolderForAdapterPosition returns null for a row not yet laid
        // out.
        TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2, 10);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null, 5);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
    }
}
