/*
 * Butter Knife binding for LookFaceActivity. The constructor looks up the image view and both back
 * controls in the given view tree, and attaches click listeners that call onViewClicked. unbind
 * detaches those listeners and clears the activity's view fields.
 */
package com.talrodor.anquantaida.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class LookFaceActivity_ViewBinding implements Unbinder {
  private LookFaceActivity target;

  private View tvBackView;

  private View toolbarBackView;

  public LookFaceActivity_ViewBinding(LookFaceActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LookFaceActivity_ViewBinding(final LookFaceActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that follow too closely on one already handled, so
    // rapid taps do not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookFaceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
