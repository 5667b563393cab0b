/*
 * Binds the container for ZhuAnShiActivity's web content into mViewParent, and unbind clears it
 * again.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class ZhuAnShiActivity_ViewBinding implements Unbinder {
    private ZhuAnShiActivity target;

    public ZhuAnShiActivity_ViewBinding(ZhuAnShiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhuAnShiActivity_ViewBinding(ZhuAnShiActivity target, View source) {
        this.target = target;

        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ZhuAnShiActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
    }
}
