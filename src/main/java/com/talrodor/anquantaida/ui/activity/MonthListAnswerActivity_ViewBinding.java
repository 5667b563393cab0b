/*
 * Connects MonthListAnswerActivity's annotated view fields to views found in a layout and routes
 * the back icon's clicks to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the window's decor view. Each lookup throws if its required id is absent or the view
 * has the wrong class.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class MonthListAnswerActivity_ViewBinding implements Unbinder {
  private MonthListAnswerActivity target;

  /**
   * Kept only so that unbind can remove the back icon's click listener.
   */
  private View view7f090643;

  public MonthListAnswerActivity_ViewBinding(MonthListAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthListAnswerActivity_ViewBinding(final MonthListAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view7f090643 = view;
    // The debouncing listener ignores further taps that arrive before the main thread re-enables
    // clicking, so a quick double tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthListAnswerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.c_RecyclerView = null;
    target.toolbar_right = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // activity.
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
