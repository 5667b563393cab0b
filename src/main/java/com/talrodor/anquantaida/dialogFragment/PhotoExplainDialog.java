/*
 * Shows a non-cancelable alert explaining why face photos and identity details are collected, with
 * agree and disagree buttons whose clicks go to an OnClickListener set by the caller. Either
 * constructor inflates the same layout and fills the body text with a colored range. The second
 * constructor also makes that range a link to a policy page. Both wire the buttons and prepare a
 * three-second countdown. show() starts the countdown, which rewrites the agree label each second
 * and, when it ends, recolors and enables both buttons; dismiss() cancels it. A button press never
 * closes the dialog by itself, so the listener decides when to dismiss.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;

public class PhotoExplainDialog extends AlertDialog {

    private View contentView;
    private Button btn_agree;
    private Button btn_disagree;
    private TextView tvContent;
    private TextView tv_title;
    private CountDownTimer countDownTimer;

    /**
     * Countdown length in milliseconds; with the one-second tick interval used below, the agree
     * label counts down from about three seconds.
     */
    private long millisIn = 3 * 1000L;

    private OnClickListener onClickListener;
    /**
     * Default body text, used only by the single-argument constructor.
     */
    private String content = "为保障线上学习的真实性和有效性，按照当地相关监管政策要求，平台采用了实名制登录、第一次学习防拖动、人脸识别、不定时答题等多种技术手段防止挂机、刷学时等作弊行为。平台所采集的您的个人信息（包括脸部照片），仅用于档案留存和培训痕迹追溯使用。不挪作他用、不向第三方泄露。";
    private SpannableStringBuilder spannableBuilder;
    private Context context;
    private String title;

    public PhotoExplainDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_explain, null);
        setView(contentView);
        // Back presses and outside touches are ignored, so the dialog can only close when the
        // listener reacts to a button.
        setCancelable(false);
        btn_agree = contentView.findViewById(R.id.btn_agree);
        btn_disagree = contentView.findViewById(R.id.btn_disagree);
        tvContent = contentView.findViewById(R.id.tv_content);

        if (spannableBuilder == null) {
            spannableBuilder = new SpannableStringBuilder(content);
            ForegroundColorSpan boldSpan = new ForegroundColorSpan(Color.parseColor("#5177F3"));
            // Colors characters 8 through 14 of the built-in text; the end index 15 is exclusive
            // and must stay within the text length, or setSpan throws.
            spannableBuilder.setSpan(boldSpan, 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableBuilder);


        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onAgreeClick();
                }
            }
        });

        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onDisAgreeClick();
                }
            }
        });

        if (countDownTimer == null) {
            // Created here but started only in show(); dismiss() nulls it and only the
            // constructors create it, so a dialog shown again after dismiss runs no countdown.
            countDownTimer = new CountDownTimer(millisIn, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2400 ms left shows as "2s".
                    btn_agree.setText("同意（" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // Runs once when time is up: recolors both buttons, drops the seconds suffix
                    // from the agree label and enables both buttons.
                    btn_agree.setBackgroundColor(context.getResources().getColor(R.color.center_view_color_blue));
                    btn_disagree.setBackgroundColor(context.getResources().getColor(R.color.white));
                    btn_agree.setText("同意");
                    btn_agree.setEnabled(true);
                    btn_disagree.setEnabled(true);
                }
            };
        }
    }

    public PhotoExplainDialog(Context context, String content,String title) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_explain, null);
        setView(contentView);
        setCancelable(false);
        tv_title = contentView.findViewById(R.id.title);
        // A null or empty title leaves the layout's own title text in place.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        btn_agree = contentView.findViewById(R.id.btn_agree);
        btn_disagree = contentView.findViewById(R.id.btn_disagree);
        tvContent = contentView.findViewById(R.id.tv_content);
        SpannableString ss1=new SpannableString(content);
        // Characters 5 to 14 of the caller's text are colored here and made clickable on the next
        // line, so the content must be at least 15 characters long or setSpan throws.
        ss1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.coloryinsi)),5,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        // faceinfo is a field initializer, which Java runs before this constructor body, so it is
        // already set at this point.
        ss1.setSpan(faceinfo,5,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss1);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onAgreeClick();
                }
            }
        });

        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onDisAgreeClick();
                }
            }
        });

        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(millisIn, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btn_agree.setText("同意（" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    btn_agree.setBackgroundColor(context.getResources().getColor(R.color.center_view_color_blue));
                    btn_disagree.setBackgroundColor(context.getResources().getColor(R.color.white));
                    btn_agree.setText("同意");
                    btn_agree.setEnabled(true);
                    btn_disagree.setEnabled(true);
                }
            };
        }
    }

    /**
     * Opens the in-app web view on the face information policy page, passing the address under
     * "url" and a heading under "title". It starts the activity from the context given to the
     * constructor.
     */
    ClickableSpan faceinfo = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("url", "https://cdn.company.example/eula/face_policy.html");
            intent.putExtra("title", "用户协议");
            context.startActivity(intent);
        }
    };
    /**
     * Passing null turns off both button callbacks, because each click handler checks for null.
     */
    public void setOnClickListener(@Nullable OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public void show() {
        // The countdown starts only after the window is shown, so the user sees the full three
        // seconds.
        super.show();
        if(countDownTimer!=null){
            countDownTimer.start();
        }

    }

    @Override
    public void dismiss() {
        // Cancelling stops any pending ticks from touching the buttons after the dialog closes.
        // Nulling the timer makes a later show() skip the countdown.
        super.dismiss();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * The caller implements this to react to the two buttons; neither callback dismisses the
     * dialog.
     */
    public interface OnClickListener {
        void onAgreeClick();
        void onDisAgreeClick();
    }
}
