/*
 * Binds PublicLessonActivity's list and title views and its back-button click from a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class PublicLessonActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks that unbinding has already happened.
     */
    private PublicLessonActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewToolBarBack;

    public PublicLessonActivity_ViewBinding(PublicLessonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublicLessonActivity_ViewBinding(final PublicLessonActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is not found
        // under the source view.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onViewClicked'");
        viewToolBarBack = view;
        // The debouncing listener filters rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublicLessonActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mToolBarTitle = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        viewToolBarBack.setOnClickListener(null);
        viewToolBarBack = null;
    }
}
