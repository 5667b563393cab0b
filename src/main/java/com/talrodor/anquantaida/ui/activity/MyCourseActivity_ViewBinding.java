/*
 * Binds MyCourseActivity's view fields to views found by id and routes taps on the back view to
 * the activity's onViewClicked(). The one-argument constructor searches the window's decor view,
 * and the two-argument constructor searches the given source view. Each lookup is required, so
 * ButterKnife's Utils throws if an id is missing or the view has a different type. unbind clears
 * the same fields and the listener, and it may run only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
    private MyCourseActivity target;

    /**
     * Holds the back view so that unbind can still detach its listener after the target's fields
     * have been nulled.
     */
    private View view2131297859;

    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        // The decor view spans the whole window, so every id in the activity's content layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
        // A single lookup serves both the field and the click listener, and castView checks that
        // the view really is an ImageView.
        target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
        view2131297859 = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives while an earlier one
        // is still pending, so onViewClicked is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.no_date_view = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'no_date_view'", RelativeLayout.class);
        target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCourseActivity target = this.target;
        // A second unbind throws here instead of failing later on the already nulled listener
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;
        target.no_date_view = null;
        target.nodata_img = null;

        // Removing the listener drops the anonymous listener, which captures the target activity.
        view2131297859.setOnClickListener(null);
        view2131297859 = null;
    }
}
