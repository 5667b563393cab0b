/*
 * Each test signs in through MineTestBase's three-argument login, opens the mine tab, clicks one
 * entry and then launches the intent that click queued, found with started and launched with
 * start. Robolectric records started activities without launching them. Results are checked twice:
 * on screen with waitText, text and list, and in backend rows with row and TestSupport.rows. The
 * downloads test instead seeds the local download table through App.getDaoSession and feeds a
 * player result back by hand.
 */
package com.talrodor.anquantaida.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.dialogFragment.UnbindSocialAccountDialog;
import com.talrodor.anquantaida.ui.activity.AboutUsActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.ContactUsActivity;
import com.talrodor.anquantaida.ui.activity.FeedbackActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.ModifyUserInfoActivity;
import com.talrodor.anquantaida.ui.activity.MyCourseActivity;
import com.talrodor.anquantaida.ui.activity.MyDowloadActivity;
import com.talrodor.anquantaida.ui.activity.MyErrorSubsActivity;
import com.talrodor.anquantaida.ui.activity.MyScoreActivity;
import com.talrodor.anquantaida.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.anquantaida.ui.activity.SettingActivity;
import com.talrodor.anquantaida.ui.activity.SettingNickNameActivity;
import com.talrodor.anquantaida.ui.activity.SignupActivity;
import com.talrodor.anquantaida.ui.activity.SocialAccountsActivity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** One test per mine tab job, from the mine tab (or the sign-up entry) against the stand-in. */
public class MineJobsTest extends MineTestBase {

    @Test
    public void nicknameAvatarAndProfile() throws Exception {
        // Most tests log in with class 101 as the third argument; the course test passes null.
        login("13800000001", "abc12345", "101");
        View mine = mineTab();
        // waitText polls because the nickname arrives from the server after the tab has been
        // built.
        waitText(mine, R.id.user_nick_name, "张三丰");

        click(mine, R.id.user_nick_name);
        SettingNickNameActivity nick = start(SettingNickNameActivity.class, started(SettingNickNameActivity.class));
        ((EditText) nick.findViewById(R.id.edt_nick_name)).setText("安全达人");
        nick.findViewById(R.id.save_nick_name).performClick();
        // Saving is asynchronous, so the test waits for the activity to finish before it reads the
        // users row and the RESULT_OK code.
        TestSupport.waitUntil(nick::isFinishing, 10);
        assertEquals("安全达人", row("users", "memberId", ZHANG).get("nickName"));
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());

        click(mine, R.id.user_info_modify);
        ModifyUserInfoActivity edit = start(ModifyUserInfoActivity.class, started(ModifyUserInfoActivity.class));
        // The edit screen prefills from the profile and already shows the nickname saved above, so
        // the two screens read the same user.
        assertEquals("示范建设工程有限公司", text(edit.getWindow().getDecorView(), R.id.user_info_work_unit));
        assertEquals("安全达人", text(edit.getWindow().getDecorView(), R.id.user_info_nickname));
        edit.findViewById(R.id.user_info_work_unit).performClick();
        // The work unit row opens a dialog fragment tagged "UsetInfoInputDialog", which is not in
        // the fragment manager at once, so the test polls for it.
        TestSupport.waitUntil(() -> edit.getFragmentManager().findFragmentByTag("UsetInfoInputDialog") != null, 5);
        View input = edit.getFragmentManager().findFragmentByTag("UsetInfoInputDialog").getView();
        ((EditText) input.findViewById(R.id.input_edt)).setText("示范化工股份有限公司");
        // Confirming the dialog only fills the form; nothing is sent until user_info_save is
        // clicked below.
        input.findViewById(R.id.confirm).performClick();
        edit.findViewById(R.id.user_info_avatar_row).performClick();
        // A tiny .jpg temp file gives the picker result a real file URI to point at.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // next finds the GET_CONTENT intent queued by the avatar row, and receiveResult answers it
        // with the temp file as the chosen picture.
        shadowOf(edit).receiveResult(next(i -> Intent.ACTION_GET_CONTENT.equals(i.getAction())), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        edit.findViewById(R.id.user_info_save).performClick();
        TestSupport.waitUntil(edit::isFinishing, 10);
        assertEquals("示范化工股份有限公司", row("profiles", "memberId", ZHANG).get("workUnit"));
        // The save updates the existing profile row rather than adding one, so exactly one row
        // remains for ZHANG.
        assertEquals(1, TestSupport.rows("profiles", "memberId", ZHANG).size());
        // A portrait value holding "user/showImg.do?id=" shows that the picture was uploaded and
        // the stored image id written to the user.
        assertTrue(String.valueOf(row("users", "memberId", ZHANG).get("portrait")).contains("user/showImg.do?id="));
    }

