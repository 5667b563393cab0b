/*
 * Shows whether a wx account is linked and lets the user unlink it. initViewAndData treats a
 * non-empty nickname extra as linked and displays it; a tap on the wx row then opens a confirm
 * dialog, whose confirm button asks the presenter to unbind, and onUnbindWx resets the label and
 * the flag.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SocialAccountsContract;
import com.talrodor.anquantaida.dialogFragment.UnbindSocialAccountDialog;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.presenters.SocialAccountsPresenter;

public class SocialAccountsActivity extends BaseActivity<SocialAccountsContract.p> implements SocialAccountsContract.v {


    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.tv)
    TextView mTv;
    /**
     * True only while a nickname is shown; taps on the wx row do nothing while it is false.
     */
    private boolean isBind;

    @Override
    public SocialAccountsContract.p initPresenter() {
        return new SocialAccountsPresenter(this);
    }


    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("社交账号绑定");
        String nickname = mIntent.getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            isBind = true;
            mTv.setText(nickname);
        }
    }

    @OnClick({R.id.rl_back, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.wx:
                if (!isBind) {
                    return;
                }
                final UnbindSocialAccountDialog dialog = UnbindSocialAccountDialog.newInstance();
                dialog.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... data) {
                        // Dismisses first, then sends the request with the stored mobile and
                        // member id; the remaining arguments are fixed values.
                        dialog.dismissAllowingStateLoss();
                        getPresenter().unBindWx(LocalModle.getMobile(), "", LocalModle.getMemberId(), 1, "", "");
                    }

                    @Override
                    public void onClickCancle(Object... data) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                // Uses the android.app FragmentManager, matching the android.app transaction the
                // dialog is added through. dialog.getTag() is still null before the add, so the
                // dialog carries no tag, and commitAllowingStateLoss lets the add proceed even
                // after state is saved.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(dialog, dialog.getTag());
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_social_accounts;
    }

    @Override
    public void onUnbindWx(String result) {
        ToastUtils.show("解绑成功");
        mTv.setText("未绑定");
        isBind = false;
    }
}
