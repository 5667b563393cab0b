/*
 * Binds MyIntegrationsActivity's pager and five text views by id and routes taps on six views to
 * the activity's onViewClicked(View). The six clickable views are exchange, rl_action_describe,
 * integration_rank, back, rl_change_detail and rl_integration_detail. Each listener passes the
 * tapped view, so the single handler can tell the six apart. The clickable views are not fields of
 * the activity, so this binding keeps its own references to them for unbind. unbind nulls the six
 * fields, then detaches and drops the six listeners, and it may run only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class MyIntegrationsActivity_ViewBinding implements Unbinder {
    private MyIntegrationsActivity target;

    /**
     * The view fields below hold the clickable views so that unbind can remove their listeners
     * later.
     */
    private View viewExchange;

    private View viewRlActionDescribe;

    private View viewIntegrationRank;

    private View viewBack;

    private View viewRlChangeDetail;

    private View viewRlIntegrationDetail;

    public MyIntegrationsActivity_ViewBinding(MyIntegrationsActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegrationsActivity_ViewBinding(final MyIntegrationsActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws, with the quoted description in its message, if the id is
        // missing or the view is not of the given class.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mTvIntegrationDetail = Utils.findRequiredViewAsType(source, R.id.tv_integration_detail, "field 'mTvIntegrationDetail'", TextView.class);
        target.mTvChangeDetail = Utils.findRequiredViewAsType(source, R.id.tv_change_detail, "field 'mTvChangeDetail'", TextView.class);
        target.mMyIntegration = Utils.findRequiredViewAsType(source, R.id.my_integration, "field 'mMyIntegration'", TextView.class);
        // Both line views are bound as TextView, so the layout must declare them as TextView or as
        // a subclass of it.
        target.mLineIntegrationDetail = Utils.findRequiredViewAsType(source, R.id.line_integration_detail, "field 'mLineIntegrationDetail'", TextView.class);
        target.mLineChangeDetail = Utils.findRequiredViewAsType(source, R.id.line_change_detail, "field 'mLineChangeDetail'", TextView.class);
        // These views get a listener but no field, and the quoted text only appears in the error
        // message of a failed lookup.
        view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
        viewExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so all six listeners can share one handler that branches
                // on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_action_describe, "method 'onViewClicked'");
        viewRlActionDescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integration_rank, "method 'onViewClicked'");
        viewIntegrationRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view goes to the same handler as the other clickable views, not to a separate
        // method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_detail, "method 'onViewClicked'");
        viewRlChangeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_integration_detail, "method 'onViewClicked'");
        viewRlIntegrationDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyIntegrationsActivity target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVp = null;
        target.mTvIntegrationDetail = null;
        target.mTvChangeDetail = null;
        target.mMyIntegration = null;
        target.mLineIntegrationDetail = null;
        target.mLineChangeDetail = null;

        // Detaching each listener drops the anonymous listener and, with it, the reference to the
        // activity.
        viewExchange.setOnClickListener(null);
        viewExchange = null;
        viewRlActionDescribe.setOnClickListener(null);
        viewRlActionDescribe = null;
        viewIntegrationRank.setOnClickListener(null);
        viewIntegrationRank = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRlChangeDetail.setOnClickListener(null);
        viewRlChangeDetail = null;
        viewRlIntegrationDetail.setOnClickListener(null);
        viewRlIntegrationDetail = null;
    }
}
