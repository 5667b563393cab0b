/*
 * Connects a CertificateListActivity to its layout. The title text view and the recycler view are
 * bound to fields. The back button gets a click listener that calls onViewClicked. unbind clears
 * both fields and that listener.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class CertificateListActivity_ViewBinding implements Unbinder {
    private CertificateListActivity target;

    private View view2131297859;

    public CertificateListActivity_ViewBinding(CertificateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificateListActivity_ViewBinding(final CertificateListActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", TextView.class);
        target.mTestDownloadRv = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'mTestDownloadRv'", RecyclerView.class);
        // Only a click handler is bound for toolbar_back, with no field, so this binding object
        // holds the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
        view2131297859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificateListActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar_title = null;
        target.mTestDownloadRv = null;

        view2131297859.setOnClickListener(null);
        view2131297859 = null;
    }
}
