package com.talrodor.anquantaida.study;

import android.view.View;

import androidx.fragment.app.Fragment;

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

/** Shared steps of the class-student study tests: the stand-in, a signed-in class student, the study tab. */
@RunWith(RobolectricTestRunner.class)
public abstract class StudyTestBase extends TestSupport {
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

}
