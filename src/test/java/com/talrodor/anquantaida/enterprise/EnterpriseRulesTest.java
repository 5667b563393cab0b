/*
 * Robolectric tests, set up by EnterpriseTestBase, that drive the enterprise-employee screens
 * against the local backend and check the rules those screens enforce. The rules covered are
 * choosing an enterprise identity, the employee study dashboard, answering a challenge only once,
 * an exam that runs out of attempts, refusing a certificate for too few hours, and the licence
 * step's identity precondition. Each test starts an activity or hosts a fragment and clicks rows
 * and buttons. It then asserts on the launched intent, on LocalModle state, on stored rows, or on
 * a toast.
 */
package com.talrodor.anquantaida.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.ui.activity.CertificateListActivity;
import com.talrodor.anquantaida.ui.activity.ExciseActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamAllPepleActivity;
import com.talrodor.anquantaida.ui.activity.SelectEnterpriseActivity;
import com.talrodor.anquantaida.ui.activity.SettledInStep2Activity;
import com.talrodor.anquantaida.ui.activity.TestDownloadListActivity;
import com.talrodor.anquantaida.ui.fragment.NewFullStaffFragment;
import com.talrodor.anquantaida.ui.fragment.Tab2Fragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;

/** The rules the enterprise jobs rest on: identity choice, answer and attempt limits, refusals. */
public class EnterpriseRulesTest extends EnterpriseTestBase {

    @Test
    public void choosingAnEnterpriseMakesItTheCurrentIdentityAndReturnsToStudy() {
        SelectEnterpriseActivity a = start(SelectEnterpriseActivity.class, new Intent());
        // Waiting for two rows makes sure row index 1, the second enterprise, exists before the
        // click; picking it must store deptEmpId 302 and user type 2.
        waitCount(root(a), R.id.activity_rv, 2);
        click(row(root(a), R.id.activity_rv, 1));
        Intent home = started(HomeActivity.class);
        assertEquals("SelectEnterpriseActivity", home.getStringExtra("from"));
        assertEquals("302", LocalModle.getdeptEmpId());
        assertEquals(2, LocalModle.getUserType());
    }

    @Test
    public void theStudyTabOfAnEmployeeIsTheEmployeeDashboard() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        LocalModle.setdeptEmpId(""); // the tab looks the employee record up again
        click(home.findViewById(R.id.rl_study));
        // Because deptEmpId was just cleared, this wait passes only once the tab has fetched the
        // employee record and stored 301 again, the id the base setup used.
        TestSupport.waitUntil(() -> "301".equals(LocalModle.getdeptEmpId()), 10);
        TestSupport.waitUntil(() -> home.findViewById(R.id.rv_notice) != null, 10);
        // For an employee (user type 2), the home container must hold Tab2Fragment, and its own
        // container must hold the employee dashboard.
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(tab instanceof Tab2Fragment);
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.tab2_container) instanceof NewFullStaffFragment);
    }

    @Test
    public void aChallengeIsAnsweredOnceAndWrongAnswersEarnNothing() {
        View home = host(NewFullStaffFragment.newInstance("")).getView();
        click(home.findViewById(R.id.ll_challenge));
        Intent challenge = started(ExciseActivity.class);
        // The first submission answers wrongly (wrong is true), so the result dialog appears but
        // no empPoints row may be written.
        answerAllAndSubmit(start(ExciseActivity.class, challenge), true);
        dialog();
        assertEquals(0, TestSupport.rows("empPoints").size());
        // Submitting the same challenge intent again must be refused with the already-answered
        // toast instead of being graded a second time.
        answerAllAndSubmit(start(ExciseActivity.class, challenge), true);
        waitToast("该题已作答");
    }

    @Test
    public void anExamWithNoAttemptsLeftCannotBeStartedAgain() {
        // Exam 601 is submitted three times: wrongly on passes 0 and 1 (i < 2) and correctly on
        // pass 2, which uses up every attempt.
        for (int i = 0; i < 3; i++) {
            OnlineExamAllPepleActivity exam = start(OnlineExamAllPepleActivity.class, new Intent().putExtra("activityId", "601"));
            confirm(dialog());
            // answerAllAndSubmit parses rl_tv_all to learn how many questions to answer, so the
            // count must read 3 before it is called.
            TestSupport.waitUntil(() -> "3".equals(text(root(exam), R.id.rl_tv_all)), 10);
            answerAllAndSubmit(exam, i < 2);
            dialog().dismiss(); // so the next paper's rules dialog is the one confirmed
        }
        // Each submission leaves one examRecords row.
        assertEquals(3, TestSupport.rows("examRecords", "examId", "601").size());
        TestDownloadListActivity list = start(TestDownloadListActivity.class, new Intent());
        waitCount(root(list), R.id.activity_rv, 1);
        // After the final correct submission, the record shows as passed, and opening it again
        // must be refused.
        assertEquals("通过", text(row(root(list), R.id.activity_rv, 0), R.id.tv_isPass));
        click(row(root(list), R.id.activity_rv, 0));
        waitToast("考试次数已用完");
    }

    @Test
    public void aCertificateWithTooFewHoursIsRefusedWithTheServersMessage() {
        CertificateListActivity a = start(CertificateListActivity.class, new Intent());
        waitCount(root(a), R.id.activity_rv, 3);
        // Row index 2 is the third certificate, whose action the server refuses with the hours
        // message shown in the toast.
        click(row(root(a), R.id.activity_rv, 2).findViewById(R.id.tv_action));
        waitToast("学时未达标，暂不能生成证书");
    }

    @Test
    public void theLicenceStepNeedsTheAdministratorsIdentityFirst() {
        // When acting as WANG instead of the base's ZHAO, the photo step must be refused with the
        // identity toast, and the next button must stay disabled.
        LocalModle.setMemberId(WANG);
        SettledInStep2Activity a = start(SettledInStep2Activity.class, new Intent());
        EnterpriseJobsTest.photo(a);
        waitToast("请先完成管理员实名认证");
        assertTrue(!root(a).findViewById(R.id.next).isEnabled());
    }
}
