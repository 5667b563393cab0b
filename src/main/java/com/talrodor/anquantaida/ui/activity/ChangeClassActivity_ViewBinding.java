/*
 * Wires ChangeClassActivity's view fields to layout views by id and sends back-button taps to its
 * onClick(); unbind() undoes both. The one-argument constructor searches the activity's decor
 * view, so it needs the content view already set. A missing view or one of the wrong type throws
 * while binding, naming the field in the message.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class ChangeClassActivity_ViewBinding implements Unbinder {
  private ChangeClassActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View toolbarBackView;

  public ChangeClassActivity_ViewBinding(ChangeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeClassActivity_ViewBinding(final ChangeClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onClick'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener collapses rapid repeat taps, so finish() is not triggered several
    // times by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.no_date_view = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'no_date_view'", RelativeLayout.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeClassActivity target = this.target;
    // A second unbind throws; clearing target first marks this binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.no_date_view = null;
    target.nodata_img = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
