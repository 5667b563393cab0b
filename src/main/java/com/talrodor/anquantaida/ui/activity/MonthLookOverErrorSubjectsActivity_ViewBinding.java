/*
 * Wires MonthLookOverErrorSubjectsActivity's fields to views in its layout and routes clicks from
 * eight views to a single onViewClicked(View) method. Every listener passes the clicked view
 * through, so the activity has to tell the buttons apart by the view it receives. Each clickable
 * view is also kept in a field here so that unbind can detach its listener, while plain fields are
 * only assigned and later cleared. A missing required id, or a view of the wrong class, stops
 * binding with an exception.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class MonthLookOverErrorSubjectsActivity_ViewBinding implements Unbinder {
  private MonthLookOverErrorSubjectsActivity target;

  /**
   * There is one field per clickable view, each holding the same object assigned to the matching
   * target field. The exception is the view for R.id.rl, which has no target field.
   */
  private View view7f090090;

  private View view7f0902f5;

  private View view7f090631;

  private View view7f0903be;

  private View view7f0904ad;

  private View view7f090597;

  private View view7f09052e;

  private View view7f0904d0;

  public MonthLookOverErrorSubjectsActivity_ViewBinding(MonthLookOverErrorSubjectsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonthLookOverErrorSubjectsActivity_ViewBinding(final MonthLookOverErrorSubjectsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to the field's declared type, stored, and then
    // given a listener. castView throws if the view under that id is of another class, and the
    // quoted text names the field in the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that the single handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a click need only a typed lookup. After this they are touched again only
    // when unbind nulls them.
    target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
    target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", TextView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.test_title_type = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'test_title_type'", TextView.class);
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
    target.rl_tv_current = Utils.findRequiredViewAsType(source, R.id.rl_tv_current, "field 'rl_tv_current'", TextView.class);
    target.rl_tv_all = Utils.findRequiredViewAsType(source, R.id.rl_tv_all, "field 'rl_tv_all'", TextView.class);
    target.rl_tv_right = Utils.findRequiredViewAsType(source, R.id.rl_tv_right, "field 'rl_tv_right'", TextView.class);
    target.rl_tv_cha = Utils.findRequiredViewAsType(source, R.id.rl_tv_cha, "field 'rl_tv_cha'", TextView.class);
    target.rl_tv_abandon = Utils.findRequiredViewAsType(source, R.id.rl_tv_abandon, "field 'rl_tv_abandon'", TextView.class);
    // rl_left must be a RelativeLayout in the layout, or the typed lookup throws.
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_font_size, "field 'select_font_size' and method 'onViewClicked'");
    target.select_font_size = Utils.castView(view, R.id.select_font_size, "field 'select_font_size'", ImageView.class);
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // framelayout is bound for access only and gets no click listener.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_collection, "field 'title_collection' and method 'onViewClicked'");
    target.title_collection = Utils.castView(view, R.id.title_collection, "field 'title_collection'", ImageView.class);
    view7f090631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_delete, "field 'rl_img_delete' and method 'onViewClicked'");
    target.rl_img_delete = Utils.castView(view, R.id.rl_img_delete, "field 'rl_img_delete'", TextView.class);
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.rl is bound for its click only. The target has no field for it, so view7f0904d0 is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthLookOverErrorSubjectsActivity target = this.target;
    // The caller must unbind at most once, because a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call fails at the check above, even if
    // a later step in this call throws.
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the activity object outlives
    // its window.
    target.mBack = null;
    target.mTimeTitle = null;
    target.mRecycle = null;
    target.mLast = null;
    target.mNext = null;
    target.test_title = null;
    target.test_title_type = null;
    target.tv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv_analyze = null;
    target.report_error = null;
    target.rl_tv_current = null;
    target.rl_tv_all = null;
    target.rl_tv_right = null;
    target.rl_tv_cha = null;
    target.rl_tv_abandon = null;
    target.rl_left = null;
    target.test_img = null;
    target.select_font_size = null;
    target.framelayout = null;
    target.title_collection = null;
    target.rl_img_delete = null;

    // Each listener is removed before its field is cleared. The anonymous listeners capture the
    // target, so leaving them attached would keep the activity reachable from the views.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f090631.setOnClickListener(null);
    view7f090631 = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    // The R.id.rl view is detached like the others, although the target never held a reference to
    // it.
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
