/*
 * Shows a non-cancelable privacy and agreement notice whose body text comes from fragment
 * arguments and whose styling depends on a status argument. A factory method packs the strings
 * into a Bundle, and onCreateView finds the views. onViewCreated then reads the arguments and
 * builds a SpannableString with bold, color, underline and clickable spans. These spans sit at
 * fixed offsets or at offsets found by searching a string resource. Each clickable span opens the
 * in-app web view on an agreement, privacy or login policy page. Both buttons store acceptance or
 * refusal with the current time in LocalModle and then call a CertificateCheckOnClick set by the
 * caller; only agreeing dismisses the dialog.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.utils.TimeUtils;

public class PrivacyPolicyDialog extends DialogFragment {
    private String title;
    private String welcomeTitle;
    private String contentString;
    private String contentVersion;
    private String contentUrl;
    private String status;
    private String updateFlag;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_title;
    private TextView tv_welcome;
    private TextView tv_content;
    /**
     * Read from the "isLogin" argument, which neither factory method sets, so it stays false
     * unless the caller builds its own Bundle.
     */
    boolean isLogin;
    private CertificateCheckOnClick onClick;
    /**
     * Empty until the default branch of onViewCreated assigns the fixed notice text to it.
     */
    String defalutContent = "";
    /**
     * Receives the styled notice text. tv_content is hidden, so this view carries the visible
     * body.
     */
    TextView tv_xieyi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_policy_centet_layout, container, false);
        tv_cancel = view.findViewById(R.id.tv_notongyi);
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        tv_ok = view.findViewById(R.id.tv_tongyi);
        tv_xieyi = view.findViewById(R.id.tv_xieyia);
        tv_title = view.findViewById(R.id.tv_title);
        tv_welcome = view.findViewById(R.id.tv_welcome_title);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, and calling it in onCreate meets that.
        // STYLE_NO_TITLE removes the framework title bar, and the custom style themes the window.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The dialog window stays focusable, so it remains modal and holds all touches.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        if (getArguments() != null) {
            // Title and welcome title default to empty, so the layout's own headings stay when the
            // five-argument factory was used.
            title = getArguments().getString("title", "");
            welcomeTitle = getArguments().getString("welcomeTitle", "");
            contentString = getArguments().getString("contentString");
            contentVersion = getArguments().getString("contentVersion");
            contentUrl = getArguments().getString("contentUrl");
            status = getArguments().getString("status");
            updateFlag = getArguments().getString("updateFlag");
            isLogin = getArguments().getBoolean("isLogin", false);
        }
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if(!TextUtils.isEmpty(welcomeTitle)){
            tv_welcome.setText(welcomeTitle);
        }
        // Back presses and outside touches are ignored, so only the buttons lead out of the
        // dialog.
        setCancelable(false);

        // On the first pass defalutContent is still empty, so the text is contentString alone; the
        // default branch below rebuilds it.
        SpannableString ss1 = new SpannableString(defalutContent + contentString);
        // Status is trimmed and lowercased before each comparison, so " Login " selects the login
        // branch.
        if (status.trim().toLowerCase().equals("welcome")) {
            // The welcome layout uses hard-coded offsets into the supplied text. It makes 58 to
            // 129 bold and black, 158 to 252 bold, black and underlined, and puts two links at 144
            // to 149 and 151 to 156. The text must be at least 253 characters long or setSpan
            // throws.
            ss1.setSpan(new StyleSpan(Typeface.BOLD), 58, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体加粗
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 58, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

            ss1.setSpan(new StyleSpan(Typeface.BOLD), 158, 253, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体加粗
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 158, 253, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(new UnderlineSpan(), 158, 253, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//添加下划线
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 144, 150, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yonghu, 144, 150, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 151, 157, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yinsi, 151, 157, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (status.trim().toLowerCase().equals("login")) {
            // Expects the login text to carry two six-character bracketed titles at offsets 5 to
            // 10 and 12 to 17, the same layout as the fixed default notice below; the first links
            // to the user agreement, the second to the privacy policy.
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yonghu, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yinsi, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (status.trim().toLowerCase().equals("tips")) {
            // The tips variant relabels the buttons to agree-and-continue and exit-app.
            tv_ok.setText("同意并继续");
            tv_cancel.setText("退出应用");
            // Offsets come from searching the tip_dialog resource, not ss1, so contentString must
            // hold that same text at the same positions. 12 is the length of each bracketed title
            // including its brackets and quotes, so each span covers the whole title. If a title
            // is absent, indexOf returns -1 and setSpan throws.
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"用户协议》"), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"用户协议》") + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yonghu, getString(R.string.tip_dialog).indexOf("《\"安全泰达\"用户协议》"), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"用户协议》") + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"隐私政策》"), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"隐私政策》") + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yinsi, getString(R.string.tip_dialog).indexOf("《\"安全泰达\"隐私政策》"), getString(R.string.tip_dialog).indexOf("《\"安全泰达\"隐私政策》") + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            defalutContent = "请充分阅读《用户协议》和《登录政策》，点“同意并继续” 代表您已同意前述协议及下列约定：为了给您提供服务,我们会申请系统权限收集设备及个人信息;";
            // The fixed notice is appended after the caller's text, so all its offsets shift by
            // the length of contentString.
            ss1 = new SpannableString((TextUtils.isEmpty(contentString) ? "" : contentString) + defalutContent);
            if (!TextUtils.isEmpty(contentString)) {
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.co_D54130)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = 0;
            if (!TextUtils.isEmpty(contentString)) {
                start = contentString.length();
            }
            // In the fixed notice the first bracketed title spans offsets 5 to 10 and the second
            // spans 12 to 17. With a 20-character contentString the spans become 25–31 and 32–38,
            // end exclusive.
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), start + 5, start + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            ss1.setSpan(yonghu, start + 5, start + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), start + 12, start + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            // In this branch the second link opens the login policy page rather than the privacy
            // page.
            ss1.setSpan(login, start + 12, start + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_xieyi.setText(ss1);
        // Needed so the ClickableSpans receive taps; without it the titles are only colored text.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing stores that the policy was not read, together with the current time,
                // and then notifies the caller. The dialog stays open, so the caller must dismiss
                // it.
                LocalModle.setHasReadPolicy(false);
                //存储处理协议的时间
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());


                if (onClick != null) {
                    onClick.onClickForLeft();
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is stored before the callback, so code run from onClickForRight
                // already sees it.
                LocalModle.setHasReadPolicy(true);
                //存储处理协议的时间
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());

                if (onClick != null) {
                    onClick.onClickForRight();
                }
                //同意后,dialog消失
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Each link span opens WebviewActivity from the host activity, passing the page address under
     * "url" and a heading under "title".
     */
    ClickableSpan yonghu = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.company.example/eula/aqtd_agreement.html");
            intent.putExtra("title", "用户协议");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan yinsi = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.company.example/eula/aqtd_privacy.html");
            intent.putExtra("title", "隐私政策");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan mark = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }
    };
    ClickableSpan login = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.company.example/eula/aqtd_login_policy.html");
            intent.putExtra("title", "登录政策");
            getActivity().startActivity(intent);
        }
    };

    /**
     * Leaves out title and welcomeTitle, so the layout's default headings are shown.
     */
    public static PrivacyPolicyDialog newInstance(String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentString", contentString);
        bundle.putString("contentVersion", contentVersion);
        bundle.putString("contentUrl", contentUrl);
        bundle.putString("status", status);
        bundle.putString("updateFlag", updateFlag);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds the same Bundle as the shorter factory plus the two heading strings. Arguments set
     * this way survive fragment recreation, unlike constructor parameters.
     */
    public static PrivacyPolicyDialog newInstance(String title,String welcomeTitle,String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("welcomeTitle", welcomeTitle);
        bundle.putString("contentString", contentString);
        bundle.putString("contentVersion", contentVersion);
        bundle.putString("contentUrl", contentUrl);
        bundle.putString("status", status);
        bundle.putString("updateFlag", updateFlag);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Stored as a plain field, so it is lost when the fragment is recreated and must be set again.
     * A null value makes both buttons skip the callback.
     */
    public void setOnClick(CertificateCheckOnClick onClick) {
        this.onClick = onClick;
    }

    //按钮点击回调
    public interface CertificateCheckOnClick {

        /**
         * Called after the refusal and its time have been stored; the dialog is still showing.
         */
        void onClickForLeft();

        /**
         * Called after acceptance is stored and just before the dialog dismisses itself.
         */
        void onClickForRight();
    }

}
