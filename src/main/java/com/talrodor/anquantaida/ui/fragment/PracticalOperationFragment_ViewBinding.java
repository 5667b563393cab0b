/*
 * Finds PracticalOperationFragment's list view by id in the given root view, assigns it to mRv,
 * and clears it on unbind.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class PracticalOperationFragment_ViewBinding implements Unbinder {
  private PracticalOperationFragment target;

  public PracticalOperationFragment_ViewBinding(PracticalOperationFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.rv or the view there is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticalOperationFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
