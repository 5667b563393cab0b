/*
 * Walks each enterprise-employee job through its screens with Robolectric. A fragment or activity
 * is hosted, list rows are clicked, and each next activity is rebuilt from the intent that started
 * it. Results are checked both in the views and in backend tables such as deptEmps, examRecords,
 * empPoints and trainCategories. Hosting, row lookup, count waits and text reads come from
 * EnterpriseTestBase. Photo picking for the settle-in wizard, popup lookup and a formatter for
 * numbers read back from the tables are added here. Two tests call employee with empty strings and
 * set the member id to WANG before they start.
 */
package com.talrodor.anquantaida.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dialogFragment.CertificateCheckDialog;
import com.talrodor.anquantaida.dialogFragment.InfoSureDialog;
import com.talrodor.anquantaida.dialogFragment.MoonInfoDialog;
import com.talrodor.anquantaida.dialogFragment.PdfDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.talrodor.anquantaida.ui.activity.CertificateListActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticeActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticeDetailActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.anquantaida.ui.activity.ExciseActivity;
import com.talrodor.anquantaida.ui.activity.MonthExeActivity;
import com.talrodor.anquantaida.ui.activity.MonthListAnswerActivity;
import com.talrodor.anquantaida.ui.activity.MonthLookOverErrorSubjectsActivity;
import com.talrodor.anquantaida.ui.activity.MyIntegralActivity;
import com.talrodor.anquantaida.ui.activity.MyScoreActivity;
import com.talrodor.anquantaida.ui.activity.NewFulStufActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamAllPepleActivity;
import com.talrodor.anquantaida.ui.activity.RankActivity;
import com.talrodor.anquantaida.ui.activity.SafetyNewsActivity;
import com.talrodor.anquantaida.ui.activity.SettledInStep1Activity;
import com.talrodor.anquantaida.ui.activity.SettledInStep2Activity;
import com.talrodor.anquantaida.ui.activity.SettledInStep3Activity;
import com.talrodor.anquantaida.ui.activity.SettledInStep4Activity;
import com.talrodor.anquantaida.ui.activity.SpecialAnswerActivity;
import com.talrodor.anquantaida.ui.activity.TestDownloadListActivity;
import com.talrodor.anquantaida.ui.activity.TrainCategoryLev2Activity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerAllActivity;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.ui.activity.joincompany.JoinCompanyActivity;
import com.talrodor.anquantaida.ui.activity.learnrank.LearnRankActivity;
import com.talrodor.anquantaida.ui.fragment.NewFullStaffFragment;
import com.talrodor.anquantaida.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** One test per enterprise-employee job, each from the screen the job starts on. */
public class EnterpriseJobsTest extends EnterpriseTestBase {

    @Test
    public void switchingEnterpriseMakesItTheOnlineOne() {
        // The dashboard fragment is hosted with an empty argument; its title shows the online
        // enterprise once loading ends.
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        TestSupport.waitUntil(() -> "示范建设公司".equals(text(home, R.id.title)), 10);
        click(home.findViewById(R.id.rl_change_position));
        // The enterprise switcher opens as a popup window, which is read through the application
        // shadow's latest popup.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitCount(pop, R.id.rv_empt, 2);
        // Row 1 is the second of the two enterprises. Picking it must change the title and set
        // onlineStatus to 1 on deptEmp 302, with num turning a stored 1.0 into 1.
        click(row(pop, R.id.rv_empt, 1));
        TestSupport.waitUntil(() -> "示范化工厂".equals(text(home, R.id.title)), 10);
        assertEquals("1", num(TestSupport.rows("deptEmps", "deptEmpId", "302").get(0).get("onlineStatus")));
    }

