/*
 * Robolectric tests, built on HomeTestBase, that each start one home-tab screen against the local
 * backend and follow a single job to its end. The jobs are notices, public courses, games, an
 * association's videos and exam, the knowledge contest, sharing, PC login by scanned code, the
 * exam-prep web page, activating and taking mock exams, and orders. Each test drives views with
 * clicks and list picks. It then checks a launched intent's extras, a dialog or toast text, or
 * rows read back with TestSupport.rows. Some tests insert their own rows with TestSupport.put
 * before acting. Tests that call login switch the member, while the others expect their rows under
 * ZHANG.
 */
package com.talrodor.anquantaida.home;

import static com.talrodor.anquantaida.server.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.dialogFragment.MockExamInfoDialog;
import com.talrodor.anquantaida.dialogFragment.SharePicDialog;
import com.talrodor.anquantaida.dialogFragment.SharePlatformDialog;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.ui.activity.CompetitionEntranceActivity;
import com.talrodor.anquantaida.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.anquantaida.ui.activity.GameListActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.KnowledgeContestActivity;
import com.talrodor.anquantaida.ui.activity.KnowledgeContestExeActivity;
import com.talrodor.anquantaida.ui.activity.MockExerciseActivity;
import com.talrodor.anquantaida.ui.activity.MockZhuAnInfoActivity;
import com.talrodor.anquantaida.ui.activity.MyOrdersActivity;
import com.talrodor.anquantaida.ui.activity.NoticeActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamAllPepleActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.anquantaida.ui.activity.PublicLessonActivity;
import com.talrodor.anquantaida.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.SelectedExamTypeActivity;
import com.talrodor.anquantaida.ui.activity.TrainingNoticeActivity;
import com.talrodor.anquantaida.ui.activity.VideoAndExaActivity;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.ui.activity.ZhuAnShiActivity;
import com.talrodor.anquantaida.ui.fragment.NewHomeFragment;
import com.talrodor.anquantaida.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** One test per home tab job, each from the screen the job starts on. */
public class HomeJobsTest extends HomeTestBase {

