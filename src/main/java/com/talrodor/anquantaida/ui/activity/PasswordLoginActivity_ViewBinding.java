/*
 * Connects `PasswordLoginActivity` to its layout. It fills the activity's four view fields from a
 * source view, which is the window's decor view by default. It attaches click listeners to the six
 * clickable ids, and each listener forwards to `onViewClicked`. `unbind` reverses all of this for
 * a target that is currently bound.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View showPswView;
  private View oneKeyLoginBtnView;
  private View backView;
  private View loginView;
  private View loginWithVerifiCodeView;
  private View forgetPswView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or has the wrong type makes the lookup throw. The description string
    // names the field in that error.
    target.mEdtIdcrad = Utils.findRequiredViewAsType(source, R.id.edt_idcrad, "field 'mEdtIdcrad'", EditText.class);
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_psw, "field 'show_psw' and method 'onViewClicked'");
    target.show_psw = Utils.castView(view, R.id.show_psw, "field 'show_psw'", ImageView.class);
    showPswView = view;
    // A debouncing listener drops a click that arrives while another click is still being handled.
    // This keeps a double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_login_btn, "field 'onKeyLoginBtn' and method 'onViewClicked'");
    target.onKeyLoginBtn = Utils.castView(view, R.id.one_key_login_btn, "field 'onKeyLoginBtn'", Button.class);
    oneKeyLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, login, verification-code and forgot-password views have no field in the activity.
    // They are kept here only so `unbind` can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_verifi_code, "method 'onViewClicked'");
    loginWithVerifiCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onViewClicked'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second `unbind` throws instead of failing quietly, because the target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtIdcrad = null;
    target.mEdtPsw = null;
    target.show_psw = null;
    target.onKeyLoginBtn = null;

    // Each stored view has its listener removed, so no callback reaches the activity after
    // unbinding.
    showPswView.setOnClickListener(null);
    showPswView = null;
    oneKeyLoginBtnView.setOnClickListener(null);
    oneKeyLoginBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginWithVerifiCodeView.setOnClickListener(null);
    loginWithVerifiCodeView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
  }
}
