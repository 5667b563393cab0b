/*
 * Shared base for the photo steps of enterprise onboarding. It shows a step title and tip, lets
 * the user pick an image from the system picker, previews it, and hands the Base64 text to the
 * subclass. Subclasses upload in onPhoto and, when the presenter replies, fill mResult and enable
 * mNext; tapping mNext calls goNext. Next starts disabled, so goNext cannot run until a subclass
 * has enabled it.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 企业入驻第 1、2 步的共同页面：从相册选一张证件照片，Base64 后交给子类上传认证；认证通过后“下一步”。
 */
public abstract class SettledInPhotoActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int PICK_PHOTO = 120;
    /**
     * Set in initViewAndData. Subclass callbacks write the recognition result here and toggle
     * mNext.
     */
    protected TextView mResult;
    protected TextView mNext;

    /** 页标题 */
    protected abstract String stepTitle();

    /** 拍照提示 */
    protected abstract String photoTip();

    /** 选好照片：上传认证 */
    protected abstract void onPhoto(String imgStr);

    /** 认证通过后的下一步 */
    protected abstract void goNext();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_photo;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(stepTitle());
        ((TextView) findViewById(R.id.tip)).setText(photoTip());
        mResult = findViewById(R.id.result);
        mNext = findViewById(R.id.next);
        // Disabled until a subclass reports a passing upload.
        mNext.setEnabled(false);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on cancel, on a different request, or on a result without a Uri, leaving
        // the earlier photo and result in place.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1; a 20,000-byte file takes three reads of
            // 8192, 8192 and 3616 bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            byte[] photo = out.toByteArray();
            ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
            // NO_WRAP keeps the Base64 text on one line; every 3 input bytes become 4 characters
            // with padding, so 20,000 bytes give 26,668.
            onPhoto(Base64.encodeToString(photo, Base64.NO_WRAP));
        } catch (IOException e) {
            // A read failure only shows a toast, and nothing is uploaded.
            ToastUtils.show("读取照片失败");
        }
    }
}
