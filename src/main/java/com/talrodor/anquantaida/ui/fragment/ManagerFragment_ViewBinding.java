/*
 * Wires click handling for the manager fragment. The constructor finds six views in the given
 * source and points each at the fragment's onViewClicked through a debouncing listener, keeping a
 * reference to each view. No view is stored on the fragment itself, so unbind only clears those
 * listeners; it must be called once, and a second call throws.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class ManagerFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which checks it first so the bindings are cleared only once.
     */
    private ManagerFragment target;

    /**
     * The six clicked views, kept solely so unbind can detach their listeners.
     */
    private View view7f080217;
    private View view7f080215;
    private View view7f080213;
    private View view7f080211;
    private View view7f08020c;
    private View view7f080206;

    public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the description string names the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_qiyezhongxin, "method 'onViewClicked'");
        view7f080217 = view;
        // Debouncing drops rapid repeat taps; the shared handler tells the views apart by the id
        // of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zuzhijigou, "method 'onViewClicked'");
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gangweiguanli, "method 'onViewClicked'");
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yuangongrenzheng, "method 'onViewClicked'");
        view7f080211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qiyeanquanzhishu, "method 'onViewClicked'");
        view7f08020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yuangonganquanzhishu, "method 'onViewClicked'");
        view7f080206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws here rather than reaching the view fields,
        // which the lines below set to null.
        this.target = null;

        // Detaching each listener drops its reference to the fragment.
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f080211.setOnClickListener(null);
        view7f080211 = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
        view7f080206.setOnClickListener(null);
        view7f080206 = null;
    }
}
