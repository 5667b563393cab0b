/*
 * Lesson rating form with a star rating and its five-level label, up to eight tag checkboxes
 * filled from the presenter's rule list, and free text. getLessionComments merges every entry's
 * listDto into mRules, and box i matches mRules[i]. On submit the rule codes of the checked boxes
 * are joined and posted with the star count, the text and the lesson's detailId. A success reply
 * returns RESULT_OK with that detailId and closes the page.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.RatingBar;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.LessonCommentContact;
import com.talrodor.anquantaida.entity.LessonCommentEntity;
import com.talrodor.anquantaida.presenters.LessonCommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课时评价（课程目录里看完的课时，以请求码 200 打开）：星级、最多 8 个评价标签和文字。
 * 提交成功后带回 detailId，课程目录把该课时标为已评价。
 */
public class LessonCommentActivity extends BaseActivity<LessonCommentContact.presenter> implements LessonCommentContact.view {
    /**
     * Indexed by star count minus one: 1 star picks the first label, 5 stars the last.
     */
    private static final String[] LEVELS = {"很差", "较差", "一般", "满意", "非常满意"};
    @BindView(R.id.ratingbar) RatingBar mRatingbar;
    @BindView(R.id.edt_feedback) EditText mEdtFeedback;
    @BindView(R.id.submit) TextView mSubmit;
    @BindView(R.id.tv_comment) TextView mTvComment;
    @BindView(R.id.tv_1) CheckBox mTv1;
    @BindView(R.id.tv_2) CheckBox mTv2;
    @BindView(R.id.tv_3) CheckBox mTv3;
    @BindView(R.id.tv_4) CheckBox mTv4;
    @BindView(R.id.tv_5) CheckBox mTv5;
    @BindView(R.id.tv_6) CheckBox mTv6;
    @BindView(R.id.tv_7) CheckBox mTv7;
    @BindView(R.id.tv_8) CheckBox mTv8;
    @BindView(R.id.close_comment) ImageView close_comment;
    @BindView(R.id.ll_comment) LinearLayout ll_comment;

    /**
     * Merged rule list whose position i matches mBoxes[i], so the order must stay the same between
     * display and submit.
     */
    private final List<LessonCommentEntity.ListDtoBean> mRules = new ArrayList<>();
    /**
     * Eight boxes in a fixed order; any rules after the eighth are neither shown nor sent.
     */
    private CheckBox[] mBoxes;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lesson_comment;
    }

    @Override
    public LessonCommentContact.presenter initPresenter() {
        return new LessonCommentPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mBoxes = new CheckBox[]{mTv1, mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8};
        // Hidden until rules arrive, so an empty rule list keeps the tag area hidden.
        ll_comment.setVisibility(View.GONE);
        mRatingbar.setStar(5);
        mTvComment.setText(LEVELS[4]);
        mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int count) {
                // Math.max keeps the index valid at 0 stars, which shows the same label as 1 star.
                mTvComment.setText(LEVELS[Math.max(1, count) - 1]);
            }
        });
        getPresenter().getLessionComments();
    }

    @Override
    public void getLessionComments(List<LessonCommentEntity> list) {
        mRules.clear();
        if (list != null) {
            for (LessonCommentEntity e : list) {
                // Entries with a null listDto are skipped; duplicate rules are kept as they come.
                if (e.listDto != null) mRules.addAll(e.listDto);
            }
        }
        // Example: 3 rules fill and show boxes 1 to 3 and hide the other 5.
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setVisibility(i < mRules.size() ? View.VISIBLE : View.GONE);
            if (i < mRules.size()) mBoxes[i].setText(mRules.get(i).ruleName);
        }
        ll_comment.setVisibility(mRules.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.submit, R.id.close_comment})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close_comment) {
            finish();
            return;
        }
        StringBuilder codes = new StringBuilder();
        // Bounded by both lengths so a box without a rule is never read; checked boxes 1 and 3
        // with codes a and c give "a,c".
        for (int i = 0; i < mBoxes.length && i < mRules.size(); i++) {
            if (mBoxes[i].isChecked()) {
                if (codes.length() > 0) codes.append(',');
                codes.append(mRules.get(i).ruleCode);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", LocalModle.getMemberId());
        map.put("classStuId", LocalModle.getClassStuID());
        // detailId comes from the caller's intent and is returned unchanged on success.
        map.put("stuHourDetailId", getIntent().getStringExtra("detailId"));
        // Clamped to at least 1, so a zero-star rating is sent as one star, matching the label
        // shown.
        map.put("star", Math.max(1, mRatingbar.getStar()));
        map.put("ruleCodes", codes.toString());
        map.put("content", mEdtFeedback.getText().toString().trim());
        getPresenter().postLessionXommnets(map);
    }

    @Override
    public void postLessionComments(Integer result) {
        ToastUtils.show("感谢您的评价");
        // The result is set before finish() so the opening screen receives it.
        setResult(RESULT_OK, new Intent().putExtra("detailId", getIntent().getStringExtra("detailId")));
        finish();
    }
}
