/*
 * Fills SpecialAnswerActivity's back icon, title and RecyclerView fields from the layout and sends
 * back-icon clicks to the no-argument onViewClicked(). unbind() nulls those three fields and
 * removes the listener; a second call throws IllegalStateException.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SpecialAnswerActivity_ViewBinding implements Unbinder {
  private SpecialAnswerActivity target;

  /**
   * Held so unbind() can still remove the listener after it has nulled target.mToolbarBack.
   */
  private View view7f090643;

  public SpecialAnswerActivity_ViewBinding(SpecialAnswerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAnswerActivity_ViewBinding(final SpecialAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once and used both as the mToolbarBack field and as the click source;
    // the cast fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.c_RecyclerView = null;

    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
