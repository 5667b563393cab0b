/*
 * Binds the lesson-contents fragment's views to its fields and sends taps on three list labels to
 * its onViewClicked. The constructor finds each view in the given source, stores it on the
 * fragment, and keeps the three clickable views so unbind can detach their listeners. unbind must
 * run once, and afterwards the fragment's bound fields are null.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class LessonContentsSxFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it first so the bindings are cleared only once.
     */
    private LessonContentsSxFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View view7f08011f;
    private View view7f0800df;
    private View view7f0800e0;

    public LessonContentsSxFragment_ViewBinding(final LessonContentsSxFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the source, so a layout without
        // any of these views fails at bind time rather than later.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.net_error = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'net_error'", RelativeLayout.class);
        target.nodata_go_downloaded = Utils.findRequiredViewAsType(source, R.id.nodata_go_downloaded, "field 'nodata_go_downloaded'", ImageView.class);
        target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
        // Looked up as a plain View first because the same object is both cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.video_list_all, "field 'mVideoListAll' and method 'onViewClicked'");
        target.mVideoListAll = Utils.castView(view, R.id.video_list_all, "field 'mVideoListAll'", TextView.class);
        view7f08011f = view;
        // The debouncing listener drops rapid repeat taps. All three labels share onViewClicked,
        // which tells them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_list_done, "field 'mVideoListDone' and method 'onViewClicked'");
        target.mVideoListDone = Utils.castView(view, R.id.video_list_done, "field 'mVideoListDone'", TextView.class);
        view7f0800df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_list_undone, "field 'mVideoListUndone' and method 'onViewClicked'");
        target.mVideoListUndone = Utils.castView(view, R.id.video_list_undone, "field 'mVideoListUndone'", TextView.class);
        view7f0800e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.no_sub = Utils.findRequiredViewAsType(source, R.id.no_sub, "field 'no_sub'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LessonContentsSxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.net_error = null;
        target.nodata_go_downloaded = null;
        target.nodata_img = null;
        target.mVideoListAll = null;
        target.mVideoListDone = null;
        target.mVideoListUndone = null;
        target.no_sub = null;

        // Removing each listener drops its reference to the fragment, so the views no longer keep
        // it reachable after unbinding.
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
        view7f0800e0.setOnClickListener(null);
        view7f0800e0 = null;
    }
}
