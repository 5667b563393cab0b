/*
 * Drives the home tab screens under Robolectric with member ZHANG signed in, as HomeTestBase's
 * @Before leaves it, and checks each rule through the toast text shown and the backend rows that
 * TestSupport.rows reads. chooseExam walks the SelectedExamTypeActivity pickers in a fixed order.
 * Each picker opens a list dialog, and pick answers it by index. The free-exam and reward tests
 * repeat that walk to show that a second attempt is refused.
 */
package com.talrodor.anquantaida.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.anquantaida.ui.activity.SelecRechangeActivity;
import com.talrodor.anquantaida.ui.activity.SelectedExamTypeActivity;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.ui.fragment.NewHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** The rules the home tab jobs rest on: one reward per member, cards and codes used once, free versus paid exams, unpaid orders. */
public class HomeRulesTest extends HomeTestBase {

    /** Chooses 资格 qual, the first job and item, exam type, and 江苏省 南京市, then confirms. */
    private static SelectedExamTypeActivity chooseExam(Intent intent, int qual, int examType) {
        SelectedExamTypeActivity a = start(SelectedExamTypeActivity.class, intent);
        // Only the first picker goes through clickForList, which retries the click until the
        // dialog shows, because its list loads in the background; the later pickers open with a
        // single click.
        clickForList(a.findViewById(R.id.ll_qualification_type));
        pick(qual);
        click(a.findViewById(R.id.ll_job_type));
        pick(0);
        click(a.findViewById(R.id.ll_action_type));
        pick(0);
        click(a.findViewById(R.id.ll_exam_type));
        pick(examType);
        click(a.findViewById(R.id.ll_address));
        // The address picker needs two picks after one click, one for each level of the place
        // named above.
        pick(1);
        pick(0);
        click(a.findViewById(R.id.confirm));
        return a;
    }

    @Test
    public void newMemberRewardIsClaimedOnlyOnce() {
        // With the "from" extra set to "ActivitiesActivity", confirming claims the reward; the
        // toast and exactly one examActivityClaims row prove it.
        chooseExam(new Intent().putExtra("from", "ActivitiesActivity"), 0, 0);
        waitToast("领取成功");
        assertEquals(1, TestSupport.rows("examActivityClaims", "memberId", ZHANG).size());
        NewHomeFragment home = host(NewHomeFragment.newInstance(""));
        // Claiming again from the home fragment's img_zhuce entry must be refused, because the
        // claim row already exists.
        click(home.getView().findViewById(R.id.img_zhuce));
        waitToast("您已经领取过");
    }

    @Test
    public void freeExamOpensAtOnceAndTwiceIsRefused() {
        // Qualification 0 with exam type 0 is the free path: the exam opens at once and the
        // activity finishes without any payment step.
        SelectedExamTypeActivity a = chooseExam(new Intent(), 0, 0);
        waitToast("开通成功");
        assertTrue(a.isFinishing());
        List<Map<String, Object>> exams = TestSupport.rows("memberExams", "memberId", ZHANG);
        assertEquals(1, exams.size());
        // examType is read through Number.intValue so the check holds whatever numeric type the
        // row map holds.
        assertEquals(0, ((Number) exams.get(0).get("examType")).intValue());
        // The same choices a second time must be refused, leaving the single memberExams row
        // checked above.
        chooseExam(new Intent(), 0, 0);
        waitToast("您已开通该考试");
    }

    @Test
    public void usedActivationCardIsRefused() {
        // Qualification 1 with exam type 1 is a paid exam; pick(1) then takes the second entry of
        // the list that follows, which leads to the card dialog read next.
        chooseExam(new Intent(), 1, 1);
        pick(1);
        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) org.robolectric.Shadows.shadowOf(card).getView()).setText("ACT-2024-0002");
        card.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("激活码已被使用");
        // A refused card must open nothing, so no memberExams row is written.
        assertTrue(TestSupport.rows("memberExams", "memberId", ZHANG).isEmpty());
    }

    @Test
    public void buyingMakesAnUnpaidOrderAndOpensThePayPage() {
        // The extras carry the exam codes directly, so this screen is reached without the picker
        // walk.
        SelecRechangeActivity a = start(SelecRechangeActivity.class, new Intent().putExtra("qualTypeCode", "04")
                .putExtra("jobClassCode", "0401").putExtra("operItemCode", "040101").putExtra("examType", "1").putExtra("areaCode", "320100"));
        // The buy button is only clicked after two options have loaded into rv.
        waitCount(a.getWindow().getDecorView(), R.id.rv, 2);
        click(a.findViewById(R.id.btn_action));
        Intent pay = started(WebviewActivity.class);
        Map<String, Object> order = TestSupport.rows("orders", "memberId", ZHANG).get(0);
        assertEquals("NOTPAY", order.get("tradeState"));
        // The pay URL ends with the new order's outTradeNo, which ties the page to the NOTPAY row.
        assertTrue(pay.getStringExtra("url").endsWith("outTradeNo=" + order.get("outTradeNo")));
    }

    @Test
    public void usedQrCodeIsRefused() {
        // The "data" extra is a scanned payload the backend does not recognise, so confirming must
        // be refused.
        ConfirmPCLoginActivity a = start(ConfirmPCLoginActivity.class, new Intent().putExtra("data", "pclogin-unknown"));
        click(a.findViewById(R.id.btn_action));
        waitToast("二维码已失效，请刷新后重新扫描");
        // The refusal leaves the activity open.
        assertTrue(!a.isFinishing());
    }
}
