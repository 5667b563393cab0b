/*
 * Decides the first screen at launch: it shows a privacy consent dialog, a three-page welcome
 * pager, or goes straight to HomeActivity, based on stored flags and whether a network is
 * available. Accepting in either dialog sets a device code if none is stored, initialises the
 * app's plugins and then runs the same routing. Declining the first dialog opens a second tip
 * dialog, and declining that one closes every activity. The presenter's ad callback saves the ad
 * and hands it to AdvertisementActivity.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.WelcomeVprAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.HomeActivityContact;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialog;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.HomeActivityPresenter;
import com.talrodor.anquantaida.ui.fragment.ImgFragment;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends BaseActivity<HomeActivityContact.p> implements HomeActivityContact.v {

    @BindView(R.id.vp)
    ViewPager mVp;
    private List<Fragment> mFragmentList;
    Handler handler = new Handler();
    /**
     * Title, heading and body text for the first consent dialog that isXieyi builds; the body
     * tells the user what personal data the app needs.
     */
    String title = "用户协议和隐私政策";
    String welcomeTitle = "欢迎您来到安全泰达！";
    String content = "安全泰达是由示例城市网络科技股份有限公司（以下简称“我们”）开发、管理、运营的帮助培训机构和企业开展在线培训的平台。根据《常见类型移动互联网应用程序必要个人信息范围规定》，本App属于学习教育类，主要功能为网络课堂等服务，必要个人信息为：注册用户移动电话号码。请您在使用我们服务前仔细阅读《用户协议》及《隐私政策》。请您知悉，您同意隐私政策仅代表您已了" +
            "解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。";

    @Override
    protected void initViewAndData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the launcher brings an existing task to the front, this new instance is closed at
        // once so a second splash does not appear over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // If either flag is set, the consent dialog is skipped. Otherwise, for example on a fresh
        // install with both flags false, isXieyi shows it.
        if (LocalModle.hasReadpolicy() || LocalModle.isFirstInstalled()) {
            if (!NetworkUtil.isNetworkAvailable())
                startHomeAct();
            else {
                // With a network and the first-install flag still false, the flag is set before
                // the pager is built, so a later pass through this check goes straight to
                // HomeActivity.
                if (LocalModle.isFirstInstalled()) {
                    startHomeAct();
                } else {
                    LocalModle.setFirstInstall(true);
                    mFragmentList = new ArrayList<>();
                    mFragmentList.add(ImgFragment.newInstance("wel_1"));
                    mFragmentList.add(ImgFragment.newInstance("wel_2"));
                    mFragmentList.add(ImgFragment.newInstance("wel_3"));
                    WelcomeVprAdapter adapter = new WelcomeVprAdapter(getSupportFragmentManager(), mFragmentList);
                    // All three pages fit within the offscreen limit of 3, so every welcome
                    // fragment stays alive while the user swipes.
                    mVp.setCurrentItem(0);
                    mVp.setOffscreenPageLimit(3);
                    mVp.setAdapter(adapter);
                }
            }
        } else {
            isXieyi();
        }
    }

    /**
     * Passes the ad entity to AdvertisementActivity as a JSON string under the "data" key and
     * closes this screen so Back does not return to it.
     */
    private void startVideoWelcomeActivity(AdvertisementEntity entity) {
        Intent intent = new Intent(this, AdvertisementActivity.class);
        intent.putExtra("data", GsonUtil.parseTypeToString(entity));
        startActivity(intent);
        finish();
    }

    @Override
    public HomeActivityContact.p initPresenter() {
        return new HomeActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_introduction;
    }

    /**
     * This callback and the others with empty bodies are part of the HomeActivityContact.v
     * contract; this screen does nothing with their results.
     */
    @Override
    public void onGetEveryDayQuestion(EveryDayQuestionEntity entity, int select) {

    }

    @Override
    public void onFaceSiginResult(FaceSiginResultEntity entity) {

    }


    @Override
    public void onUpdateApp(UpdateAppEntity entity) {

    }

    @Override
    public void onGetAd(AdvertisementEntity entity) {
        // The ad is stored before navigation so it can still be read after this activity finishes.
        LocalModle.setAD(entity);
        startVideoWelcomeActivity(entity);
    }

    /**
     * Shows the consent dialog; accepting repeats the routing of initViewAndData, and declining
     * leads to tipDialog.
     */
    public void isXieyi() {
        PrivacyPolicyDialog dialog = PrivacyPolicyDialog.newInstance(title, welcomeTitle, content, "", "", "welcome", "");
        dialog.setOnClick(new PrivacyPolicyDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                // The device code is created only when none is stored, so accepting again keeps
                // the existing value.
                if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                    LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                }
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                ((App) getApplication()).initThreePlugin();
                if (!NetworkUtil.isNetworkAvailable())
                    startHomeAct();
                else {
                    if (LocalModle.isFirstInstalled()) {
                        startHomeAct();
                    } else {
                        LocalModle.setFirstInstall(true);
                        mFragmentList = new ArrayList<>();
                        mFragmentList.add(ImgFragment.newInstance("wel_1"));
                        mFragmentList.add(ImgFragment.newInstance("wel_2"));
                        mFragmentList.add(ImgFragment.newInstance("wel_3"));
                        WelcomeVprAdapter adapter = new WelcomeVprAdapter(getSupportFragmentManager(), mFragmentList);
                        mVp.setCurrentItem(0);
                        mVp.setOffscreenPageLimit(3);
                        mVp.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onClickForLeft() {
                // Declining dismisses this dialog first, so the tip dialog replaces it rather than
                // stacking on top.
                dialog.dismiss();
                tipDialog();
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Second chance after a decline: accepting behaves like accepting the first dialog, and
     * declining again exits the app by finishing every activity that ActivityManager tracks.
     */
    private void tipDialog() {
        PrivacyPolicyDialog dialog = PrivacyPolicyDialog.newInstance("温馨提示", "", getString(R.string.tip_dialog), "", "", "tips", "");
        dialog.setOnClick(new PrivacyPolicyDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                    LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                }
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                ((App) getApplication()).initThreePlugin();
                if (!NetworkUtil.isNetworkAvailable())
                    startHomeAct();
                else {
                    if (LocalModle.isFirstInstalled()) {
                        startHomeAct();
                    } else {
                        LocalModle.setFirstInstall(true);
                        mFragmentList = new ArrayList<>();
                        mFragmentList.add(ImgFragment.newInstance("wel_1"));
                        mFragmentList.add(ImgFragment.newInstance("wel_2"));
                        mFragmentList.add(ImgFragment.newInstance("wel_3"));
                        WelcomeVprAdapter adapter = new WelcomeVprAdapter(getSupportFragmentManager(), mFragmentList);
                        mVp.setCurrentItem(0);
                        mVp.setOffscreenPageLimit(3);
                        mVp.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onClickForLeft() {
                dialog.dismiss();
                ActivityManager.getAppInstance().finishAllActivity();
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Finishes this screen after starting HomeActivity so Back does not return to the splash.
     */
    private void startHomeAct() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetDeptEmpInfo(List<UserInfoEntity.EmpBean> empList) {

    }

    @Override
    public void onChangeClass(UserInfoEntity entity, int pos) {

    }
}
