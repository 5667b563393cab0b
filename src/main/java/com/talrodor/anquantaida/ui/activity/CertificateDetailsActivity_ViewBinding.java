/*
 * Connects a CertificateDetailsActivity to its layout. Five text views, the preview image and the
 * toolbar title and back button are found and written into the activity's fields. Clicks on the
 * preview image and on the back button both go to onViewClicked. Those two views are also kept
 * here so that unbind can later detach their listeners.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class CertificateDetailsActivity_ViewBinding implements Unbinder {
    private CertificateDetailsActivity target;

    private View view2131297859;

    private View view2131296831;

    public CertificateDetailsActivity_ViewBinding(CertificateDetailsActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CertificateDetailsActivity_ViewBinding(final CertificateDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Every id here is required: if any is missing from the layout, or has another view type,
        // this constructor throws with the quoted description.
        target.tv_cer_name = Utils.findRequiredViewAsType(source, R.id.tv_cer_name, "field 'tv_cer_name'", TextView.class);
        target.tv_cer_num = Utils.findRequiredViewAsType(source, R.id.tv_cer_num, "field 'tv_cer_num'", TextView.class);
        target.tv_cer_time = Utils.findRequiredViewAsType(source, R.id.tv_cer_time, "field 'tv_cer_time'", TextView.class);
        target.tv_cer_company = Utils.findRequiredViewAsType(source, R.id.tv_cer_company, "field 'tv_cer_company'", TextView.class);
        target.tv_cer_picture = Utils.findRequiredViewAsType(source, R.id.tv_cer_picture, "field 'tv_cer_picture'", TextView.class);
        // The image is looked up once and used both as the im_picture field and as a click source.
        view = Utils.findRequiredView(source, R.id.im_picture, "field 'im_picture' and method 'onViewClicked'");
        target.im_picture = Utils.castView(view, R.id.im_picture, "field 'im_picture'", ImageView.class);
        view2131296831 = view;
        // The anonymous listener captures the final target, so the view holds a reference to the
        // activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
        target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
        view2131297859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificateDetailsActivity target = this.target;
        // Clearing this.target first means a second unbind throws instead of running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cer_name = null;
        target.tv_cer_num = null;
        target.tv_cer_time = null;
        target.tv_cer_company = null;
        target.tv_cer_picture = null;
        target.im_picture = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the activity.
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
        view2131297859.setOnClickListener(null);
        view2131297859 = null;
    }
}
