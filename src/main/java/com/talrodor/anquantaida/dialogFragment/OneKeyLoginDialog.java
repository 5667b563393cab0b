/*
 * Offers a one-tap login in a full-width sheet at the bottom of the screen. It shows a phone
 * number with its middle digits masked and a consent line with two tappable links. newInstance
 * stores the number under "num", and onViewCreated reads it, formats it and wires the links and
 * buttons. Tapping the login button notifies the LoginOnClick set with setOnClick and then closes
 * the dialog; the close icon only closes it.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.ui.activity.YongHuXieYiActivity;

public class OneKeyLoginDialog extends DialogFragment {

    private TextView mLoginDisTv;
    private ImageView mCloseIv;
    private Button mOneKeyLoginBtn;
    private TextView mNumTv;
    private String num;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_one_key_login, container, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        return view;
    }

    /**
     * Optional callback; when it is unset the login button only dismisses.
     */
    private LoginOnClick onClick;

    public void setOnClick(LoginOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoginDisTv = view.findViewById(R.id.login_dis_tv);
        mOneKeyLoginBtn = view.findViewById(R.id.one_key_login_btn);
        mNumTv = view.findViewById(R.id.num_tv);
        mCloseIv = view.findViewById(R.id.close_iv);


        if (getArguments() != null) {
            num = getArguments().getString("num");
        }
        // An 11-character number is masked in three steps. "12345678901" becomes "123 45678901"
        // after the first insert, then "123 ****8901" after indices 4–7 are replaced, then "123
        // **** 8901" after the second insert. Any other length is shown unchanged.
        if (num.length() == 11) {
            StringBuilder stringBuilder = new StringBuilder(num);
            stringBuilder.insert(3, " ");
            stringBuilder.replace(4, 8, "****");
            stringBuilder.insert(8, " ");
            mNumTv.setText(stringBuilder);
        } else {
            mNumTv.setText(num);
        }

        SpannableString spannableString = new SpannableString("登录即代表您同意用户协议和隐私政策");

        // Both links are drawn in center_view_color_blue without an underline. Each opens
        // YongHuXieYiActivity, and the two differ only in the extra key put on the Intent.
        ClickableSpan userLinkClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.center_view_color_blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent it = new Intent(getActivity(), YongHuXieYiActivity.class);
                it.putExtra("yonghu", "yonghu");
                startActivity(it);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.center_view_color_blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent it = new Intent(getActivity(), YongHuXieYiActivity.class);
                it.putExtra("yinsi", "yinsi");
                startActivity(it);
            }
        };

        // The span offsets are hard-coded against the 17-character consent text: 8 to 13 for the
        // first link and 13 to the end for the second. Any change to that text must move these
        // numbers too.
        spannableString.setSpan(userLinkClick, 8, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClick, 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appending keeps any text the layout already set ahead of the consent line.
        mLoginDisTv.append(spannableString);

        // Without LinkMovementMethod the ClickableSpans would still be drawn but would ignore
        // taps.
        mLoginDisTv.setMovementMethod(LinkMovementMethod.getInstance());


        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mOneKeyLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onLoginDialog();
                }
                // The callback runs first, and the dialog closes afterwards whether or not a
                // callback was set.
                dismiss();
            }
        });


    }

    public static OneKeyLoginDialog newInstance(String num) {
        OneKeyLoginDialog fragment = new OneKeyLoginDialog();
        Bundle args = new Bundle();
        args.putString("num", num);
        fragment.setArguments(args);
        return fragment;
    }


    public interface LoginOnClick {
        void onLoginDialog();
    }
}
