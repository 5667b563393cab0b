/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The capture screen's "try again / go back / see my photo" dialog, its views built in code. */
public class TimeoutDialog extends Dialog implements View.OnClickListener {
    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();

        void onLookFace();
    }

    private final String title;
    private final String message;
    private OnTimeoutDialogClickListener listener;
    private Button recollect;
    private Button back;
    private Button lookFace;

    public TimeoutDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 40);
        TextView titleView = new TextView(c);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(c);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);
        }
        recollect = addButton(root, "重新采集");
        back = addButton(root, "返回");
        lookFace = addButton(root, "查看人脸照片");
        setContentView(root);
    }

    private Button addButton(LinearLayout root, String text) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(this);
        root.addView(b);
        return b;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == recollect) {
            listener.onRecollect();
        } else if (v == back) {
            listener.onReturn();
        } else if (v == lookFace) {
            listener.onLookFace();
        }
    }
}
