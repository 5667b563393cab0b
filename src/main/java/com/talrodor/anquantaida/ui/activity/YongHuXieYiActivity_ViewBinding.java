/*
 * Binds the activity's three annotated views from its decor view. It routes debounced clicks on
 * the back view to onViewClicked, and unbind clears all of these again. unbind may run once only.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class YongHuXieYiActivity_ViewBinding implements Unbinder {
    private YongHuXieYiActivity target;

    /**
     * Keeps the clicked view so unbind can remove its listener after the activity's fields have
     * been nulled.
     */
    private View view2131297859;

    public YongHuXieYiActivity_ViewBinding(YongHuXieYiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YongHuXieYiActivity_ViewBinding(final YongHuXieYiActivity target, View source) {
        this.target = target;

        View view;
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
        target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
        view2131297859 = view;
        // DebouncingOnClickListener forwards the click to doClick, which calls the activity's
        // onViewClicked with the tapped view.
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
        YongHuXieYiActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;

        view2131297859.setOnClickListener(null);
        view2131297859 = null;
    }
}
