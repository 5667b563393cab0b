/*
 * Edits the user's nickname. It prefills the field from the locally stored user, then on save
 * sends the name through one of two presenter calls, depending on whether LocalModle reports an
 * online user. The presenter answers through onSetNickName, which shows its message and closes the
 * screen with RESULT_OK.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettingNickNameContact;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.SettingNickNamePresenter;

import okhttp3.MultipartBody;

/**
 * 设置昵称：在线用户走 submitOnlineUserInfo，其他用户以 multipart 提交；成功后 RESULT_OK 返回，
 * 我的页面 onResume 时重新取昵称。
 */
public class SettingNickNameActivity extends BaseActivity<SettingNickNameContact.p> implements SettingNickNameContact.v {
    /**
     * Bound in initViewAndData and read only when saving.
     */
    private EditText mNickName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_nick_name;
    }

    @Override
    public SettingNickNameContact.p initPresenter() {
        return new SettingNickNamePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置昵称");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNickName = findViewById(R.id.edt_nick_name);
        // The prefill is skipped when no user is stored locally or that user has no nickname,
        // which leaves the field empty.
        UserInfoEntity.UserBean local = LocalModle.getLocalEntity();
        if (local != null && local.nickName != null) {
            mNickName.setText(local.nickName);
        }
        findViewById(R.id.save_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Surrounding spaces are dropped before either call.
        String nickName = mNickName.getText().toString().trim();
        if (LocalModle.isOnlineUser()) {
            // 参数依次为 memberId、nickName、name、portrait；姓名和头像不改
            getPresenter().setNickNameOnLine(LocalModle.getMemberId(), nickName, "", "");
        } else {
            // Other users send a form-type multipart body with three text parts, memberId,
            // classStuId and nickName; only its list of parts reaches the presenter.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("memberId", LocalModle.getMemberId())
                    .addFormDataPart("classStuId", LocalModle.getClassStuID())
                    .addFormDataPart("nickName", nickName)
                    .build();
            getPresenter().setNickNameOffLine(body.parts());
        }
    }

    @Override
    public void onSetNickName(String message) {
        // The presenter's message is shown before the screen closes, so it stays visible on the
        // returning screen.
        ToastUtils.show(message);
        setResult(RESULT_OK);
        finish();
    }
}
