/*
 * Binds the views of an InteractActivity layout into the activity's fields and routes clicks on
 * the next_right and report_error views to its onViewClicked. The constructor must run on the UI
 * thread after the layout is inflated, since every lookup is required and fails if an id is
 * missing. unbind reverses the work by nulling each field and detaching both click listeners, and
 * it may be called only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class InteractActivity_ViewBinding implements Unbinder {
  private InteractActivity target;

  /**
   * Holds the clicked next_right view so unbind can remove its listener after the target fields
   * have been cleared.
   */
  private View view7f0903bf;

  private View view7f0904ad;

  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractActivity_ViewBinding(final InteractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the stated class, so a
    // layout change breaks here and not later on use. Note that mTime is looked up by the id left.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.left, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_right, "field 'next_right' and method 'onViewClicked'");
    target.next_right = Utils.castView(view, R.id.next_right, "field 'next_right'", TextView.class);
    view7f0903bf = view;
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTestTitleType = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'mTestTitleType'", TextView.class);
    target.mTestTitle = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'mTestTitle'", TextView.class);
    target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv_analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tv_analyze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'onViewClicked'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound here; any click handling for next and last must be set up by the
    // activity itself.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
    target.mRelaAnalysis = Utils.findRequiredViewAsType(source, R.id.re, "field 'mRelaAnalysis'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.next_right = null;
    target.mTestTitleType = null;
    target.mTestTitle = null;
    target.test_img = null;
    target.mRecycle = null;
    target.tv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv_analyze = null;
    target.report_error = null;
    target.next = null;
    target.last = null;
    target.mRelaAnalysis = null;

    // The listeners are detached last because they hold the target; removing them lets the
    // activity be freed even if the views outlive it.
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
