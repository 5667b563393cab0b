/*
 * Connects SignupFragment's bound fields and its two click handlers to views in the fragment's
 * layout, and undoes this in unbind. Lookups go through Butterknife's Utils, which fails when a
 * required id is absent or the view has the wrong type. Clicks on the submit button and on the
 * position label both go to onViewClicked, which tells them apart by view id.
 */
package com.talrodor.anquantaida.ui.fragment.signup;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewButton;

  private View viewTvPosition;

  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.autoComplete = Utils.findRequiredViewAsType(source, R.id.auto_complete, "field 'autoComplete'", AppCompatAutoCompleteTextView.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_cardId, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    viewTvPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.autoComplete = null;
    target.etPosition = null;
    target.etCardId = null;
    target.button = null;
    target.vs = null;
    target.tvPosition = null;
    target.llPosition = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewTvPosition.setOnClickListener(null);
    viewTvPosition = null;
  }
}