    @Test
    public void myCoursesOpenThePlayer() {
        login("13800000003", "wangwu88", null);
        click(mineTab(), R.id.mine_lesson);
        MyCourseActivity courses = start(MyCourseActivity.class, started(MyCourseActivity.class));
        View root = courses.getWindow().getDecorView();
        // The grid is expected to hold three tiles; tiles 1 and 0 are used below.
        RecyclerView grid = list(root, R.id.recyclerView, 3);
        // The grid's top may not sit above the toolbar title's bottom, which checks that the grid
        // is laid out below the title and not under it.
        assertTrue(grid.getTop() >= root.findViewById(R.id.toolbar_title).getBottom());
        assertEquals("孙老师", text(grid.getChildAt(1), R.id.tv_teachers));
        grid.getChildAt(1).performClick();
        Intent player = started(VideoPlayerActivity.class);
        // These extras are what the player is started with from this screen: the source, the
        // member course, the course pack, log type "8" and isValid true.
        assertEquals("MyCourseActivity", player.getStringExtra("from"));
        assertEquals("501", player.getStringExtra("memberCourseId"));
        assertEquals("601", player.getStringExtra("coursePackId"));
        assertEquals("8", player.getStringExtra("logtype"));
        assertTrue(player.getBooleanExtra("isValid", false));
        // The second tile's player must list two lessons.
        lessons(start(VideoPlayerActivity.class, player), 2);
        // the class's tile plays the class's own course (a chapter and its section)
        assertEquals("周老师", text(grid.getChildAt(0), R.id.tv_teachers));
        grid.getChildAt(0).performClick();
        lessons(start(VideoPlayerActivity.class, started(VideoPlayerActivity.class)), 2);
    }

    /**
     * Polls until rv exists, has an adapter and that adapter's item count equals rows, within
     * waitUntil's limit of 10.
     */
    private static void lessons(VideoPlayerActivity player, int rows) {
        View root = player.getWindow().getDecorView();
        TestSupport.waitUntil(() -> root.findViewById(R.id.rv) != null && ((RecyclerView) root.findViewById(R.id.rv)).getAdapter() != null
                && ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount() == rows, 10);
    }

    @Test
    public void myDownloadsPlayAndKeepProgress() {
        login("13800000001", "abc12345", "101");
        // Two downloads are seeded, one for class 101 and one for class 102; with class 101 logged
        // in, the list is expected to show only one row.
        App.getDaoSession().getVideoDownloadEntityDao().insert(new VideoDownloadEntity(null, "101", "d1", "v1", "第一章 安全生产法", 1, 600, 0, 0));
        App.getDaoSession().getVideoDownloadEntityDao().insert(new VideoDownloadEntity(null, "102", "d2", "v2", "别的班级的视频", 1, 600, 0, 0));
        click(mineTab(), R.id.mine_download);
        MyDowloadActivity downloads = start(MyDowloadActivity.class, started(MyDowloadActivity.class));
        View root = downloads.getWindow().getDecorView();
        list(root, R.id.recyclerView, 1).getChildAt(0).performClick();
        Intent play = started(PlayDownloadedVideoActivity.class);
        // A player result of "05:00" for detail d1 is 300 seconds of the 600-second video, so the
        // saved point is 300 and the rate is 300/600 = 50.
        shadowOf(downloads).receiveResult(play, Activity.RESULT_OK, new Intent().putExtra("point", "05:00").putExtra("detailId", "d1"));
        VideoDownloadEntity saved = App.getDaoSession().getVideoDownloadEntityDao().queryBuilder().list().get(0);
        assertEquals(300, saved.playPoint);
        assertEquals(50, saved.playRate);
        // The row text is refreshed from the saved rate, giving 已学50%.
        assertEquals("已学50%", text(list(root, R.id.recyclerView, 1).getChildAt(0), R.id.row_right));
    }

