/*
 * Connects a TrainCategoryLev2Activity's views to its fields, sends clicks on three of its views
 * to its onViewClicked(View), and undoes both in unbind. The one-argument constructor searches the
 * whole window, while the two-argument one searches a given root and fails if any id is absent.
 * The three clicked views are kept in fields so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class TrainCategoryLev2Activity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings are cleared.
   */
  private TrainCategoryLev2Activity target;

  /**
   * This field and the two below keep the three click targets (rl_back, to_invite, add_sub) so
   * unbind can remove their listeners.
   */
  private View view1975;

  private View view1922;

  private View view0137;

  @UiThread
  public TrainCategoryLev2Activity_ViewBinding(TrainCategoryLev2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCategoryLev2Activity_ViewBinding(final TrainCategoryLev2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not the given class; the
    // quoted text names the field in that error.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // All three views call the same onViewClicked, which receives the clicked view so it can tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view1975 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_invite, "method 'onViewClicked'");
    view1922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sub, "method 'onViewClicked'");
    view0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainCategoryLev2Activity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mSearchName = null;
    target.mTitle = null;
    target.mRv = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view1975.setOnClickListener(null);
    view1975 = null;
    view1922.setOnClickListener(null);
    view1922 = null;
    view0137.setOnClickListener(null);
    view0137 = null;
  }
}
