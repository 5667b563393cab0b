/*
 * Exercises each way into an account: password, consent to the login policy, one-key, SMS code,
 * registration, guest and WeChat binding. It drives the real activities and checks LocalModle and
 * the backend's users and classStudents rows. Most flows end by asserting which activity started
 * next: home for a member with one class or none, class selection for a member with two. codeLogin
 * holds the shared SMS-code steps: a device code derived from the mobile, the captcha read back
 * from the backend for that code, then the SMS code typed on the code screen.
 */
package com.talrodor.anquantaida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialogLogin;
import com.talrodor.anquantaida.ui.activity.BindWxActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.IdentifyCodeActivity;
import com.talrodor.anquantaida.ui.activity.LoginOrRegisterActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.ui.activity.RegisterActivity;
import com.talrodor.anquantaida.ui.activity.SelectedClazzActivity;
import com.talrodor.anquantaida.ui.activity.SettingNewPswActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Password / one-key login, SMS-code login, register, guest, WeChat and bind phone. */
public class LoginJobsTest extends AccountTestBase {

    /** A seeded user's phone and password; the login state and the user record are stored and home opens. */
    @Test
    public void passwordLoginStoresLoginAndOpensHome() {
        // Marking the login policy as read keeps PrivacyPolicyDialogLogin from holding the login
        // click back.
        LocalModle.setHasReadLoginPolicy(true);
        PasswordLoginActivity a = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(a, R.id.edt_idcrad, "13800000001");
        type(a, R.id.edt_psw, "abc12345");
        click(a, R.id.login);
        started(HomeActivity.class);
        // Besides opening home, the login must finish the password screen.
        assertTrue(a.isFinishing()); // the login closes the open screens
        assertEquals("a1e0c0de00000000000000000000a001", LocalModle.getMemberId());
        // The token is issued by the backend, so it is compared with the value saved on the
        // member's users row rather than with a fixed string.
        assertEquals(user("13800000001").get("token"), LocalModle.getToken());
        assertEquals("13800000001", LocalModle.getMobile());
        // Home opens directly, and the class record 101 is stored on the local entity.
        assertEquals("101", LocalModle.getLocalEntity().classStuId);
    }

    @Test
    public void wrongPasswordShowsServerRefusal() {
        LocalModle.setHasReadLoginPolicy(true);
        PasswordLoginActivity a = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(a, R.id.edt_idcrad, "13800000001");
        type(a, R.id.edt_psw, "wrong-pass");
        click(a, R.id.login);
        waitToast("账号或密码错误");
        // A refused login leaves the member id empty.
        assertEquals("", LocalModle.getMemberId());
    }

    /** The login policy is asked first; accepting it sends the held login (here by ID number); two classes: pick one. */
    @Test
    public void idNumberLoginWaitsForLoginPolicy() {
        // The login policy is not marked read here, so the login click is held until the dialog's
        // accept button is pressed.
        PasswordLoginActivity a = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(a, R.id.edt_idcrad, "110105198511243020");
        type(a, R.id.edt_psw, "lisi2024");
        click(a, R.id.login);
        clickIn(dialog(a, PrivacyPolicyDialogLogin.class), R.id.tv_tongyi);
        // This member has two classes, so the flow goes to SelectedClazzActivity instead of home,
        // although the member id is already stored.
        started(SelectedClazzActivity.class);
        assertEquals("a1e0c0de00000000000000000000a002", LocalModle.getMemberId());
    }

    /** One-key login: the carrier service stand-in never initialises, the code's own message shows. */
    @Test
    public void oneKeyLoginIsUnavailable() {
        LocalModle.setHasReadLoginPolicy(true);
        PasswordLoginActivity a = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        click(a, R.id.one_key_login_btn);
        // Advances the main looper's clock by 6 seconds, so main-thread work delayed within that
        // span runs before the toast is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitToast("init false");
    }

    /** Captcha, SMS code, code screen; a member with two classes picks one, home opens. */
    @Test
    public void smsCodeLoginWithTwoClassesPicksOne() {
        codeLogin("13800000002");
        // started returns the intent SelectedClazzActivity was launched with; building the picker
        // from it gives the picker the extras the login passed.
        Intent list = started(SelectedClazzActivity.class);

        SelectedClazzActivity s = Robolectric.buildActivity(SelectedClazzActivity.class, list).setup().get();
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second class; picking it must store class 103, its isHumanSociety
        // value 1, and the member's backend token.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        started(HomeActivity.class);
        assertEquals("103", LocalModle.getClassStuID());
        assertEquals("1", LocalModle.getIsHumanSociety());
        assertEquals(user("13800000002").get("token"), LocalModle.getToken());
    }

