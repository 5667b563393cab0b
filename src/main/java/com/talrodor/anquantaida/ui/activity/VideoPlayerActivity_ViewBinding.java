/*
 * Binds four views of VideoPlayerActivity: the rate image, the tab layout, the view pager and a
 * MoveView. Each is found under the source view and checked against its class. No click handlers
 * are bound, so unbind only nulls the fields and clears target, and a second call throws.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.google.android.material.tabs.TabLayout;
import com.talrodor.anquantaida.silentface.MoveView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // The window's decor view is the search root, so the whole layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, with a message
        // that names the field.
        target.rl_change_rate = Utils.findRequiredViewAsType(source, R.id.rl_change_rate, "field 'rl_change_rate'", ImageView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.inview = Utils.findRequiredViewAsType(source, R.id.inview, "field 'inview'", MoveView.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_change_rate = null;
        target.mTablayout = null;
        target.mVp = null;
        target.inview = null;
    }
}
