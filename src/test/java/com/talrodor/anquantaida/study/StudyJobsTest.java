/*
 * Drives each class-student study job end to end under Robolectric, mostly starting from the study
 * tab and following the intents each screen actually fires, fetched with started(...) and brought
 * up with start(...). After the clicks, each test checks the UI, the backend's tables through
 * TestSupport.rows, and often the local greenDAO tables through App.getDaoSession. The base setup
 * logs in ZHANG with class student 101 before every test; tests that need another class call login
 * again before opening the tab. Toasts are read through ShadowToast, and camera results come from
 * takePicture, shared by the two face-photo tests.
 */
package com.talrodor.anquantaida.study;

import static com.talrodor.anquantaida.server.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dao.OrderSubEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dialogFragment.BindStudyCardDialog;
import com.talrodor.anquantaida.ui.activity.CertificateDetailsActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.FaceClassTableActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.HumanCertiForActivity;
import com.talrodor.anquantaida.ui.activity.InteractActivity;
import com.talrodor.anquantaida.ui.activity.KungFuActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;
import com.talrodor.anquantaida.ui.activity.live.LiveBroadcastListActivity;
import com.talrodor.anquantaida.ui.activity.live.LiveInfoActivity;
import com.talrodor.anquantaida.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

/** One test per class-student study job, each from the screen the job starts on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyJobsTest extends StudyTestBase {

    @Test
    public void dashboardUploadsTheQueuedPlayLogShowsTheProgressAndBindsAStudyCard() {
        // the class asks for a study card, and a card to bind (both set by the test; the seed holds no card)
        TestSupport.put("classes", "classId", map("classId", "1", "study_card_switch", true));
        // The card number stored here is the one typed into the bind dialog later, so the binding
        // has a matching row to accept.
        TestSupport.put("studyCards", "cardNo", map("cardNo", "8888000011112222"));
        // The play log is written to the local greenDAO table before the tab exists, so the
        // dashboard finds it already queued.
        VideoPlayLogEntity log = new VideoPlayLogEntity();
        log.playType = 3;
        log.classStuId = "101";
        log.memberId = ZHANG;
        log.logType = "1";
        log.stuHourDetailId = "s10111";
        log.playStartPoint = 0;
        // The watched span is the end point minus the start point, 675 - 0 = 675 s, and the end
        // time lies 675 s after the start time as well.
        log.playEndPoint = 675;
        log.playStartTime = "2024-06-01 09:00:00";
        log.playEndTime = "2024-06-01 09:11:15";
        App.getDaoSession().getVideoPlayLogEntityDao().insert(log);
        // Opening the tab is what sends the queued log; until then it exists only in the local
        // table.
        View tab = studyTab();
        // 2.0 class hours in the class, a quarter hour (half of a 1350 s video) watched: 12 %
        TestSupport.waitUntil(() -> ((ProgressBar) tab.findViewById(R.id.progress)).getProgress() == 12, 10);
        assertEquals("2.0", text(tab, R.id.total_hours));
        // One server row for class student 101 plus an empty local table shows the log was moved,
        // not copied.
        assertEquals(1, TestSupport.rows("videoLogs", "classStuId", "101").size());
        assertEquals(0, App.getDaoSession().getVideoPlayLogEntityDao().loadAll().size());
        // The tab view's context is the hosting HomeActivity, cast to reach its fragment managers.
        HomeActivity home = (HomeActivity) tab.getContext();
        // The bind dialog is looked up through the platform getFragmentManager, not the support
        // manager used for the tab fragments.
        TestSupport.waitUntil(() -> home.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BindStudyCardDialog), 10);
        View card = home.getFragmentManager().getFragments().stream().filter(f -> f instanceof BindStudyCardDialog).findFirst().get().getView();
        ((EditText) card.findViewById(R.id.bind_card_input)).setText("8888000011112222");
        card.findViewById(R.id.bind_card_sure).performClick();
        TestSupport.waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 10);
        // the two refreshes (on resume and after the upload) asked once, and the binding closed it
        home.getFragmentManager().executePendingTransactions();
        assertTrue(home.getFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BindStudyCardDialog));
        // the raised kung-fu value pops up (on the refresh, once a process, and on each later visit)
        home.selectTab(1);
        KungFuActivity kungFu = start(KungFuActivity.class, started(KungFuActivity.class));
        assertEquals("已参加考试0次，超过了80%的学员", text(kungFu.getWindow().getDecorView(), R.id.kung_fu_count));
        // the next visit's refresh asks for no card again
        View again = studyTab();
        TestSupport.waitUntil(() -> "2.0".equals(text(again, R.id.total_hours)), 10);
        HomeActivity next = (HomeActivity) again.getContext();
        // The same flush as above, on the new activity, before asserting that no dialog is
        // present.
        next.getFragmentManager().executePendingTransactions();
        assertTrue(next.getFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BindStudyCardDialog));
    }

    @Test
    public void videoStudyOpensThePlayerWhoseClockReachesTheQuizPoint() throws Exception {
        click(studyTab().findViewById(R.id.video_study));
        Intent play = started(VideoPlayerActivity.class);
        assertEquals("HomeFragment", play.getStringExtra("from"));
        VideoPlayerActivity player = start(VideoPlayerActivity.class, play);
        View root = player.getWindow().getDecorView();
        // chapter 1 opened with its two sections, chapter 2 shut
        TestSupport.waitUntil(() -> count(root, R.id.rv) == 4, 10);
        // Row 0 is the chapter 1 header, so row 1 is its first section.
        clickRow(root, R.id.rv, 1);
        // The click goes through the activity instead of the decor view, since this button sits in
        // the player's own layout.
        click(player.findViewById(R.id.not_wifi_start_play)); // not on Wi-Fi: the size panel asks first
        Intent quiz = null;
        // Each pass advances both the looper's clock and wall time by about a second, so a timer
        // running on either one reaches the quiz point; ten passes bound the wait.
        for (int s = 0; s < 10 && quiz == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).idle();
            quiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity has already consumed the intent, so any activity other than
            // InteractActivity is dropped and the loop keeps polling.
            if (quiz != null && !InteractActivity.class.getName().equals(quiz.getComponent().getClassName())) quiz = null;
        }
        // If no quiz started within the ten passes, quiz is still null and this line throws,
        // failing the test.
        assertEquals("s10111", quiz.getStringExtra("stuHourDetailId"));
        InteractActivity interact = start(InteractActivity.class, quiz);
        clickRow(interact.getWindow().getDecorView(), R.id.recycle, 0);
        click(interact.findViewById(R.id.next_right));
        // Result code 100 is what a right answer returns, unlike the 200 checked for a wrong one
        // in StudyRulesTest.
        assertEquals(100, shadowOf(interact).getResultCode());
        // A right answer leaves exactly one interaction log in the local table.
        assertEquals(1, App.getDaoSession().getInteractLogEntityDao().loadAll().size());
    }

    @Test
    public void orderPracticeKeepsThePlaceAndLogsEachAnswer() {
        // Still logged in as ZHANG with class 101 here; this shows that class's rate before the
        // switch.
        View three = studyTab(); // 张三's three-posts class gets its bank too
        TestSupport.waitUntil(() -> "1/3".equals(text(three, R.id.order_rate)), 10);
        // The third argument "1" makes class 103 a human-society class, so the tab holds
        // HumanSocietyFragment.
        login(LI, "103", "1");
        View tab = studyTab();
        TestSupport.waitUntil(() -> "1/3".equals(text(tab, R.id.order_rate)), 10);
        click(tab.findViewById(R.id.order_study));
        ChapterExeActivity exe = start(ChapterExeActivity.class, started(ChapterExeActivity.class));
        View root = exe.getWindow().getDecorView();
        TextView title = root.findViewById(R.id.test_title);
        // getTextSize is in pixels; dividing by scaledDensity turns it back into sp, which must be
        // 16 within 0.01.
        assertEquals(16f, title.getTextSize() / title.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        clickRow(root, R.id.recycle, 0); // 110: wrong, 119 is right
        assertEquals("1", text(root, R.id.rl_tv_cha));
        assertEquals("B", text(root, R.id.tv2));
        click(root.findViewById(R.id.next));
        // The practice place is stored under the class student id "103"; after one answer and next
        // it points at position 2.
        OrderSubEntity saved = App.getDaoSession().getOrderSubEntityDao().load("103");
        assertEquals(2, saved.position);
        // quesStatus 0 records that the first answer was wrong.
        assertEquals(0, App.getDaoSession().getAnswerLogEntityDao().loadAll().get(0).quesStatus);
        studyTab(); // back on the dashboard the logged answer is sent and the local log cleared
        // Both conditions must hold together: one answer row on the server for LI and none left
        // locally.
        TestSupport.waitUntil(() -> TestSupport.rows("answerLogs", "memberId", LI).size() == 1
                && App.getDaoSession().getAnswerLogEntityDao().count() == 0, 10);
    }

    @Test
    public void onlineExamIsTakenAndScoredByTheServer() {
        View tab = studyTab();
        click(tab.findViewById(R.id.online_test));
        HomeActivity home = (HomeActivity) tab.getContext();
        // The exam notice is a support dialog fragment found by its tag; its right button confirms
        // and starts the exam.
        DialogFragment notice = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("sureonlie");
        click(notice.getView().findViewById(R.id.right));
        OnlineExamActivity exam = start(OnlineExamActivity.class, started(OnlineExamActivity.class));
        View root = exam.getWindow().getDecorView();
        click(root.findViewById(R.id.tv_exam_start));
        TestSupport.waitUntil(() -> "1/3".equals(text(root, R.id.tv_exam_index)), 10);
        // Question one is answered by a single row, question two by three rows, and question three
        // by row 1.
        clickRow(root, R.id.recycle, 0);          // a
        click(root.findViewById(R.id.next));
        clickRow(root, R.id.recycle, 0);          // a b c
        clickRow(root, R.id.recycle, 1);
        clickRow(root, R.id.recycle, 2);
        click(root.findViewById(R.id.next));
        clickRow(root, R.id.recycle, 1);          // 错误: wrong
        click(root.findViewById(R.id.tv_exam_submit));
        TestSupport.waitUntil(() -> text(root, R.id.tv_exam_result).startsWith("本次得分"), 10);
        // Two right answers out of three at equal weight give 200 / 3, which matches the asserted
        // 67.
        assertEquals("本次得分：67分，考试合格", text(root, R.id.tv_exam_result));
        // The stored score is read as a Number and cut to an int so that a floating value still
        // compares as "67".
        assertEquals("67", String.valueOf(((Number) TestSupport.rows("onlineExamScores", "classStuId", "101").get(0).get("examScore")).intValue()));
        // The last-score line is refreshed separately after the submit, so it is waited on by
        // itself.
        TestSupport.waitUntil(() -> "上次成绩：67".equals(text(root, R.id.tv_exam_last)), 10);
        // After this attempt, the rule text ends with the remaining attempt count, 2.
        assertTrue(text(root, R.id.tv_exam_rule).endsWith("剩余考试次数：2"));
    }

    @Test
    public void graduationExamShowsTheOptionsOfItsChoiceQuestions() {
        // Class 103 is a human-society class; its mock_test button opens the graduation exam
        // through the same notice dialog.
        login(LI, "103", "1");
        View tab = studyTab();
        click(tab.findViewById(R.id.mock_test));
        DialogFragment notice = (DialogFragment) ((HomeActivity) tab.getContext()).getSupportFragmentManager().findFragmentByTag("sureonlie");
        click(notice.getView().findViewById(R.id.right));
        OnlineExamActivity exam = start(OnlineExamActivity.class, started(OnlineExamActivity.class));
        View root = exam.getWindow().getDecorView();
        click(root.findViewById(R.id.tv_exam_start));
        TestSupport.waitUntil(() -> "1/3".equals(text(root, R.id.tv_exam_index)), 10);
        // Four rows, one per option, shows the choice question's options were parsed and listed.
        assertEquals(4, count(root, R.id.recycle)); // a.110 b.119 c.120 d.122
        clickRow(root, R.id.recycle, 1);
        // Picking an option sends that answer to the server at once, before any submit, as the
        // quesAnswerS row shows.
        TestSupport.waitUntil(() -> TestSupport.rows("onlineExamAnswers", "classStuId", "103", "quesAnswerS", "b").size() == 1, 10);
        click(root.findViewById(R.id.tv_exam_submit));
        TestSupport.waitUntil(() -> text(root, R.id.tv_exam_result).endsWith("考试不合格"), 10);
    }

    /** Camera stand-in: writes a noisy JPEG where the capture intent asked for it and returns RESULT_OK. */
    public static void takePicture(TakePhoeoActivity a, String tag) throws Exception {
        // Without both the camera permission and the camera feature, the activity would not fire
        // the capture intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        click(a.findViewById(R.id.take_photo));
        // The capture intent carries an action instead of an activity class, and that action is
        // asserted next.
        Intent capture = started(null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        // Seed 1 makes the noise the same on every run; OR with 0xff000000 keeps each pixel opaque
        // over a random 24-bit colour.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) bmp.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
        File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null, so the file falls back to a Pictures folder under
        // the internal files dir.
        if (dir == null) dir = new File(a.getFilesDir(), "Pictures");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(new File(dir, tag + ".jpg"))) {
            out.write(jpeg.toByteArray());
        }
        // The camera's answer is delivered by calling onActivityResult directly, with request code
        // 0, RESULT_OK and no data intent.
        a.onActivityResult(0, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> true, 1);
    }

    @Test
    public void faceClassSignInAfterTheFacePhoto() throws Exception {
        View tab = studyTab();
        TestSupport.waitUntil(() -> tab.findViewById(R.id.check_table_tv).getVisibility() == View.VISIBLE, 10);
        click(tab.findViewById(R.id.check_table_tv));
        FaceClassTableActivity table = start(FaceClassTableActivity.class, started(FaceClassTableActivity.class));
        View root = table.getWindow().getDecorView();
        // Two rows of face classes must be listed before a row is clicked.
        TestSupport.waitUntil(() -> count(root, R.id.rv) == 2, 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9090);
        here.setLongitude(116.3970);
        // The permission and the GPS last-known location are set before the row click, so the
        // sign-in has a position to send.
        shadowOf((LocationManager) table.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        clickRow(root, R.id.rv, 0);
        Intent photo = started(TakePhoeoActivity.class);
        // The face photo is taken for the face class id taken from the clicked row.
        assertEquals("fc101", photo.getStringExtra("examId"));
        takePicture(start(TakePhoeoActivity.class, photo), "faceclass");
        TestSupport.waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10);
        // signType 1 is the value the sign-in stores after the face photo.
        assertEquals("1", String.valueOf(((Number) TestSupport.rows("faceSigns", "classStuId", "101").get(0).get("signType")).intValue()));
    }

    @Test
    public void loginPhotoBecomesTheMembersReferencePhoto() throws Exception {
        // Class 102 with "0" is a three-posts class.
        login(LI, "102", "0");
        // The "from" and "bean" extras make the photo screen act as the step after login, with the
        // saved login entity as JSON.
        TakePhoeoActivity a = start(TakePhoeoActivity.class, new Intent().putExtra("from", "LoginActivity").putExtra("bean", GsonUtil.parseTypeToString(LocalModle.getLocalEntity())));
        takePicture(a, "login");
        TestSupport.waitUntil(() -> TestSupport.rows("facePhotos", "memberId", LI).size() == 1, 10);
        // photoType 1 marks the stored photo as the member's reference photo.
        assertEquals("1", String.valueOf(((Number) TestSupport.rows("facePhotos", "memberId", LI).get(0).get("photoType")).intValue()));
    }

    @Test
    public void certificateListOpensTheDetail() {
        click(studyTab().findViewById(R.id.iv_xueshizhengming));
        HumanCertiForActivity list = start(HumanCertiForActivity.class, started(HumanCertiForActivity.class));
        View root = list.getWindow().getDecorView();
        TestSupport.waitUntil(() -> "考核合格".equals(text(root, R.id.tv_proof_status)), 10);
        click(root.findViewById(R.id.tv_proof_look));
        CertificateDetailsActivity detail = start(CertificateDetailsActivity.class, started(CertificateDetailsActivity.class));
        TestSupport.waitUntil(() -> "证书编号： XS2024101".equals(text(detail.getWindow().getDecorView(), R.id.tv_cer_num)), 10);
        // Waits longer, 15 s, for image loading to replace the placeholder with a
        // TransitionDrawable.
        TestSupport.waitUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.im_picture)).getDrawable() instanceof android.graphics.drawable.TransitionDrawable, 15);
    }

    @Test
    public void liveListOpensTheLiveThatIsOnAirAndLogsTheWatch() {
        click(studyTab().findViewById(R.id.iv_live));
        LiveBroadcastListActivity list = start(LiveBroadcastListActivity.class, started(LiveBroadcastListActivity.class));
        View root = list.getWindow().getDecorView();
        // Two live rows must be listed before row 0 is clicked.
        TestSupport.waitUntil(() -> count(root, R.id.recyclerView) == 2, 10);
        clickRow(root, R.id.recyclerView, 0);
        Intent info = started(LiveInfoActivity.class);
        // Built with its own controller instead of start(...) so the test can later drive pause,
        // stop and destroy; setClass points the intent at the activity.
        org.robolectric.android.controller.ActivityController<LiveInfoActivity> c = org.robolectric.Robolectric.buildActivity(LiveInfoActivity.class,
                info.setClass(RuntimeEnvironment.getApplication(), LiveInfoActivity.class)).setup();
        click(c.get().findViewById(R.id.tv_live_enter));
        TestSupport.waitUntil(() -> "正在观看".equals(text(c.get().getWindow().getDecorView(), R.id.tv_live_enter)), 10);
        // Ending the activity's lifecycle is what sends the watch log that the next line waits
        // for.
        c.pause().stop().destroy();
        TestSupport.waitUntil(() -> TestSupport.rows("liveLogs", "liveId", "lv1").size() == 1, 10);
    }
}