    @Test
    public void homeShowsNoticesCoursesGamesAndPinnedActivities() {
        View home = host(NewHomeFragment.newInstance("")).getView();
        // A single wait holds until all four lists have their expected counts, so no click lands
        // on a list that is still loading.
        TestSupport.waitUntil(() -> count(home, R.id.rv_notice) == 3 && count(home, R.id.rv) == 2
                && count(home, R.id.rv_game) == 2 && count(home, R.id.rv_activity) == 3, 10);
        clickRow(home, R.id.rv_notice, 0); // newest first
        assertEquals("http://127.0.0.1:8090/notice/n2.html", started(WebviewActivity.class).getStringExtra("url"));
        LocalModle.LoginOut(); // login gate: a logged-out tap on messages gets the login prompt
        HomeActivity main = start(HomeActivity.class, new Intent());
        click(main.findViewById(R.id.msg));
        // LoginOptionDialog lives in the framework (android.app) fragment manager, not the support
        // one; get() fails the test if no such dialog was shown.
        android.app.Fragment gate = main.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginOptionDialog).findFirst().get();
        click(gate.getView().findViewById(R.id.confirm));
        // Confirming the login prompt must launch the password login screen.
        started(PasswordLoginActivity.class);
    }

    @Test
    public void noticeListOpensTheNotice() {
        TrainingNoticeActivity a = start(TrainingNoticeActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // Four notices load and row 1 opens n3; a query that no notice matches must then empty the
        // list.
        waitCount(root, R.id.recyclerView, 4);
        clickRow(root, R.id.recyclerView, 1);
        assertEquals("http://127.0.0.1:8090/notice/n3.html", started(WebviewActivity.class).getStringExtra("url"));
        ((androidx.appcompat.widget.SearchView) root.findViewById(R.id.searchView)).setQuery("无此通知", true);
        // setQuery with submit set to true runs the search, so an empty result is expected for
        // text that no notice contains.
        waitCount(root, R.id.recyclerView, 0);
    }

    @Test
    public void messageCentreShowsTheSystemMessages() {
        NoticeActivity a = start(NoticeActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // The view is checked for null before counting because the list may not be inflated yet
        // when polling starts.
        TestSupport.waitUntil(() -> root.findViewById(R.id.recyclerView) != null && count(root, R.id.recyclerView) == 1, 10);
    }

    @Test
    public void publicCourseIsPlayedAndItsPointLogged() {
        // The test logs in over Retrofit directly and stores the token, so the course calls below
        // run as a signed-in member; blockingFirst waits for the login response.
        LocalModle.setToken(RetrofitFactory.getInstance().loginByPassword("13800000001", "abc12345").blockingFirst().data.token);
        List<Map<String, Object>> rows = TestSupport.rows("publicCourses");
        // The course rows held by the backend are handed to the lesson screen as JSON in the
        // data_lesson_list extra.
        String json = GsonUtil.parseTypeToString(rows);
        PublicLessonActivity lessons = start(PublicLessonActivity.class, new Intent().putExtra("data_lesson_list", json));
        clickRow(lessons.getWindow().getDecorView(), R.id.rv, 0);
        Intent play = started(PlayDownloadedVideoActivity.class);
        PlayDownloadedVideoActivity player = start(PlayDownloadedVideoActivity.class, play);
        // Advancing the main looper by 20 seconds plays the video for that long. The logged point
        // must then lie between 19 and 21, which allows a second of timing slack either way.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        player.onBackPressed();
        // receiveResult delivers the player's result intent to the lesson list as if the player
        // had returned to it; the log row is then awaited.
        shadowOf(lessons).receiveResult(play, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        TestSupport.waitUntil(() -> !TestSupport.rows("publicVideoLogs", "detailId", "pub-1", "memberId", ZHANG).isEmpty(), 10);
        long point = ((Number) TestSupport.rows("publicVideoLogs", "detailId", "pub-1").get(0).get("currentPoint")).longValue();
        assertTrue("point " + point, point >= 19 && point <= 21);
    }

    @Test
    public void gameOpensInTheWebViewAndBothEndsAreLogged() {
        GameListActivity a = start(GameListActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // Three games load, and row 0 is g1, whose page URL must reach the web view.
        waitCount(root, R.id.rv, 3);
        clickRow(root, R.id.rv, 0);
        Intent game = started(WebviewActivity.class);
        assertEquals("http://127.0.0.1:8090/game/g1.html", game.getStringExtra("url"));
        // Returning from the web view, even as cancelled, must log the game's end. Together with
        // the start log that makes two g1 rows for ZHANG, and exactly one of them has playType 1.
        shadowOf(a).receiveResult(game, Activity.RESULT_CANCELED, null);
        TestSupport.waitUntil(() -> TestSupport.rows("gameLogs", "gameId", "g1", "memberId", ZHANG).size() == 2, 10);
        assertEquals(1, TestSupport.rows("gameLogs", "gameId", "g1", "playType", "1").size());
    }

    @Test
    public void associationActivityListsItsVideosWithProgress() {
        // The test switches to ZHAO with an empty employee id; the id is set to 301 just before
        // the exam, and the attempt is then recorded under it.
        login(ZHAO, "");
        VideoAndExaActivity a = start(VideoAndExaActivity.class, new Intent()
                .putExtra("Sx_id", "544a646d-75f0-11e9-b5be-d094660ce648").putExtra("activityContent", "商协会员单位安全学习与考试"));
        View root = a.getWindow().getDecorView();
        waitCount(root, R.id.rv, 2);
        // Tapping video_list_done must narrow the two video rows to one.
        click(root.findViewById(R.id.video_list_done));
        assertEquals(1, count(root, R.id.rv)); // sx-1 watched 58 of 60 s
        LocalModle.setdeptEmpId("301");
        click(root.findViewById(R.id.toolbar_right)); // 考试: the activity's exam
        Intent exam = started(OnlineExamAllPepleActivity.class);
        assertEquals("544a646d-75f0-11e9-b5be-d094660ce648", exam.getStringExtra("activityId"));
        OnlineExamAllPepleActivity e = start(OnlineExamAllPepleActivity.class, exam);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE)); // 考试须知 → 开始考试
        View paper = e.getWindow().getDecorView();
        waitCount(paper, R.id.recycle, 2);
        clickRow(paper, R.id.recycle, 0); // 802 判断：正确
        click(paper.findViewById(R.id.next));
        clickRow(paper, R.id.recycle, 2); // 804 单选：c (b is right)
        click(paper.findViewById(R.id.end_test));
        // Two questions with one right and one wrong give 50 points and one wrong answer, which is
        // exactly the dialog text.
        assertEquals("得分：50分，错题：1道", shadowOf(dialog()).getMessage().toString());
        // The attempt is stored under exam 603 for employee 301, although the intent carried the
        // activity id.
        assertEquals(1, TestSupport.rows("examRecords", "examId", "603", "deptEmpId", "301").size());
    }

    @Test
    public void contestEntrancePicksAreaAndUnitThenShowsTheContest() {
        CompetitionEntranceActivity a = start(CompetitionEntranceActivity.class, new Intent().putExtra("from", "home"));
        // clickForList opens the area picker; two picks, rows 1 and then 0, choose the province
        // and then the city.
        clickForList(a.findViewById(R.id.tv_name));
        pick(1);
        pick(0); // 江苏省 南京市
        click(a.findViewById(R.id.tv_time));
        pick(0); // 应急管理局
        click(a.findViewById(R.id.btn_action));
        Intent contest = started(KnowledgeContestActivity.class);
        // The contest entry row must record the chosen unit as deptId_1 c1, along with the codes
        // and names of the city and province picked above.
        Map<String, Object> entry = TestSupport.rows("contestEntries", "memberId", ZHANG).get(0);
        assertEquals("c1", entry.get("deptId_1"));
        assertEquals("320100 南京市 320000 江苏省", entry.get("cityCode") + " " + entry.get("cityName") + " " + entry.get("provinceCode") + " " + entry.get("provinceName"));
        KnowledgeContestActivity k = start(KnowledgeContestActivity.class, contest);
        TextView time = k.findViewById(R.id.tv_time);
        // Before starting, the contest screen must show three answers left for today.
        TestSupport.waitUntil(() -> time.getText().toString().contains("今日剩余答题次数：3"), 10);
        click(k.findViewById(R.id.btn_action));
        KnowledgeContestExeActivity e = start(KnowledgeContestExeActivity.class, started(KnowledgeContestExeActivity.class));
        View paper = e.getWindow().getDecorView();
        // The test waits for four option rows; option row 1 is then chosen on both questions,
        // which is right on the first and wrong on the second.
        waitCount(paper, R.id.recycle, 4);
        clickRow(paper, R.id.recycle, 1); // 119: right
        click(paper.findViewById(R.id.next));
        clickRow(paper, R.id.recycle, 1); // 错误: wrong
        click(paper.findViewById(R.id.end_test));
        // One right answer earns 10 points, today's remaining count drops from 3 to 2, and the
        // total reads 60.
        assertEquals("答对1题，获得10积分\n今日剩余答题次数：2    累计积分：60", shadowOf(dialog()).getMessage().toString());
        // The stored answer row for today's date holds the same 10 points.
        assertEquals(10L, ((Number) TestSupport.rows("contestAnswers", "memberId", ZHANG, "day", java.time.LocalDate.now().toString()).get(0).get("integral")).longValue());
    }

    /** The poster goes to WeChat friends; WeChat is not installed, so the share fails and is not counted. */
    @Test
    public void sharedPosterIsRefusedAndNotCounted() {
        NewHomeFragment f = host(NewHomeFragment.newInstance(""));
        click(f.getView().findViewById(R.id.img_fenxiang));
        click(dialog(f.getActivity(), SharePicDialog.class).getView().findViewById(R.id.share_pic_share));
        click(dialog(f.getActivity(), SharePlatformDialog.class).getView().findViewById(R.id.share_wx));
        // The failure toast must appear, and no shareLogs row may be written.
        waitToast("分享失败");
        assertTrue(TestSupport.rows("shareLogs").isEmpty());
    }

    @Test
    public void scannedCodeConfirmsThePcLogin() {
        // The data extra is the scanned code text; it must match the qrstr of a qrCodes row.
        ConfirmPCLoginActivity a = start(ConfirmPCLoginActivity.class, new Intent().putExtra("data", "pclogin-7f3a9c"));
        click(a.findViewById(R.id.btn_action));
        // The screen finishing marks the confirmation as done, after which the code's row must
        // name ZHANG as its member.
        TestSupport.waitUntil(a::isFinishing, 10);
        Map<String, Object> qr = TestSupport.rows("qrCodes", "qrstr", "pclogin-7f3a9c").get(0);
        assertEquals(ZHANG, qr.get("memberId"));
    }

    @Test
    public void examPrepZoneLoadsItsPage() {
        View home = host(NewHomeFragment.newInstance("")).getView();
        click(home.findViewById(R.id.zhuanshi));
        Intent zone = started(ZhuAnShiActivity.class);
        ZhuAnShiActivity a = start(ZhuAnShiActivity.class, zone);
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webView1)).getChildAt(0);
        // classify=10 is accepted only when followed by & or at the very end, so a value such as
        // classify=100 would not match.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("classify=10&") || shadowOf(web).getLastLoadedUrl().endsWith("classify=10"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("memberId=" + ZHANG));
        String page = shadowOf(web).getLastLoadedUrl();
        // Calling the client's shouldOverrideUrlLoading directly acts as the page following a
        // link. The loaded page must stay the same, and an intent carrying the outside URL must be
        // started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page.html");
        assertEquals(page, shadowOf(web).getLastLoadedUrl()); // an outside link opens in the browser
        assertEquals("https://elsewhere.example/page.html", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** 激活码激活 in the buy-or-activate choice, with the card typed in. */
    private static void activate(String cardPwd) {
        // Index 1 of the buy-or-activate choice is activation, and the card dialog that follows
        // has an EditText as its view.
        pick(1);
        AlertDialog cardDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(cardDialog).getView()).setText(cardPwd);
        // Pressing the positive button submits the typed card.
        cardDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void paidMockExamIsActivatedOnlyByAKnownCard() {
        SelectedExamTypeActivity a = start(SelectedExamTypeActivity.class, new Intent());
        // Five fields are filled before confirming: qualification type, job, action, exam type and
        // area, where the area takes two picks.
        clickForList(a.findViewById(R.id.ll_qualification_type));
        pick(1); // 特种作业人员
        click(a.findViewById(R.id.ll_job_type));
        pick(0);
        click(a.findViewById(R.id.ll_action_type));
        pick(0);
        click(a.findViewById(R.id.ll_exam_type));
        pick(1); // 正式模拟: paid
        click(a.findViewById(R.id.ll_address));
        pick(1);
        pick(0);
        click(a.findViewById(R.id.confirm));
        activate("ACT-2024-0001"); // the seed holds no unused card
        waitToast("激活码不存在");
        // A refused card must not create any exam for the member.
        assertTrue(TestSupport.rows("memberExams", "memberId", ZHANG).isEmpty());
        // a card sold to the member: set by the test
        TestSupport.put("activationCards", null, map("cardPwd", "TEST-CARD-04", "qualTypeCode", "04", "used", false));
        // Confirming again reopens the buy-or-activate choice, this time for the card inserted
        // above.
        click(a.findViewById(R.id.confirm));
        activate("TEST-CARD-04");
        waitToast("激活成功");
        // On success the screen closes, and exactly one exam of qualification 04 with examType 1
        // must exist.
        assertTrue(a.isFinishing());
        List<Map<String, Object>> exams = TestSupport.rows("memberExams", "memberId", ZHANG, "qualTypeCode", "04");
        assertEquals(1, exams.size());
        assertEquals(1, ((Number) exams.get(0).get("examType")).intValue());
    }

    @Test
    public void publicMockExamIsTakenAndGraded() {
        // The test acts as LI with employee id 102; the exam row inserted below belongs to LI and
        // has five attempts left.
        login(LI, "102");
        // a paid exam (bought or activated) of the member: set by the test, the seed holds none
        TestSupport.put("memberExams", null, map("memberExamId", "1", "memberId", LI, "qualTypeCode", "04", "jobClassCode", "0401",
                "operItemCode", "040101", "areaCode", "320100", "ruleId", "r-pub-04", "examName", "电工作业公开模拟考试", "totalNum", 3,
                "judgeNumT", 1, "radioNumT", 1, "multiselectNumT", 1, "totalScore", 100, "passScore", 60, "examDuration", 1800,
                "examType", 1, "surplusNum", 5, "surplusDays", 200));
        PublicMockExamInfoActivity a = start(PublicMockExamInfoActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        waitCount(root, R.id.rv, 1);
        clickRow(root, R.id.rv, 0);
        // The info dialog is shown under the tag mock_info in the framework fragment manager, and
        // its view must exist before ok can be clicked.
        TestSupport.waitUntil(() -> a.getFragmentManager().findFragmentByTag("mock_info") != null
                && a.getFragmentManager().findFragmentByTag("mock_info").getView() != null, 5);
        click(a.getFragmentManager().findFragmentByTag("mock_info").getView().findViewById(R.id.ok));
        MockExerciseActivity paper = start(MockExerciseActivity.class, started(MockExerciseActivity.class));
        // These are the option letters that give full marks, in question order. Each letter
        // becomes a child index of ll_options through c - 'A', so C clicks child 2 and ABC clicks
        // children 0, 1 and 2.
        String[] answers = {"C", "ABC", "B"};
        for (String answer : answers) {
            ViewGroup options = paper.findViewById(R.id.ll_options);
            for (char c : answer.toCharArray()) click(options.getChildAt(c - 'A'));
            click(paper.findViewById(R.id.btn_next));
        }
        click(paper.findViewById(R.id.btn_submit));
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10);
        assertEquals("得分：100分，错题：0道", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Taking the exam spends one attempt, so surplusNum drops from the 5 inserted above to 4.
        assertEquals(4, ((Number) TestSupport.rows("memberExams", "memberExamId", "1").get(0).get("surplusNum")).intValue());
    }

    @Test
    public void zhuAnMockExamStartsTheTimedPaper() {
        MockZhuAnInfoActivity a = start(MockZhuAnInfoActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        waitCount(root, R.id.rv, 1);
        clickRow(root, R.id.rv, 0);
        TestSupport.waitUntil(() -> a.getFragmentManager().findFragmentByTag("mock_info") != null
                && a.getFragmentManager().findFragmentByTag("mock_info").getView() != null, 5);
        click(((MockExamInfoDialog) a.getFragmentManager().findFragmentByTag("mock_info")).getView().findViewById(R.id.ok));
        Intent exam = started(MockExerciseActivity.class);
        // The intent carries the time limit as 1200 seconds and the two questions as a JSON list.
        assertEquals(1200, exam.getIntExtra("totalsec", 0));
        assertEquals(2, GsonUtil.parseJsonArrayStringToList(exam.getStringExtra("list"), com.talrodor.anquantaida.entity.ExamInfoEntity.class).size());
        MockExerciseActivity paper = start(MockExerciseActivity.class, exam);
        // The paper must open on question 1 of 2.
        assertTrue(((TextView) paper.findViewById(R.id.tv_question)).getText().toString().startsWith("1/2"));
    }

    @Test
    public void myOrdersListsTheMembersOrders() {
        // The order inserted below for LI makes two rows in the list; the one read first must show
        // as paid.
        login(LI, "102");
        // a paid order (paid through a payment service, which the stand-in has not): set by the test
        TestSupport.put("orders", null, map("outTradeNo", "202406010900005678", "memberId", LI, "goodsId", "gd2", "goodsName", "模拟考试30次",
                "defaultImg", "", "totalFee", 49.5, "tradeState", "SUCCESS", "timeStart", "2024-06-01 09:00:00", "timeEnd", "2024-06-01 09:01:00"));
        MyOrdersActivity a = start(MyOrdersActivity.class, new Intent());
        waitCount(a.getWindow().getDecorView(), R.id.rv, 2);
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv);
        // Measuring and laying out the RecyclerView by hand creates its child views, which
        // getChildAt needs in order to return rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // The title joins the goods name and the ￥-marked fee with four spaces, so the 49.5
        // inserted above shows as ￥49.5.
        assertEquals("模拟考试30次    ￥49.5", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_line_title)).getText().toString());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_line_sub)).getText().toString().endsWith("已支付"));
        // The second row is an unpaid order, so its subtitle ends with the awaiting-payment state.
        assertTrue(((TextView) rv.getChildAt(1).findViewById(R.id.tv_line_sub)).getText().toString().endsWith("待支付"));
    }
}
