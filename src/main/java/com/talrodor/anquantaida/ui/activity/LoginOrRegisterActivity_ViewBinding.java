/*
 * Connects LoginOrRegisterActivity's view fields to the layout, and sends clicks on six views to
 * the activity's single onViewClicked, which tells them apart by view id. Five views are bound to
 * fields. Of the six clickable views, only the change-captcha text is also a field; the other five
 * are looked up just to attach a listener. Every clickable view is kept in this object's own
 * fields, so unbind can detach each listener after it clears the activity's fields. unbind can
 * succeed only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can remove their listeners; the
   * activity never sees them.
   */
  private View view2131297970;

  private View view2131297281;

  private View view2131298188;

  private View view2131297457;

  private View view2131297155;

  private View view2131297919;

  /**
   * Binds against the window's decor view, so the content view must already be set; otherwise the
   * required lookups throw.
   */
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'mRelativeLayout'", RelativeLayout.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.ivVerification = Utils.findRequiredViewAsType(source, R.id.iv_verification, "field 'ivVerification'", ImageView.class);
    // One lookup serves as both the tvChangeVerification field and a click source, and its error
    // text names both.
    view = Utils.findRequiredView(source, R.id.tv_change_verification, "field 'tvChangeVerification' and method 'onViewClicked'");
    target.tvChangeVerification = Utils.castView(view, R.id.tv_change_verification, "field 'tvChangeVerification'", TextView.class);
    view2131297970 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // finished re-enabling, so a double tap cannot, for example, send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat, get-code, password-login, register and guest views are required for their click
    // listeners only. If any one is missing from the layout, binding throws.
    view = Utils.findRequiredView(source, R.id.weixin_img, "method 'onViewClicked'");
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_identify, "method 'onViewClicked'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_psw, "method 'onViewClicked'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resigter, "method 'onViewClicked'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passer, "method 'onViewClicked'");
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // A second call to unbind throws. The target is nulled right after this check, so the next
    // call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMobile = null;
    target.mRelativeLayout = null;
    target.etVerification = null;
    target.ivVerification = null;
    target.tvChangeVerification = null;

    // Removes the six listeners before dropping the references, so the views stop holding
    // listeners that capture the activity.
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
  }
}
