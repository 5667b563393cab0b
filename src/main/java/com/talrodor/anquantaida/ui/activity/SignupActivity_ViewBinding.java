/*
 * Looks up SignupActivity's toolbar, header and container views by id, stores each in the matching
 * activity field after a type check, and routes back-icon clicks to onViewClicked(). unbind()
 * nulls all those fields and removes the listener, so the activity must not touch these views
 * afterwards.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Kept so unbind() can remove the listener after it has already nulled target.toolbarBack.
   */
  private View view7f090643;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // Searches the window's decor view, so the ids are found in whatever layout setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the toolbarBack field and the click handler; castView fails with the
    // given description if this view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each call fails, naming the field, if the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivSelectClass = Utils.findRequiredViewAsType(source, R.id.iv_select_class, "field 'ivSelectClass'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivResule = Utils.findRequiredViewAsType(source, R.id.iv_resule, "field 'ivResule'", ImageView.class);
    target.tvSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tvSelectClass'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvLineOne = Utils.findRequiredViewAsType(source, R.id.tv_line_one, "field 'tvLineOne'", TextView.class);
    target.tvLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_line_two, "field 'tvLineTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, which makes a second unbind() throw.
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivSelectClass = null;
    target.ivAdd = null;
    target.ivResule = null;
    target.tvSelectClass = null;
    target.tvAdd = null;
    target.tvResult = null;
    target.framelayout = null;
    target.tvLineOne = null;
    target.tvLineTwo = null;

    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
