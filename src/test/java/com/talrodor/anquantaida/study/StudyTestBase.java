package com.talrodor.anquantaida.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.fragment.HumanSocietyFragment;
import com.talrodor.anquantaida.ui.fragment.ThreePostsFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the class-student study tests: the stand-in, a signed-in class student, the study tab. */
@RunWith(RobolectricTestRunner.class)
public abstract class StudyTestBase {
    static final String ZHANG = "a1e0c0de00000000000000000000a001";
    static final String LI = "a1e0c0de00000000000000000000a002";

    @Before
    public void backend() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; every test has new app dirs
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        TestSupport.startBackend();
        login(ZHANG, "101", "0");
    }

    /** The state a login into one class leaves (class student of a three-posts or human-society class). */
    static void login(String memberId, String classStuId, String humanSociety) {
        UserInfoEntity.UserBean bean = new UserInfoEntity.UserBean();
        bean.memberId = memberId;
        bean.classStuId = classStuId;
        bean.className = "班级" + classStuId;
        bean.answer_switch = true;
        bean.classStatus = 1;
        bean.isHumanSociety = humanSociety;
        bean.isShowExam = "0";
        LocalModle.setLoginInfo2Sp(bean);
        LocalModle.setMemberId(memberId);
        LocalModle.setClassStuId(classStuId);
        LocalModle.setUserType(0);
        LocalModle.setIsHumanSociety(humanSociety);
        LocalModle.setLogin(true);
        LocalModle.setHasReadPolyvPolicy(true);
        LocalModle.setHasReadLivePolicy(true);
        LocalModle.setHasReadFaceInfoPolicy(true);
    }

    /** HomeActivity on the study tab; returns the tab's fragment view. */
    static View studyTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectTab(1);
        TestSupport.waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
            return (f instanceof ThreePostsFragment || f instanceof HumanSocietyFragment) && f.getView() != null;
        }, 10);
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return f.getView();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static void clickRow(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    static void click(View v) {
        v.performClick();
        TestSupport.waitUntil(() -> true, 1);
    }

    /** Waits for the next activity the app starts (skipping others; cls null: any) and returns its intent. */
    static Intent started(Class<? extends Activity> cls) {
        TestSupport.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && cls != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return i != null;
        }, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
