/*
 * The rating bar drives a text label taken from LEVELS. The submit button posts the whole-star
 * count as a string. The submitting flag is set in submit and cleared in onCompleteOronError, so
 * taps made while a request is in flight are dropped and no duplicate evaluations are sent.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程评价：1 到 5 星（默认 5 星）。"提交评价"把星数作为 evaluate 和当前 memberId 一起提交
 * （user/submitEvaluate.do），成功后提示并关闭；"以后再说"只关闭。
 */
public class GiveMarkDialog extends DialogFragment {
    /**
     * Indexed by stars minus one: 1 star gives 很差 and 5 stars give 非常满意.
     */
    private static final String[] LEVELS = {"很差", "较差", "一般", "满意", "非常满意"};
    private RatingBar mRating;
    private TextView mText, mCancle, mSubmit;
    /**
     * True from the moment submit starts until the request completes or fails.
     */
    private boolean submitting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only outside touches are blocked; the back key can still cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_give_mark, container, false);
        mRating = view.findViewById(R.id.give_mark_rating);
        mText = view.findViewById(R.id.give_mark_text);
        mCancle = view.findViewById(R.id.give_mark_cancle);
        mSubmit = view.findViewById(R.id.give_mark_submit);
        // Sets the label from the layout's initial rating so the text matches before the user
        // changes anything.
        showLevel((int) mRating.getRating());
        mRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // 至少一星
                if (rating < 1) {
                    ratingBar.setRating(1);
                    return;
                }
                // The cast drops any fraction, so a rating of 3.5 shows level 3.
                showLevel((int) rating);
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!submitting) {
                    // Sends whole stars as text, e.g. a rating of 4.0 is sent as "4".
                    submit(String.valueOf((int) mRating.getRating()));
                }
            }
        });
        return view;
    }

    private void showLevel(int stars) {
        // Clamps to 1..5 before indexing, so 0 shows level 1 and 7 shows level 5 instead of going
        // out of range.
        mText.setText(LEVELS[Math.max(1, Math.min(5, stars)) - 1]);
    }

    private void submit(String evaluate) {
        // Set before the request starts so that a second tap in the meantime is ignored.
        submitting = true;
        RetrofitFactory.getInstance().postMarkStar(LocalModle.getMemberId(), evaluate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        ToastUtils.show("感谢您的评价");
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCompleteOronError() {
                        submitting = false;
                    }
                });
    }

    public static GiveMarkDialog getInstance() {
        return new GiveMarkDialog();
    }
}