    @Test
    public void aMemberJoinsAnEnterpriseWithItsInvitationCode() {
        employee("", "");
        com.talrodor.anquantaida.LocalModle.setMemberId(WANG);
        // The invitation code JS0201 is submitted first; the enterprise it finds fills
        // tv_company_name, which the wait checks.
        JoinCompanyActivity a = start(JoinCompanyActivity.class, new Intent());
        ((EditText) root(a).findViewById(R.id.et_code)).setText("JS0201");
        click(root(a).findViewById(R.id.btn_submit));
        TestSupport.waitUntil(() -> "示范建设公司".equals(text(root(a), R.id.tv_company_name)), 10);
        click(root(a).findViewById(R.id.tv_type));
        // The type list pops up with two entries; the unit in row 1 is picked, then the department
        // in row 1 of the rv_bumen popup.
        waitCount(popup(), R.id.recyclerView, 2);
        click(row(popup(), R.id.recyclerView, 1).findViewById(R.id.tv_unit));
        click(root(a).findViewById(R.id.tv_bumen));
        click(row(popup(), R.id.rv_bumen, 1).findViewById(R.id.tv_bumen_name));
        ((EditText) root(a).findViewById(R.id.et_name)).setText("王五");
        click(root(a).findViewById(R.id.btn_join));
        // The join confirmation sits in a further popup. After it, the tip view appears with the
        // success text, and the deptPosts row for the post gets the department picked above.
        click(popup().findViewById(R.id.tv_join_tip_join));
        TestSupport.waitUntil(() -> a.findViewById(R.id.tv_tip) != null, 10);
        assertEquals("您已成功加入示范建设公司", text(root(a), R.id.tv_tip));
        assertEquals("工程部", TestSupport.rows("deptPosts", "operItemName", "一线员工").get(0).get("subDeptName"));
    }

    @Test
    public void dashboardShowsTwoNoticesAndTheMaterial_moreOpensTheList() {
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        // All three dashboard lists must be filled before going on: 2 notices, 1 item in rv_data
        // and 2 in rv_safe.
        TestSupport.waitUntil(() -> count(home, R.id.rv_notice) == 2 && count(home, R.id.rv_data) == 1 && count(home, R.id.rv_safe) == 2, 10);
        click(row(home, R.id.rv_notice, 0));
        Intent detail = started(DeptNoticeDetailActivity.class);
        start(DeptNoticeDetailActivity.class, detail);
        // Opening the notice detail must record a read row for notice 401.
        TestSupport.waitUntil(() -> !TestSupport.rows("noticeReads", "noticeId", "401").isEmpty(), 10);

        click(home.findViewById(R.id.notice_more));
        DeptNoticeActivity list = start(DeptNoticeActivity.class, started(DeptNoticeActivity.class));
        // The full notice list holds 3 entries; row 1 opens the PDF detail screen, whose
        // attachment button shows PdfDialog.
        waitCount(root(list), R.id.activity_rv, 3);
        click(row(root(list), R.id.activity_rv, 1));
        DeptNoticePdfDetailActivity pdf = start(DeptNoticePdfDetailActivity.class, started(DeptNoticePdfDetailActivity.class));
        click(root(pdf).findViewById(R.id.attachment));
        PDFView pages = dialog(pdf, PdfDialog.class).getView().findViewById(R.id.pdfView);
        // A page count of 1 in the dialog's PDFView shows the attachment was loaded and parsed.
        TestSupport.waitUntil(() -> pages.getPageCount() == 1, 10);
    }

    private static View popup() {
        // Waits until a popup window exists and returns the content of the latest one, so it must
        // be called after the click that opens the wanted popup.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void coursePackExamIsTakenAndPassed_andThePlayerListsTheVideos() {
        NewFulStufActivity courses = start(NewFulStufActivity.class, new Intent());
        waitCount(root(courses), R.id.recylerview, 3); // header + 2 course packs
        // Row 1 is the first course pack, after the header; its exam button must start the exam
        // with activityId 501.
        click(row(root(courses), R.id.recylerview, 1).findViewById(R.id.btn_go_to_exam));
        Intent exam = started(OnlineExamAllPepleActivity.class);
        assertEquals("501", exam.getStringExtra("activityId"));
        OnlineExamAllPepleActivity a = start(OnlineExamAllPepleActivity.class, exam);
        confirm(dialog()); // 考试须知 → 开始考试
        // The question counter reading 3 shows the exam has loaded its questions.
        TestSupport.waitUntil(() -> "3".equals(text(root(a), R.id.rl_tv_all)), 10);
        answerAllAndSubmit(a, false);
        assertEquals("恭喜通过", shadowOf(dialog()).getTitle().toString());
        // Submitting with false must end in the passed dialog and a score of 100 on the exam 602
        // record.
        assertEquals("100", num(TestSupport.rows("examRecords", "examId", "602").get(0).get("score")));

        // The video policy is marked read before the study button of course row 2 is clicked, and
        // that click opens the player.
        com.talrodor.anquantaida.LocalModle.setHasReadPolyvPolicy(true);
        click(row(root(courses), R.id.recylerview, 2).findViewById(R.id.btn_go_to_study));
        VideoPlayerAllActivity player = start(VideoPlayerAllActivity.class, started(VideoPlayerAllActivity.class));
        waitCount(root(player), R.id.rv, 3); // pack 501's chapter opened with its watched video, pack 502's chapter shut
        // Row 1 is the watched video, shown as fully learned; row 2 is the header of the other
        // pack's chapter.
        assertEquals("已学100%", text(row(root(player), R.id.rv, 1), R.id.tv_play_rate));
        assertEquals("第一章 高处作业防护", text(row(root(player), R.id.rv, 2), R.id.tv_chapter_name));
    }

