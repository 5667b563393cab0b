package com.talrodor.anquantaida.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.TestSupport;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.fragment.HumanSocietyFragment;
import com.talrodor.anquantaida.ui.fragment.ThreePostsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login state as LocalModle keeps it in SpUtils and as the screens read it back. */
@RunWith(RobolectricTestRunner.class)
public class LocalModleTest {
    private static final String ZHANG = "a1e0c0de00000000000000000000a001";

    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    private static void login(String classStuId, String humanSociety) {
        UserInfoEntity.UserBean bean = new UserInfoEntity.UserBean();
        bean.memberId = ZHANG;
        bean.classStuId = classStuId;
        bean.isHumanSociety = humanSociety;
        LocalModle.setLoginInfo2Sp(bean);
        LocalModle.setLogin(true);
    }

    private static Fragment studyTab(HomeActivity home) {
        home.selectTab(HomeActivity.STUDY_INDEX);
        TestSupport.waitUntil(() -> true, 1);
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void theStudyTabFollowsTheStoredUserTypeAndClassKind() {
        login("101", "0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(studyTab(home) instanceof ThreePostsFragment);
        login("103", "1");
        assertTrue(studyTab(home) instanceof HumanSocietyFragment);
        LocalModle.setUserType(1);
        login("101", "0");
        assertTrue(studyTab(home) instanceof HumanSocietyFragment);
    }

    @Test
    public void aLoginWithoutClassDropsTheEarlierOneAndLogoutClearsTheIdentity() {
        LocalModle.setFirstInstall(true);
        LocalModle.setHasReadLoginPolicy(true);
        LocalModle.setToken("Bearer t");
        login("101", "0");
        login(null, null);
        assertEquals("", LocalModle.getClassStuID());
        assertEquals("", LocalModle.getIsHumanSociety());
        assertEquals(ZHANG, LocalModle.getMemberId());

        LocalModle.LoginOut();
        assertFalse(LocalModle.isLogin());
        assertEquals("", LocalModle.getMemberId());
        assertEquals("", LocalModle.getToken());
        assertNull(LocalModle.getUserBean().memberId);
        assertFalse(LocalModle.hasReadLoginpolicy());
        assertTrue(LocalModle.isFirstInstalled());
    }
}
