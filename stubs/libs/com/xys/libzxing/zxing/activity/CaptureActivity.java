/*
 * Stand-in for the libzxing QR-scan screen (not served by any registry reachable here): only the members this app calls.
 * No camera: the code is typed into the screen and confirmed, and is handed on as a scan result would be.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The scan screen. Its result is an Intent whose extras hold "result" (the code's text): it goes
 * to the static {@link ScanResultListener} if one is set, otherwise back as RESULT_OK.
 * The views are built in code; the input is tagged "capture_input", the button "capture_confirm".
 */
public class CaptureActivity extends Activity {

    public interface ScanResultListener {
        void onGetScanResultListener(CaptureActivity captureActivity, Intent intent);
    }

    private static ScanResultListener scanResultListener;

    private EditText input;

    public static void setScanResultListener(ScanResultListener listener) {
        scanResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 96, 48, 48);

        TextView hint = new TextView(this);
        hint.setText("请输入二维码内容");
        hint.setTextColor(Color.BLACK);
        hint.setTextSize(16);
        root.addView(hint);

        input = new EditText(this);
        input.setTag("capture_input");
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setTag("capture_confirm");
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                handleResult(code);
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    private void handleResult(String code) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", code);
        data.putExtras(bundle);
        if (scanResultListener != null) {
            scanResultListener.onGetScanResultListener(this, data);
        } else {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
