/*
 * Feedback form. The presenter supplies problem-type names, which become radio buttons with the
 * first one preselected. Submit builds a JSON body from the stored ids, the chosen type's text,
 * and the trimmed content and contact. It posts the body and closes the page when the presenter
 * reports success.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.FeedbackContact;
import com.talrodor.anquantaida.presenters.FeedbackPresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈：选问题类型（服务器给的列表），填描述和联系方式后提交，成功后关闭。
 */
public class FeedbackActivity extends BaseActivity<FeedbackContact.presenter> implements FeedbackContact.view {
    private RadioGroup mTypes;
    private EditText mContent;
    private EditText mContact;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackContact.presenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("意见反馈");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTypes = findViewById(R.id.feedback_types);
        mContent = findViewById(R.id.edt_feedback);
        mContact = findViewById(R.id.edt_feedback_contact);
        // Contact is prefilled with the stored mobile number and can be edited.
        mContact.setText(LocalModle.getMobile());
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getPresenter().getFeedback();
    }

    private void submit() {
        JsonObject json = new JsonObject();
        json.addProperty("memberId", LocalModle.getMemberId());
        json.addProperty("classStuId", LocalModle.getClassStuID());
        // With nothing checked the group returns -1, findViewById finds no view, and an empty type
        // string is sent.
        RadioButton type = findViewById(mTypes.getCheckedRadioButtonId());
        json.addProperty("problemType", type == null ? "" : type.getText().toString());
        json.addProperty("content", mContent.getText().toString().trim());
        json.addProperty("contact", mContact.getText().toString().trim());
        // Content and contact are sent as they are, even when empty.
        getPresenter().postFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));
    }

    @Override
    public void onGetFeedbck(List<String> result) {
        // Clears the old buttons so a repeated fetch does not duplicate the types.
        mTypes.removeAllViews();
        for (String name : result) {
            RadioButton button = new RadioButton(this);
            // Each generated button needs its own id for RadioGroup's single selection and for
            // check.
            button.setId(View.generateViewId());
            button.setText(name);
            mTypes.addView(button);
        }
        // Preselects the first type. An empty list leaves nothing checked.
        if (mTypes.getChildCount() > 0) {
            mTypes.check(mTypes.getChildAt(0).getId());
        }
    }

    @Override
    public void onPostFeedback(String result) {
        ToastUtils.show(result);
        finish();
    }
}