    @Test
    public void dailyOpensThePractice_challengeIsAnsweredAndScored() {
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        click(home.findViewById(R.id.ll_dayly));
        // The daily button opens the chapter practice with from set to fullstaff_everydayQuestion.
        assertEquals("fullstaff_everydayQuestion", started(ChapterExeActivity.class).getStringExtra("from"));

        click(home.findViewById(R.id.ll_challenge));
        ExciseActivity a = start(ExciseActivity.class, started(ExciseActivity.class));
        answerAllAndSubmit(a, false);
        assertEquals("挑战完成", shadowOf(dialog()).getTitle().toString());
        // Submitting the challenge must leave two right answers for deptEmp 301 and two points of
        // kind dare.
        assertEquals(2, TestSupport.rows("taskAnswers", "deptEmpId", "301", "right", "true").size());
        assertEquals(2, TestSupport.rows("empPoints", "kind", "dare").size());

        SpecialAnswerActivity topics = start(SpecialAnswerActivity.class, new Intent());
        waitCount(root(topics), R.id.center_reclycleview, 2);
        // Topic row 0 starts a chapter practice. Row 1 is then rebuilt to check that its first
        // question belongs to that topic.
        click(row(root(topics), R.id.center_reclycleview, 0).findViewById(R.id.LLSpecial));
        started(ChapterExeActivity.class);
        click(row(root(topics), R.id.center_reclycleview, 1).findViewById(R.id.LLSpecial));
        ChapterExeActivity fire = start(ChapterExeActivity.class, started(ChapterExeActivity.class));
        assertEquals("发现火灾应拨打的电话是？", text(root(fire), R.id.test_title)); // 消防安全专题's first question
    }

    @Test
    public void monthlyExamFromTheListIsGraded_thenItsErrorsReviewed() {
        MonthListAnswerActivity list = start(MonthListAnswerActivity.class, new Intent());
        waitCount(root(list), R.id.center_reclycleview, 2);
        click(row(root(list), R.id.center_reclycleview, 0).findViewById(R.id.LLSpecial));
        View rules = dialog(list, MoonInfoDialog.class).getView();
        // The rules dialog gives a 20-minute limit, and the exam timer must start at 20:00.
        assertEquals("考试时长：20分钟", text(rules, R.id.title_3));
        click(rules.findViewById(R.id.ok));
        MonthExeActivity exam = start(MonthExeActivity.class, started(MonthExeActivity.class));
        assertEquals("20:00", text(root(exam), R.id.time_title));
        // Submitting with true must end in the failed dialog and a score of 0 on the exam 611
        // record; the record list then shows that exam.
        answerAllAndSubmit(exam, true);
        assertEquals("未通过", shadowOf(dialog()).getTitle().toString());
        assertEquals("0", num(TestSupport.rows("examRecords", "examId", "611").get(0).get("score")));
        click(root(list).findViewById(R.id.toolbar_right)); // 考试记录
        MyScoreActivity records = start(MyScoreActivity.class, started(MyScoreActivity.class));
        waitCount(root(records), R.id.recyclerView, 1);
        assertEquals("本月安全考试", text(row(root(records), R.id.recyclerView, 0), R.id.row_title));

        Map<String, Object> lastMonth = new HashMap<>();
        lastMonth.put("deptEmpId", "301");
        lastMonth.put("examId", "612");
        lastMonth.put("score", 0);
        lastMonth.put("answers", new HashMap<>());
        // Adds a record for exam 612 straight to the backend with score 0 and an empty answers
        // map, so the reopened list can offer the review button on row 1.
        TestSupport.put("examRecords", null, lastMonth); // last month's exam was taken too
        MonthListAnswerActivity again = start(MonthListAnswerActivity.class, new Intent());
        // Waits until row 1 exists and its review button is visible, which needs the reopened list
        // to load the added record.
        TestSupport.waitUntil(() -> row(root(again), R.id.center_reclycleview, 1) != null
                && row(root(again), R.id.center_reclycleview, 1).findViewById(R.id.lljiexi).getVisibility() == View.VISIBLE, 10);
        click(row(root(again), R.id.center_reclycleview, 1).findViewById(R.id.lljiexi)); // 解析 of last month
        MonthLookOverErrorSubjectsActivity review = start(MonthLookOverErrorSubjectsActivity.class, started(MonthLookOverErrorSubjectsActivity.class));
        // All 3 questions are counted, and rl_tv_abandon also shows 3, consistent with the
        // record's empty answers map.
        TestSupport.waitUntil(() -> "3".equals(text(root(review), R.id.rl_tv_all)), 10);
        assertEquals("3", text(root(review), R.id.rl_tv_abandon));
    }

