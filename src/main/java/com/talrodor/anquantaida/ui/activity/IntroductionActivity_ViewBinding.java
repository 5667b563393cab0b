/*
 * Binds the ViewPager with id vp into IntroductionActivity's mVp and clears it in unbind. The
 * lookup is required, so a layout without that id fails at bind time.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
  }
}
