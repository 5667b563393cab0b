package com.talrodor.anquantaida.enterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the enterprise-employee job tests: 赵六 signed in as employee 301 of 示范建设公司. */
@RunWith(RobolectricTestRunner.class)
public abstract class EnterpriseTestBase extends TestSupport {
    static final String ZHAO = "a1e0c0de00000000000000000000a004";
    static final String WANG = "a1e0c0de00000000000000000000a003";
    /** The seeded answers by question text: letters, or the index of a judge option. */
    static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("进入施工现场必须佩戴什么？", "a");
        ANSWERS.put("高处作业是指在坠落高度基准面2米以上有可能坠落的高处进行的作业。", "0");
        ANSWERS.put("下列属于安全色的有？", "abc");
        ANSWERS.put("发现火灾应拨打的电话是？", "b");
        ANSWERS.put("有限空间作业可以不进行通风检测直接进入。", "1");
        ANSWERS.put("灭火器压力表指针在哪个区域表示正常？", "b");
    }

    @Before
    public void backend() {
        TestSupport.startBackend();
        employee("301", "示范建设公司");
    }

    /** The state a login as an enterprise employee leaves. */
    static void employee(String deptEmpId, String deptName) {
        UserInfoEntity.EmpBean emp = new UserInfoEntity.EmpBean();
        emp.memberId = ZHAO;
        emp.deptEmpId = deptEmpId;
        emp.deptName = deptName;
        emp.stuName = "赵六";
        emp.phone = "13800000004";
        emp.onlineStatus = 1;
        LocalModle.setEmpInfo2Sp(emp);
        LocalModle.setUserType(2);
        LocalModle.setLogin(true);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /**
     * Answers every question of a question page (the layout of the question screens) with the seeded
     * answers, wrongly where wrong is true, then presses 交卷.
     */
    static void answerAllAndSubmit(Activity a, boolean wrong) {
        View root = root(a);
        int all = Integer.parseInt(text(root, R.id.rl_tv_all));
        for (int i = 0; i < all; i++) {
            String title = text(root, R.id.test_title);
            String answer = ANSWERS.get(title);
            if (Character.isDigit(answer.charAt(0))) {
                int pick = Integer.parseInt(answer);
                click(row(root, R.id.recycle, wrong ? 1 - pick : pick));
            } else {
                String letters = wrong ? (answer.contains("d") ? "a" : "d") : answer;
                for (char c : letters.toCharArray()) click(row(root, R.id.recycle, c - 'a'));
            }
            if (i < all - 1) {
                click(root.findViewById(R.id.next));
                // a multiple choice in practice: the first 下一题 confirms, the second moves on
                if (title.equals(text(root, R.id.test_title))) click(root.findViewById(R.id.next));
            }
        }
        click(root.findViewById(R.id.end_test));
    }

    static void confirm(AlertDialog d) {
        press(d, DialogInterface.BUTTON_POSITIVE);
    }
}