    @Test
    public void pointsOpenTheTaskSummary() {
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        click(home.findViewById(R.id.jifen));
        Intent i = started(MyIntegralActivity.class);
        Map<?, ?> task = GsonUtil.parseJsonStringToType(i.getStringExtra("data"), Map.class);
        // The data extra is JSON, and Gson reads numbers into a plain Map as Double, hence 2.0.
        assertEquals(2.0, task.get("upperEveryDayIntegral"));
        MyIntegralActivity a = start(MyIntegralActivity.class, i);
        // The task summary must list 5 rows.
        waitCount(root(a), R.id.rv, 5);
    }

    @Test
    public void learningRankShowsAreaAndEnterpriseRanks() {
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        click(home.findViewById(R.id.rank));
        LearnRankActivity a = start(LearnRankActivity.class, started(LearnRankActivity.class));
        waitCount(root(a), R.id.rv, 5);
        // The area tab lists 5 ranks and the header gives 30 points and rank 3; the right tab
        // switches to the enterprise list of 3, where the same points rank 2.
        TestSupport.waitUntil(() -> text(root(a), R.id.header).equals("我的积分 30    排名 3"), 10);
        click(root(a).findViewById(R.id.tab_right));
        waitCount(root(a), R.id.rv, 3);
        assertEquals("我的积分 30    排名 2", text(root(a), R.id.header));
        click(root(a).findViewById(R.id.toolbar_right)); // 本月排行: the month's personal and department ranks
        RankActivity month = start(RankActivity.class, started(RankActivity.class));
        waitCount(root(month), R.id.rv, 3);
        TestSupport.waitUntil(() -> "示范建设公司".equals(text(root(month), R.id.dept_name)), 10);
        // The month screen lists 3 ranks, names the enterprise and puts this member first.
        assertEquals("1", text(root(month), R.id.personal_rank));
    }

    @Test
    public void certificateInfoShowsTheIdNumber_andAGeneratedCertificateOpens() {
        CertificateListActivity a = start(CertificateListActivity.class, new Intent());
        waitCount(root(a), R.id.activity_rv, 3);
        // Row 1's action opens InfoSureDialog with the member's ID number; confirming it starts
        // generation, and the in-progress toast is shown.
        click(row(root(a), R.id.activity_rv, 1).findViewById(R.id.tv_action));
        View info = dialog(a, InfoSureDialog.class).getView();
        assertEquals("身份证号：440304198806121275", text(info, R.id.info_certi_no));
        click(info.findViewById(R.id.info_sure));
        waitToast("证书生成中，请耐心等待");
        CertificateListActivity again = start(CertificateListActivity.class, new Intent()); // reopened: 查看证书 previews the generated one
        waitCount(root(again), R.id.activity_rv, 3);
        click(row(root(again), R.id.activity_rv, 1).findViewById(R.id.tv_action));
        ImageView certificate = dialog(again, CertificateCheckDialog.class).getView().findViewById(R.id.certificate_img);
        // Waits up to 15 for the preview to become a BitmapDrawable, which shows the generated
        // certificate image was fetched and decoded.
        TestSupport.waitUntil(() -> certificate.getDrawable() instanceof BitmapDrawable, 15);
    }

    @Test
    public void onlineExamListOpensTheExam() {
        TestDownloadListActivity a = start(TestDownloadListActivity.class, new Intent());
        waitCount(root(a), R.id.activity_rv, 1);
        click(row(root(a), R.id.activity_rv, 0));
        Intent exam = started(OnlineExamAllPepleActivity.class);
        assertEquals("601", exam.getStringExtra("activityId"));
        // The exam data extra is JSON, so surplusExamNum 3 is checked as raw text.
        assertTrue(exam.getStringExtra("data").contains("\"surplusExamNum\":3"));
    }

