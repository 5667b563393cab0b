/*
 * Shows a consent dialog whose body text carries clickable links, each opening a policy page in
 * WebviewActivity. The factory methods pack the texts and a status string into the argument
 * Bundle. onViewCreated reads them back, uses status to choose which link spans go at which
 * character offsets, and wires the two buttons. Both buttons record the user's choice and the
 * current time through LocalModle, then call the optional CertificateCheckOnClick listener. Only
 * the agree button dismisses the dialog itself.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.utils.TimeUtils;

public class PrivacyPolicyDialogLogin extends DialogFragment {

    //状态标示
    private String status;
    private String contentVersion;
    private String contentUrl;
    /**
     * Body text from the arguments; emptied when a welcome title is given, because its text then
     * moves into defalutContent.
     */
    private String contentString;
    private String updateFlag;
    //标题
    private String title;
    //欢迎标题
    private String welcomeTitle;

    /**
     * tv_content is hidden as soon as it is found; all the spanned text goes into tv_xieyi
     * instead.
     */
    private TextView tv_cancel, tv_content, tv_ok, tv_title, tv_welcome;
    TextView tv_xieyi;

    /**
     * Set only through setOnClick and may be null, so both button handlers check it before
     * calling.
     */
    private CertificateCheckOnClick onClick;
    /**
     * Text placed after contentString; it stays empty unless welcomeTitle is set, and the fallback
     * status branch replaces it with a fixed notice.
     */
    String defalutContent = "";

    /**
     * Read with a default of false; neither factory method stores this key.
     */
    boolean isLogin;

    /**
     * Each span below opens WebviewActivity with a fixed page address in the "url" extra, and some
     * also pass a "title" extra. They call getActivity() when tapped, so they need the fragment to
     * still be attached.
     */
    ClickableSpan yonghu = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/aqtd_agreement.html");
            intent.putExtra("title", "用户协议");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan yinsi = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/aqtd_privacy.html");
            intent.putExtra("title", "隐私政策");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan login = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/aqtd_login_policy.html");
            intent.putExtra("title", "登录政策");
            getActivity().startActivity(intent);
        }
    };
    /**
     * Passes the dialog's own title field as the page title, so the page heading follows the title
     * argument.
     */
    ClickableSpan faceinfo = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/face_policy.html");
            intent.putExtra("title", title);
            getActivity().startActivity(intent);
        }
    };
    /**
     * Sends no "title" extra, unlike the first three spans.
     */
    ClickableSpan polyv = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/video_play.html");
            getActivity().startActivity(intent);
        }
    };

    ClickableSpan x5 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "http://cdn.vendor.example/eula/online_pay.html");
            getActivity().startActivity(intent);
        }
    };

    ClickableSpan gaode = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/on_site_sign.html");
            getActivity().startActivity(intent);
        }
    };

    ClickableSpan live = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/eula/live_play.html");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan wechat = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "http://cdn.vendor.example/eula/online_pay.html");
            getActivity().startActivity(intent);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_policy_centet_layout_login, container, false);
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
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate; it removes the title bar and applies MyDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Without arguments every field stays null; status must be non-null because it is trimmed
        // below.
        if (getArguments() != null) {
            // title and welcomeTitle fall back to "", while the other keys yield null when absent.
            title = getArguments().getString("title", "");
            welcomeTitle = getArguments().getString("welcomeTitle", "");
            contentString = getArguments().getString("contentString");
            contentVersion = getArguments().getString("contentVersion");
            contentUrl = getArguments().getString("contentUrl");
            status = getArguments().getString("status");
            updateFlag = getArguments().getString("updateFlag");
            isLogin = getArguments().getBoolean("isLogin", false);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Merges the welcome title in front of the body: welcomeTitle "W" and contentString "C"
        // give defalutContent "WC" and an empty contentString, so the text built next is still
        // "WC".
        if (!TextUtils.isEmpty(welcomeTitle)) {
            defalutContent = welcomeTitle + contentString;
            contentString = "";
        }
        // Back presses and taps outside do not close the dialog; only the agree button dismisses
        // it here.
        setCancelable(false);

        SpannableString spannableString = new SpannableString(contentString + defalutContent);

        if (status.trim().toLowerCase().equals("welcome")) {
            tv_welcome.setVisibility(View.GONE);
        }


        // welcome and login are matched case-insensitively after trimming, but the other keys only
        // after trimming, so "Polyv" falls through to the last branch. The offsets are fixed
        // character indices, so the text must be at least 18 characters long for these first two
        // branches and 15 for the others, or setSpan throws IndexOutOfBoundsException.
        if (status.trim().toLowerCase().equals("welcome")) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yinsi, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (status.trim().toLowerCase().equals("login")) {
            // Same first link as welcome; the second link opens the login policy page instead of
            // the privacy page.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(login, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (status.trim().equals("3")) {
            // Status "3" gets a single link over characters 5 to 15.
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(faceinfo, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }else if (status.trim().equals("polyv")){
            // These feature branches overwrite any title set from the arguments above.
            tv_title.setText("视频学习功能说明");
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(polyv, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (status.trim().equals("wechat")){
            tv_title.setText("在线支付功能说明");
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(wechat, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (status.trim().equals("x5")){
            tv_title.setText("在线支付功能说明");
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(x5, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (status.trim().equals("gaode")){
            tv_title.setText("面授签到功能说明");
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(gaode, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (status.trim().equals("live")){
            tv_title.setText("直播学习功能说明");
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.coloryinsi)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(live, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Keeps a merged welcome title and content in front of the default text.
            contentString = contentString + defalutContent;
            // The fallback branch uses this fixed notice, whose link positions are known, instead
            // of the caller's text.
            defalutContent = "请充分阅读《用户协议》和《登录政策》，点“同意并继续” 代表您已同意前述协议及下列约定：为了给您提供服务,我们会申请系统权限收集设备及个人信息;";

            // The string is rebuilt here, because the one built above still holds the old
            // contentString + defalutContent.
            spannableString = new SpannableString(contentString + defalutContent);
            if (!TextUtils.isEmpty(contentString)) {
                // The caller's leading text is coloured with co_D54130 over its whole length, so
                // it stands apart from the fixed notice.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.co_D54130)), 0, contentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int conbentLength = 0;
            if (!TextUtils.isEmpty(contentString)) {
                conbentLength = contentString.length();
            }
            // Link offsets are shifted by the leading text's length: for contentString "abc" the
            // two links cover 8 to 14 and 15 to 21.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), conbentLength + 5, conbentLength + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, conbentLength + 5, conbentLength + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), conbentLength + 12, conbentLength + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(login, conbentLength + 12, conbentLength + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        tv_xieyi.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree records false and a timestamp but does not dismiss, so closing the
                // dialog is left to onClickForLeft.
                LocalModle.setHasReadPolicy(false);
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (onClick != null) {
                    onClick.onClickForLeft();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree records true and a timestamp before notifying the listener.
                LocalModle.setHasReadPolicy(true);
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (onClick != null) {
                    onClick.onClickForRight();
                }
                // The state-loss variant avoids the IllegalStateException that dismiss() throws
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });

    }

    /**
     * Omits title and welcomeTitle, so they read back as "": the title text is left as laid out
     * and no welcome merge happens.
     */
    public static PrivacyPolicyDialogLogin newInstance(String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialogLogin privacyPolicyDialogLogin = new PrivacyPolicyDialogLogin();
        Bundle args = new Bundle();
        args.putString("contentString", contentString);
        args.putString("contentVersion", contentVersion);
        args.putString("contentUrl", contentUrl);
        args.putString("status", status);
        args.putString("updateFlag", updateFlag);
        privacyPolicyDialogLogin.setArguments(args);
        return privacyPolicyDialogLogin;
    }

    public static PrivacyPolicyDialogLogin newInstance(String title, String welcomeTitle, String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialogLogin privacyPolicyDialogLogin = new PrivacyPolicyDialogLogin();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("welcomeTitle", welcomeTitle);
        args.putString("contentString", contentString);
        args.putString("contentVersion", contentVersion);
        args.putString("contentUrl", contentUrl);
        args.putString("status", status);
        args.putString("updateFlag", updateFlag);

        privacyPolicyDialogLogin.setArguments(args);
        return privacyPolicyDialogLogin;
    }

    /**
     * The listener is not kept in the arguments, so a dialog recreated by the system has none
     * until this is called again.
     */
    public void setOnClick(CertificateCheckOnClick onClick) {
        this.onClick = onClick;
    }


    /**
     * Left is the disagree button and right is the agree button, as wired in onViewCreated.
     */
    public interface CertificateCheckOnClick {
        void onClickForLeft();

        void onClickForRight();
    }

}
