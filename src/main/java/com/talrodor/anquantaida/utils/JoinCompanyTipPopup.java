/*
 * Shows a full-screen, centred popup that asks the user to confirm joining a named enterprise.
 * setData fills the message text and showPop displays the popup. Both buttons close the popup
 * before calling the optional listener's join or cancel callback.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrodor.anquantaida.R;

/**
 * @description: 加入企业确认提示
 */
public class JoinCompanyTipPopup extends PopupWindow {
    private View contentView;
    private TextView tvContent;
    /**
     * Optional; when it is unset the buttons still close the popup.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public JoinCompanyTipPopup(Context context) {
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_join_company_tip, null, false);
        setContentView(contentView);
        // A transparent window background keeps the layout's own backdrop visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvContent = contentView.findViewById(R.id.tv_join_tip_content);
        contentView.findViewById(R.id.tv_join_tip_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissing first lets the callback show another dialog or screen without this
                // popup on top.
                if (onClickListener != null) onClickListener.onJoinClick();
            }
        });
        contentView.findViewById(R.id.tv_join_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) onClickListener.onCancelClick();
            }
        });
    }

    /**
     * @param deptName 要加入的企业名称
     */
    public void setData(String deptName) {
        // The name goes through StringNullableUtils before it is placed in quotes. Call this
        // before showPop, since the text is set only here.
        tvContent.setText("您即将加入“" + StringNullableUtils.getNullableString(deptName) + "”，确认加入吗？");
    }

    public void showPop() {
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public interface OnClickListener {
        void onJoinClick();

        void onCancelClick();
    }
}
