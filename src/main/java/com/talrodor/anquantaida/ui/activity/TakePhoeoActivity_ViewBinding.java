/*
 * Binds TakePhoeoActivity's views and clicks. The constructor finds the take_photo image, the
 * no_take_photo text and the time text under the source view and stores them in the activity's
 * fields. Clicks on the first two go to onViewClicked. unbind reverses this: it nulls the fields,
 * detaches both click listeners and drops its own references, and a second call throws.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class TakePhoeoActivity_ViewBinding implements Unbinder {
    private TakePhoeoActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View viewTakePhoto;

    private View viewNoTakePhoto;

    public TakePhoeoActivity_ViewBinding(TakePhoeoActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TakePhoeoActivity_ViewBinding(final TakePhoeoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, with a message that names both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onViewClicked'");
        target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
        viewTakePhoto = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, so one tap
        // does not start onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_take_photo, "field 'mNoTakePhoto' and method 'onViewClicked'");
        target.mNoTakePhoto = Utils.castView(view, R.id.no_take_photo, "field 'mNoTakePhoto'", TextView.class);
        viewNoTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only gets a field; it has no click handler, so unbind has nothing to detach
        // for it.
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TakePhoeoActivity target = this.target;
        // target is cleared on the first unbind, which makes a second call fail here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTakePhoto = null;
        target.mNoTakePhoto = null;
        target.mTime = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the unbound activity.
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewNoTakePhoto.setOnClickListener(null);
        viewNoTakePhoto = null;
    }
}