    @Test
    public void knowledgeBaseHasRecommendedAndCategoryTabs() {
        SafetyNewsActivity a = start(SafetyNewsActivity.class, new Intent());
        TabLayout tabs = root(a).findViewById(R.id.tab);
        // Three tabs must load, the first being the recommended one.
        TestSupport.waitUntil(() -> tabs.getTabCount() == 3, 10);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        waitCount(root(a), R.id.recyclerView, 2);
        click(row(root(a), R.id.recyclerView, 0));
        start(WebviewActivity.class, started(WebviewActivity.class));
        // Opening the article must add one read row for news 703 and one point of kind read for
        // deptEmp 301.
        TestSupport.waitUntil(() -> TestSupport.rows("newsReads", "deptEmpId", "301", "newsId", "703").size() == 1
                && TestSupport.rows("empPoints", "deptEmpId", "301", "kind", "read").size() == 1, 10);
        tabs.getTabAt(1).select(); // 法律法规, searched with no hits
        // The laws fragment is picked by its codeId argument 11 rather than by its position in the
        // fragment list.
        View laws = a.getSupportFragmentManager().getFragments().stream().filter(f -> "11".equals(f.getArguments().getString("codeId"))).findFirst().get().getView();
        waitCount(laws, R.id.recyclerView, 2);
        EditText search = root(a).findViewById(R.id.search);
        search.setText("无此条");
        // Fires the IME search action; a term with no hits must empty the laws list from 2 items
        // to 0.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitCount(laws, R.id.recyclerView, 0);
    }

    @Test
    public void settleInWizardCreatesTheEnterpriseAndItsCategory() {
        employee("", "");
        com.talrodor.anquantaida.LocalModle.setMemberId(WANG);
        SettledInStep1Activity s1 = start(SettledInStep1Activity.class, new Intent());
        // Step 1 recognises the picked photo, and its result text must contain the expected name
        // before next is pressed.
        photo(s1);
        TestSupport.waitUntil(() -> text(root(s1), R.id.result).contains("王五"), 10);
        click(root(s1).findViewById(R.id.next));
        SettledInStep2Activity s2 = start(SettledInStep2Activity.class, started(SettledInStep2Activity.class));
        photo(s2);
        // Step 2 enables next only after its photo has been handled.
        TestSupport.waitUntil(() -> root(s2).findViewById(R.id.next).isEnabled(), 10);
        click(root(s2).findViewById(R.id.next));
        SettledInStep3Activity s3 = start(SettledInStep3Activity.class, started(SettledInStep3Activity.class));
        // The industry spinner must offer 2 choices before the enterprise name is typed.
        TestSupport.waitUntil(() -> ((android.widget.Spinner) root(s3).findViewById(R.id.industry)).getCount() == 2, 10);
        ((EditText) root(s3).findViewById(R.id.dept_name)).setText("王五安全科技公司");
        click(root(s3).findViewById(R.id.next));
        SettledInStep4Activity s4 = start(SettledInStep4Activity.class, started(SettledInStep4Activity.class));
        assertEquals("王五安全科技公司", text(root(s4), R.id.dept_name));
        // Step 4 shows the new name, and the new depts row names WANG as admin.
        assertEquals(WANG, TestSupport.rows("depts", "deptName", "王五安全科技公司").get(0).get("adminMemberId"));

        click(root(s4).findViewById(R.id.next));
        TrainCategoryLev2Activity cats = start(TrainCategoryLev2Activity.class, started(TrainCategoryLev2Activity.class));
        click(root(cats).findViewById(R.id.add_sub));
        // The add dialog is a platform fragment, found by its tag add_sub through
        // getFragmentManager.
        View input = cats.getFragmentManager().findFragmentByTag("add_sub").getView();
        ((EditText) input.findViewById(R.id.input_option_edt)).setText("特种作业培训");
        click(input.findViewById(R.id.input_option_confirm));
        waitCount(root(cats), R.id.rv, 1);
        // Confirming adds one row to the category list and exactly one trainCategories row with
        // that name.
        assertEquals(1, TestSupport.rows("trainCategories", "trainClassName", "特种作业培训").size());
    }

    /** Hands a picked photo back to a settle-in step. */
    static void photo(android.app.Activity a) {
        Uri uri = Uri.parse("content://media/external/images/" + a.getClass().getSimpleName());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            // A 4x4 RGB image encoded as PNG gives real image bytes; an IOException becomes a test
            // failure instead of a checked exception.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        click(root(a).findViewById(R.id.photo));
        // The photo click launched a picker intent; answering it with RESULT_OK and the URI hands
        // the image back as if it had been chosen.
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.waitUntil(() -> true, 1);
    }

    private static String num(Object v) {
        // Whole-valued Doubles become integer text, so 100.0 gives 100; 2.5, strings and other
        // values go through String.valueOf unchanged.
        return v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }
}
