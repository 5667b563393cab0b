/*
 * Binds SocialAccountsActivity's title and nickname text views to its fields and sends clicks on
 * rl_back and wx to onViewClicked(View), passing the clicked view so the handler can switch on its
 * id. unbind() clears both fields and both listeners and throws if called twice.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SocialAccountsActivity_ViewBinding implements Unbinder {
  private SocialAccountsActivity target;

  /**
   * The two clickable views are held here, not in the activity, only so unbind() can remove their
   * listeners.
   */
  private View view7f090510;

  private View view7f090791;

  public SocialAccountsActivity_ViewBinding(SocialAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialAccountsActivity_ViewBinding(final SocialAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // rl_back is found as a plain View; no cast is needed because only its click is used.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    view7f090791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTv = null;

    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f090791.setOnClickListener(null);
    view7f090791 = null;
  }
}