    @Test
    public void collectionsAndWrongQuestions() {
        login("13800000001", "abc12345", "101");
        View mine = mineTab();
        click(mine, R.id.mine_collection);
        // The collection entry goes straight into ChapterExeActivity and passes the collected
        // question ids, including mq2, in "collections".
        Intent practice = started(ChapterExeActivity.class);
        assertEquals("mine_collection", practice.getStringExtra("from"));
        assertTrue(practice.getStringExtra("collections").contains("mq2"));

        click(mine, R.id.mine_error_sub);
        MyErrorSubsActivity errors = start(MyErrorSubsActivity.class, started(MyErrorSubsActivity.class));
        View root = errors.getWindow().getDecorView();
        // The count line totals by type: 1 single + 1 multiple + 1 judgement = 3.
        waitText(root, R.id.tv_counts, "共3题：单选1题，多选1题，判断1题");
        // row_right on the first row removes that wrong question; the single-choice count then
        // drops from 1 to 0 and the mq3 row is deleted.
        list(root, R.id.recyclerView, 3).getChildAt(0).findViewById(R.id.row_right).performClick();
        waitText(root, R.id.tv_counts, "共2题：单选0题，多选1题，判断1题");
        assertNull(row("errorQuestions", "quesId", "mq3"));
    }

    @Test
    public void myScores() {
        login("13800000001", "abc12345", "101");
        click(mineTab(), R.id.mine_score);
        MyScoreActivity score = start(MyScoreActivity.class, started(MyScoreActivity.class));
        View root = score.getWindow().getDecorView();
        // Rank, exam count and average are filled from the server; the wait on the rank line
        // guards the reads that follow.
        waitText(root, R.id.class_order_num, "第2名");
        assertEquals("考试次数\n2", text(root, R.id.tv_1));
        assertEquals("平均分\n72", text(root, R.id.tv_3));
        // The second score row shows its score and its pass label together.
        assertEquals("86分 及格", text(list(root, R.id.recyclerView, 2).getChildAt(1), R.id.row_right));
    }

    @Test
    public void signUpForAClass() {
        login("13800000001", "abc12345", "101");
        SignupActivity signup = start(SignupActivity.class, new Intent());
        View root = signup.getWindow().getDecorView();
        // Tapping the first class's linearLayout turns the same activity into the form, so the
        // test waits for et_name to appear.
        list(root, R.id.recyclerView, 3).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        TestSupport.waitUntil(() -> signup.findViewById(R.id.et_name) != null, 5);
        assertEquals("报名", text(root, R.id.toolbar_title));
        ((EditText) signup.findViewById(R.id.et_name)).setText("张三");
        ((EditText) signup.findViewById(R.id.et_cardId)).setText("110101199003074514");
        ((TextView) signup.findViewById(R.id.auto_complete)).setText("示范建设公司");
        // The position picker is a popup window, not a dialog, so it is read through the
        // application's latest popup.
        signup.findViewById(R.id.tv_position).performClick();
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the third of four positions writes its text into tv_position; the saved row
        // later holds its code "03".
        list(pop, R.id.recyclerView, 4).getChildAt(2).findViewById(R.id.tv_unit).performClick();
        assertEquals("专职安全员", text(root, R.id.tv_position));
        signup.findViewById(R.id.button).performClick();
        // A successful submit switches the toolbar title of the same activity to 机构审核.
        waitText(root, R.id.toolbar_title, "机构审核");
        // String.valueOf and the ".0" strip make a numeric 1 and a 1.0 compare equal to "1".
        assertEquals("1", String.valueOf(row("registrations", "memberId", ZHANG, "classId", "701").get("auditStatus")).replace(".0", ""));
        assertEquals("03", row("registrations", "memberId", ZHANG, "classId", "701").get("jobCode"));
    }