    @Test
    public void wrongSmsCodeShowsRefusal() {
        // The typed captcha x was never read from the backend for dev-bad, so the captcha check
        // fails first.
        LocalModle.setNoSameCode("dev-bad");
        LocalModle.setHasReadLoginPolicy(true);
        LoginOrRegisterActivity a = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        type(a, R.id.edt_mobile, "13800000001");
        type(a, R.id.et_verification, "x");
        click(a, R.id.tv_get_identify);
        waitToast("图片验证码错误");
        // The code screen is then opened by hand with the phone and from extras, so the SMS-code
        // check is tested on its own.
        IdentifyCodeActivity c = Robolectric.buildActivity(IdentifyCodeActivity.class,
                new Intent().putExtra("phone", "13800000001").putExtra("from", "LoginOrRegisterActivity")).setup().get();
        type(c, R.id.edt_code, "12345x");
        click(c, R.id.ok);
        waitToast("验证码错误或已失效");
        // Neither refusal stores a token.
        assertEquals("", LocalModle.getToken());
    }

    /** Register: ID number and phone, SMS code, then a password; the new member (no class) logs in by code. */
    @Test
    public void registerThenSetPassword() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.edt_idcard, "110101199001011237");
        type(r, R.id.edt_mobile, "13900000009");
        // get_code requests the SMS code for the new number and opens the code screen.
        click(r, R.id.get_code);
        Intent code = started(IdentifyCodeActivity.class);

        IdentifyCodeActivity c = Robolectric.buildActivity(IdentifyCodeActivity.class, code).setup().get();
        type(c, R.id.edt_code, TestSupport.smsCode("13900000009"));
        click(c, R.id.ok);
        Intent psw = started(SettingNewPswActivity.class);
        // After the code step, the backend already has a users row for the new mobile, and that
        // row's memberId is kept in the bind-mobile entity for the password step.
        assertEquals(user("13900000009").get("memberId"), LocalModle.getBindMobileEntity().memberId);

        SettingNewPswActivity n = Robolectric.buildActivity(SettingNewPswActivity.class, psw).setup().get();
        type(n, R.id.edt_psw, "newpass1");
        type(n, R.id.edt_psw_again, "newpass1");
        click(n, R.id.ok);
        // Waits for the password screen to finish before reading the saved password and ID number
        // back.
        TestSupport.waitUntil(n::isFinishing, 10);
        assertEquals("newpass1", user("13900000009").get("password"));
        assertEquals("110101199001011237", user("13900000009").get("idNumber"));
        // The new member has no class, so code login goes straight to home.
        codeLogin("13900000009");
        started(HomeActivity.class);
        assertEquals(user("13900000009").get("memberId"), LocalModle.getMemberId());
    }

    /** Guest: a trial member in the experience class, home opens. */
    @Test
    public void guestLoginOpensHome() {
        LoginOrRegisterActivity a = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        // passer is the guest button. The guest becomes the only classStudents row of class 9001,
        // and that row's classStuId becomes the stored one.
        click(a, R.id.passer);
        started(HomeActivity.class);
        assertEquals(1, TestSupport.rows("classStudents", "classId", "9001").size());
        assertEquals(String.valueOf(TestSupport.rows("classStudents", "classId", "9001").get(0).get("classStuId")),
                LocalModle.getClassStuID());
    }

    /** WeChat sign-in is unavailable (nothing opens); the bind-phone screen binds and logs in. */
    @Test
    public void weChatUnavailableThenBindPhoneLogsIn() {
        LoginOrRegisterActivity a = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        click(a, R.id.weixin_img);
        TestSupport.waitUntil(() -> true, 1);
        // A null next-started activity shows that the WeChat click opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The bind screen is built directly with the openid extra it reads.
        BindWxActivity b = Robolectric.buildActivity(BindWxActivity.class,
                new Intent().putExtra("openid", "wx-openid-new")).setup().get();
        type(b, R.id.edt_mobile, "13800000003");
        click(b, R.id.get_code);
        // The code request runs in the background, so the code is typed only after the backend has
        // recorded it for this mobile.
        TestSupport.waitUntil(() -> TestSupport.smsCode("13800000003") != null, 10);
        type(b, R.id.edt_code, TestSupport.smsCode("13800000003"));
        click(b, R.id.ok);
        started(HomeActivity.class);
        // Binding saves the openid on that member's users row and stores class 104.
        assertEquals("wx-openid-new", user("13800000003").get("openid"));
        assertEquals("104", LocalModle.getClassStuID());
    }

    /** The SMS-code login steps: captcha, SMS code to the phone, the code typed on the code screen. */
    private static void codeLogin(String mobile) {
        // The device code is derived from the mobile, for example dev-13800000002, so captcha()
        // finds the captcha drawn for this very screen.
        LocalModle.setNoSameCode("dev-" + mobile);
        LocalModle.setHasReadLoginPolicy(true);
        LoginOrRegisterActivity a = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        type(a, R.id.edt_mobile, mobile);
        type(a, R.id.et_verification, captcha("dev-" + mobile));
        click(a, R.id.tv_get_identify);
        Intent code = started(IdentifyCodeActivity.class);
        // The code screen is rebuilt from its launch intent, whose phone extra must carry the
        // mobile.
        assertEquals(mobile, code.getStringExtra("phone"));
        IdentifyCodeActivity c = Robolectric.buildActivity(IdentifyCodeActivity.class, code).setup().get();
        // The SMS code is read from the backend for the mobile, so typing it completes the login.
        type(c, R.id.edt_code, TestSupport.smsCode(mobile));
        click(c, R.id.ok);
    }
}
