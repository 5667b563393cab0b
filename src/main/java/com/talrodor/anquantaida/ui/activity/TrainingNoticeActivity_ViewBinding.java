/*
 * Binds TrainingNoticeActivity's back button, title, search box, list and refresh layout to its
 * fields, sends back-button clicks to onViewClicked(), and clears all of this in unbind. The back
 * button is both a field and a click target, so it is found once, cast to ImageView, and kept in
 * view1925 so unbind can remove its listener.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings are cleared.
   */
  private TrainingNoticeActivity target;

  private View view1925;

  @UiThread
  public TrainingNoticeActivity_ViewBinding(TrainingNoticeActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingNoticeActivity_ViewBinding(final TrainingNoticeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view1925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, since the back button is the only view routed here.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingNoticeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.searchView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener captures target, so it is removed to keep the view from holding the activity.
    view1925.setOnClickListener(null);
    view1925 = null;
  }
}
