/*
 * Connects SelectedExamTypeActivity to its layout. The constructor finds each required view under
 * a root view and writes seven TextViews and one ImageView into the activity's fields. It also
 * attaches debounced listeners to eight clickable views, all of which call the activity's single
 * onViewClicked. Those clickable views are kept in this object's own fields so that unbind can
 * detach their listeners. unbind is meant to run once: it nulls every reference it set, and a
 * second call throws.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SelectedExamTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private SelectedExamTypeActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener. Each is set once in
   * the constructor and cleared in unbind.
   */
  private View view7f090643;

  private View view7f090357;

  private View view7f090366;

  private View view7f09035a;

  private View view7f090341;

  private View view7f090353;

  private View view7f090342;

  private View view7f09013e;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's window hierarchy.
   */
  public SelectedExamTypeActivity_ViewBinding(SelectedExamTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, with a message naming the quoted field or method, if its id is missing
   * under source. A layout missing any of these views therefore stops binding at the first gap
   * instead of leaving a null field.
   */
  public SelectedExamTypeActivity_ViewBinding(final SelectedExamTypeActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a bound field and a click source. The same view is cast for the field
    // and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view7f090643 = view;
    // Debounced so quick repeat taps don't reach onViewClicked twice. The handler tells the
    // sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text views get fields but no listeners.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvQualificationType = Utils.findRequiredViewAsType(source, R.id.tv_qualification_type, "field 'mTvQualificationType'", TextView.class);
    target.mTvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
    target.mTvActionType = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'mTvActionType'", TextView.class);
    target.mTvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mTvExamType'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'mTvIndustry'", TextView.class);
    // From here on the rows are click-only: no activity field refers to them, only the listener
    // and the private reference.
    view = Utils.findRequiredView(source, R.id.ll_industry_type, "method 'onViewClicked'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualification_type, "method 'onViewClicked'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_type, "method 'onViewClicked'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_type, "method 'onViewClicked'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam_type, "method 'onViewClicked'");
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedExamTypeActivity target = this.target;
    // The target is read and nulled before any other work, so a second unbind fails at once
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mTvQualificationType = null;
    target.mTvJobType = null;
    target.mTvActionType = null;
    target.mTvExamType = null;
    target.mTvAddress = null;
    target.mTvIndustry = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture the
    // target, so leaving them attached would keep the activity reachable from its views.
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
