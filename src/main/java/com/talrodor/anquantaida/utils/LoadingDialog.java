/*
 * Builds a loading dialog from the dialog_loading_view layout. The Builder collects the message
 * text, whether the text is shown and whether the dialog can be cancelled. create applies these
 * settings to a new LoadingDialog, which the caller then shows and dismisses.
 */
package com.talrodor.anquantaida.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talrodor.anquantaida.R;

/**
 * 加载中弹窗，通过 Builder 创建
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * By default the message is visible, and neither the back key nor a tap outside closes the
         * dialog.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 提示文字，默认“加载中...”
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 是否显示提示文字
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 返回键和点击外部能否关闭
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Each call inflates a new view and returns a new dialog, so one Builder can produce
         * several independent dialogs.
         */
        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_view, null);
            LoadingDialog dialog = new LoadingDialog(context);
            // The title feature must be requested before setContentView; requesting it afterwards
            // makes the dialog throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView msgText = view.findViewById(R.id.tv_loading_msg);
            if (isShowMessage) {
                // With a null or empty message, the layout's own text is kept.
                if (!TextUtils.isEmpty(message)) {
                    msgText.setText(message);
                }
                msgText.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden label takes no space.
                msgText.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent, so only the layout's own background shows instead of the default
                // dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The same flag controls both the back key and touches outside.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            return dialog;
        }
    }
}
