/*
 * Connects SettledInStep4Activity's back and next buttons to its onViewClicked(View), passing the
 * clicked view so one handler serves both, and removes both listeners in unbind(). Views are found
 * by id inside source, so the activity's layout must already be set when this is built.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SettledInStep4Activity_ViewBinding implements Unbinder {
  private SettledInStep4Activity target;

  private View view7f090643;

  private View view7f0903be;

  public SettledInStep4Activity_ViewBinding(SettledInStep4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledInStep4Activity_ViewBinding(final SettledInStep4Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: clearing it first makes a second unbind() throw instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
  }
}
