/*
 * Checks single rules that the study jobs depend on, each by starting one activity directly with
 * hand-built extras instead of walking from the study tab: a wrong quiz answer, collecting and
 * uncollecting a question, and an exam with no attempts left. The base setup logs in ZHANG with
 * class 101; the collection test switches to LI's class 103 first.
 */
package com.talrodor.anquantaida.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.dao.OrderSubEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.InteractActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamActivity;
import com.talrodor.anquantaida.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Rules the study jobs rest on: quiz results, collections, exam attempts. */
public class StudyRulesTest extends StudyTestBase {

    @Test
    public void aWrongQuizAnswerSendsThePlayerBackAndIsNotRemembered() {
        VideoListEntity.ChaptersBean.SectionsBean.InteractsBean q = new VideoListEntity.ChaptersBean.SectionsBean.InteractsBean();
        q.quesId = "bq101";
        q.quesType = 1;
        q.quesSubject = "主要负责人负什么责任？";
        q.quesOption = Arrays.asList("a.全面责任", "b.部分责任");
        q.quesAnswerC = "a";
        // The question goes in as JSON through GsonUtil, the same form the player would pass.
        InteractActivity a = start(InteractActivity.class, new Intent().putExtra("stuHourDetailId", "s10111").putExtra("data", GsonUtil.parseTypeToString(q)));
        // Row 1 is option b, while the answer is a.
        clickRow(a.getWindow().getDecorView(), R.id.recycle, 1);
        assertEquals("回答错误", ((android.widget.TextView) a.findViewById(R.id.tv6)).getText().toString());
        click(a.findViewById(R.id.next_right));
        assertEquals(200, shadowOf(a).getResultCode());
        // A wrong answer leaves no interaction log, unlike the one kept after a right answer.
        assertEquals(0, App.getDaoSession().getInteractLogEntityDao().loadAll().size());
    }

    @Test
    public void collectingAQuestionPutsItIntoTheMineTabsCollections() {
        login(LI, "103", "1");
        // The bank is stored under key "103"; quesOption is a JSON array held as a string inside
        // the JSON, hence the double escaping.
        OrderSubEntity bank = new OrderSubEntity("103", "1", 1,
                "[{\"quesId\":\"bq202\",\"quesType\":3,\"quesSubject\":\"劳动防护用品可以用现金代替发放。\",\"quesOption\":\"[\\\"正确\\\",\\\"错误\\\"]\",\"quesAnswer\":\"错误\"}]");
        App.getDaoSession().getOrderSubEntityDao().insertOrReplace(bank);
        ChapterExeActivity a = start(ChapterExeActivity.class, new Intent().putExtra("from", "order_study"));
        click(a.findViewById(R.id.title_collection));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10);
        // The collected row's quesAnswerC is copied from the bank's quesAnswer.
        assertEquals("错误", TestSupport.rows("collections", "quesId", "bq202").get(0).get("quesAnswerC"));
        // A second click on the same button removes the collection.
        click(a.findViewById(R.id.title_collection));
        TestSupport.waitUntil(() -> TestSupport.rows("collections", "quesId", "bq202").isEmpty(), 10);
    }

    @Test
    public void anExamWithNoAttemptsLeftDoesNotStart() {
        // surplusExamNum 0 out of totalNum 3 means every attempt is used.
        String info = "{\"surplusExamNum\":0,\"totalNum\":3,\"exam\":[{\"examId\":\"ce101\",\"examName\":\"在线考试\"}]}";
        OnlineExamActivity a = start(OnlineExamActivity.class, new Intent().putExtra("from", "ThreePostsFragment").putExtra("data", info));
        click(a.findViewById(R.id.tv_exam_start));
        assertEquals("考试次数已用完", ShadowToast.getTextOfLatestToast());
        // The exam body stays GONE, so no questions are shown.
        assertEquals(View.GONE, a.findViewById(R.id.ll_exam).getVisibility());
    }
}