    @Test
    public void customerServiceArchivesAndFeedback() {
        login("13800000001", "abc12345", "101");
        View mine = mineTab();
        click(mine, R.id.kefu);
        ContactUsActivity service = start(ContactUsActivity.class, started(ContactUsActivity.class));
        assertEquals("在线客服", text(service.getWindow().getDecorView(), R.id.toolbar_title));
        // webView1 is a container whose first child is the WebView that loads the service page.
        WebView web = (WebView) ((android.view.ViewGroup) service.findViewById(R.id.webView1)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/custService/#/"));
        click(mine, R.id.ruzhu);
        // ruzhu reuses ContactUsActivity with a url extra ending in the caller's memberId.
        assertTrue(started(ContactUsActivity.class).getStringExtra("url").endsWith("memberId=" + ZHANG));

        click(mine, R.id.feedback);
        FeedbackActivity feedback = start(FeedbackActivity.class, started(FeedbackActivity.class));
        RadioGroup types = feedback.findViewById(R.id.feedback_types);
        // The feedback types load from the server as five radio buttons; checking the third one is
        // what gives the problemType asserted below.
        TestSupport.waitUntil(() -> types.getChildCount() == 5, 10);
        types.check(types.getChildAt(2).getId());
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("第三章学时没有记上");
        feedback.findViewById(R.id.submit).performClick();
        waitToast("提交成功");
        assertTrue(feedback.isFinishing());
        assertEquals("学时记录不准确", row("feedbacks", "memberId", ZHANG).get("problemType"));
        assertEquals("第三章学时没有记上", row("feedbacks", "memberId", ZHANG).get("content"));
    }

    @Test
    public void settingsShowWeChatAboutAndLogOut() {
        login("13800000001", "abc12345", "101");
        click(mineTab(), R.id.mine_setting);
        SettingActivity setting = start(SettingActivity.class, started(SettingActivity.class));
        View root = setting.getWindow().getDecorView();
        assertEquals("当前版本 v1.0.0", text(root, R.id.cur_version));
        setting.findViewById(R.id.version).performClick();
        waitToast("已经是最新版本了");
        // bind_tv fills with the bound account's name once it has loaded from the server.
        waitText(root, R.id.bind_tv, "三丰");
        setting.findViewById(R.id.bind).performClick();
        SocialAccountsActivity social = start(SocialAccountsActivity.class, started(SocialAccountsActivity.class));
        social.findViewById(R.id.wx).performClick();
        // Confirming the unbind dialog empties the stored openid and switches the label to 未绑定.
        dialog(social, UnbindSocialAccountDialog.class).getView().findViewById(R.id.unbind_sure).performClick();
        waitText(social.getWindow().getDecorView(), R.id.tv, "未绑定");
        assertEquals("", row("users", "memberId", ZHANG).get("openid"));
        setting.findViewById(R.id.about_us).performClick();
        assertNotNull(started(AboutUsActivity.class));
        // regist_login logs out: it shows a toast, starts HomeActivity and clears the local login
        // state.
        setting.findViewById(R.id.regist_login).performClick();
        waitToast("退出成功");
        assertNotNull(started(HomeActivity.class));
        assertEquals("", LocalModle.getMemberId());
        assertFalse(LocalModle.isLogin());
        // The logout log row is written asynchronously, so the test polls for it.
        TestSupport.waitUntil(() -> row("logoutLogs", "memberId", ZHANG) != null, 10);
    }
}
