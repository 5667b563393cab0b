/*
 * Looks up MyScoreActivity's views by id under a source view and stores them in the activity's
 * fields. It also routes debounced clicks on the back row to onViewClicked. The constructor does
 * all binding, and unbind reverses it by clearing every field and detaching the click listener.
 * Unbind works only once; a second call throws.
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
import com.talrodor.anquantaida.customView.MyView;

public class MyScoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private MyScoreActivity target;

  /**
   * The rl_back view is kept only so unbind can remove its click listener; it has no field in the
   * activity.
   */
  private View view7f090510;

  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view is not of the given class, so a
    // layout change surfaces here at bind time.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mClassOrder = Utils.findRequiredViewAsType(source, R.id.class_order, "field 'mClassOrder'", TextView.class);
    target.mGoToTest = Utils.findRequiredViewAsType(source, R.id.go_to_test, "field 'mGoToTest'", TextView.class);
    target.class_order_num = Utils.findRequiredViewAsType(source, R.id.class_order_num, "field 'class_order_num'", TextView.class);
    target.mMyView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'mMyView'", MyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.no_date_view = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'no_date_view'", RelativeLayout.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
    view7f090510 = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Debouncing suppresses rapid repeat taps, so onViewClicked is not run several times for one
    // burst of clicks.
    view7f090510.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyScoreActivity target = this.target;
    // Checked before clearing, so a double unbind fails loudly instead of nulling fields on a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mClassOrder = null;
    target.mGoToTest = null;
    target.class_order_num = null;
    target.mMyView = null;
    target.mRecyclerView = null;
    target.no_date_view = null;
    target.nodata_img = null;
    target.mTitleRl = null;
    target.tv_counts = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
  }
}
