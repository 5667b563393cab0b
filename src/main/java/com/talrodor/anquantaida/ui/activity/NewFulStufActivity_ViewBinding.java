/*
 * Binds NewFulStufActivity's back icon, title and list views from a source view. The back icon is
 * both a field and a debounced click target that calls onViewClicked. unbind clears the three
 * fields and the listener, and works only once.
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

public class NewFulStufActivity_ViewBinding implements Unbinder {
  private NewFulStufActivity target;

  private View toolbarBackView;

  public NewFulStufActivity_ViewBinding(NewFulStufActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFulStufActivity_ViewBinding(final NewFulStufActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click target, and castView then requires the
    // view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.toolbar_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the listener, which holds a reference to the activity.
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewFulStufActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
