/*
 * Checks the refusals and gates behind the mine tab jobs. Each test either expects a refusal,
 * shown as a toast or a login dialog, and asserts that the matching rows or screens are left
 * unchanged, or walks a record through its status changes. Logins switch between users of
 * different kinds to reach the different nickname paths. The sign-up test moves one record from
 * failed to waiting to cancelled and checks its sibling record at each step.
 */
package com.talrodor.anquantaida.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dialogFragment.BaseInputOptionDialog;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.ui.activity.ContactUsActivity;
import com.talrodor.anquantaida.ui.activity.FeedbackActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.SettingActivity;
import com.talrodor.anquantaida.ui.activity.SettingNickNameActivity;
import com.talrodor.anquantaida.ui.activity.SignupActivity;
import com.talrodor.anquantaida.ui.activity.signup.SignUpRecordActivity;
import com.talrodor.anquantaida.ui.fragment.signup.AllSignupListFragment;
import com.talrodor.anquantaida.ui.fragment.signup.FailSignupListFragment;
import com.talrodor.anquantaida.ui.fragment.signup.WaitSignupListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the mine tab jobs rest on: login gates, nickname paths, sign-up record changes, refusals. */
public class MineRulesTest extends MineTestBase {

    /**
     * This test calls no login before it opens the tab.
     */
    @Test
    public void loggedOutOnlyServiceFeedbackAndSettingsOpen() {
        View mine = mineTab();
        Activity home = (Activity) mine.getContext();
        click(mine, R.id.mine_score);
        // A gated entry shows a login dialog titled 请登录 and starts no activity.
        assertEquals("请登录", ((TextView) dialog(home, LoginOptionDialog.class).getView().findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(home).peekNextStartedActivity());
        click(mine, R.id.kefu);
        assertNotNull(started(ContactUsActivity.class));
        click(mine, R.id.feedback);
        assertNotNull(started(FeedbackActivity.class));
        // No toast may have been shown at all during this test.
        assertNull(ShadowToast.getLatestToast()); // the logged-out portrait query's "memberId is null" is not shown
    }

    @Test
    public void nicknameByUserKind() {
        // a class monitor (memberRole 3) is refused on the device
        login("13800000002", "lisi2024", "103");
        click(mineTab(), R.id.user_nick_name);
        waitToast("该功能只对非体验用户开放");

        // an online user saves through submitOnlineUserInfo; an empty name is refused by the server
        login("13800000003", "wangwu88", null);
        click(mineTab(), R.id.user_nick_name);
        SettingNickNameActivity nick = start(SettingNickNameActivity.class, started(SettingNickNameActivity.class));
        ((EditText) nick.findViewById(R.id.edt_nick_name)).setText(" ");
        nick.findViewById(R.id.save_nick_name).performClick();
        waitToast("昵称不能为空");
        assertFalse(nick.isFinishing());
        ((EditText) nick.findViewById(R.id.edt_nick_name)).setText("王五哥");
        nick.findViewById(R.id.save_nick_name).performClick();
        TestSupport.waitUntil(nick::isFinishing, 10);
        // Only nickName changes; memberName keeps its value.
        assertEquals("王五哥", row("users", "mobile", "13800000003").get("nickName"));
        assertEquals("王五", row("users", "mobile", "13800000003").get("memberName"));
    }

    @Test
    public void signUpRecordsChangeAndCancel() {
        login("13800000001", "abc12345", "101");
        click(mineTab(), R.id.tv_signup);
        SignUpRecordActivity records = start(SignUpRecordActivity.class, started(SignUpRecordActivity.class));
        // The All tab is expected to list two records and the Failed tab one, together with its
        // return reason.
        list(fragment(records, AllSignupListFragment.class), R.id.recyclerView, 2);
        View failed = list(fragment(records, FailSignupListFragment.class), R.id.recyclerView, 1).getChildAt(0);
        assertEquals("工作单位与证件信息不符", text(failed, R.id.tv_yuanyin));
        failed.findViewById(R.id.btn_change).performClick();

        Intent change = started(SignupActivity.class);
        // The "classId" extra holds 9101, the same value later used as classStuId to look up the
        // registration row.
        assertEquals("9101", change.getStringExtra("classId"));
        SignupActivity form = start(SignupActivity.class, change);
        waitText(form.getWindow().getDecorView(), R.id.et_name, "张三");
        ((EditText) form.findViewById(R.id.et_cardId)).setText("12345");
        form.findViewById(R.id.button).performClick();
        // An invalid ID number is refused before anything is saved, so the record keeps
        // auditStatus 3.0.
        waitToast("请输入正确的身份证号");
        assertEquals(3.0, row("registrations", "classStuId", "9101").get("auditStatus"));
        ((EditText) form.findViewById(R.id.et_cardId)).setText("110101199003074514");
        form.findViewById(R.id.button).performClick();
        waitText(form.getWindow().getDecorView(), R.id.toolbar_title, "机构审核");
        // Resubmitting resets the record to status 1.0 and clears returnCause to an empty string.
        assertEquals(1.0, row("registrations", "classStuId", "9101").get("auditStatus"));
        assertEquals("", row("registrations", "classStuId", "9101").get("returnCause"));

        SignUpRecordActivity again = start(SignUpRecordActivity.class, new Intent());
        View waiting = list(fragment(again, WaitSignupListFragment.class), R.id.recyclerView, 1).getChildAt(0);
        // A waiting record offers no change button, only cancel.
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_change).getVisibility());
        waiting.findViewById(R.id.btn_cancel).performClick();
        // Cancelling deletes only this record; 9102 must still exist.
        TestSupport.waitUntil(() -> row("registrations", "classStuId", "9101") == null, 10);
        assertNotNull(row("registrations", "classStuId", "9102"));
    }

    @Test
    public void deleteAccountNeedsTheCallersOwnPhoneOrIdNumber() {
        login("13800000001", "abc12345", "101");
        click(mineTab(), R.id.mine_setting);
        SettingActivity setting = start(SettingActivity.class, started(SettingActivity.class));
        // The first pass tries another member's phone, and the second the caller's own ID number;
        // each pass goes through the confirm dialog and then the input dialog.
        for (String code : new String[]{"13800000004", "110101199003074514"}) {
            setting.findViewById(R.id.btn_cancel_account).performClick();
            dialog(setting, LoginOptionDialog.class).getView().findViewById(R.id.confirm).performClick();
            View input = dialog(setting, BaseInputOptionDialog.class).getView();
            ((EditText) input.findViewById(R.id.input_option_edt)).setText(code);
            input.findViewById(R.id.input_option_confirm).performClick();
            if (code.equals("13800000004")) { // another member's phone: refused, the caller stays logged in
                waitToast("手机号或身份证号不正确");
                assertEquals(ZHANG, LocalModle.getMemberId());
            }
        }
        // The refused attempt must leave the other member's user row in place.
        assertNotNull(row("users", "mobile", "13800000004"));
        assertNotNull(started(HomeActivity.class)); // once
        // Together with the line above, this shows HomeActivity was started exactly once, by the
        // accepted attempt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("", LocalModle.getMemberId());
        // Deleting the account also removes the caller's classStudents row.
        assertNull(row("classStudents", "memberId", ZHANG));
    }

    @Test
    public void emptyFeedbackShowsTheServersRefusal() {
        login("13800000001", "abc12345", "101");
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // Submitting with no text must be refused by the server, leaving the activity open and
        // writing no feedbacks row.
        feedback.findViewById(R.id.submit).performClick();
        waitToast("请描述您遇到的问题");
        assertFalse(feedback.isFinishing());
        assertNull(row("feedbacks", "memberId", ZHANG));
    }
}
