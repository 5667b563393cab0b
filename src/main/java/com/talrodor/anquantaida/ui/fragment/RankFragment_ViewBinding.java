/*
 * Finds RankFragment's two header layouts, its list and its two rank text views by id in the root
 * view and assigns them to the fragment's fields; unbind nulls those same five fields.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all five ids, even though only one
    // header is visible at a time.
    target.mLlPersonalHead = Utils.findRequiredViewAsType(source, R.id.ll_personal_head, "field 'mLlPersonalHead'", LinearLayout.class);
    target.mLlDepartmentHead = Utils.findRequiredViewAsType(source, R.id.ll_department_head, "field 'mLlDepartmentHead'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mPersonalRank = Utils.findRequiredViewAsType(source, R.id.personal_rank, "field 'mPersonalRank'", TextView.class);
    target.mDepartmentRank = Utils.findRequiredViewAsType(source, R.id.department_rank, "field 'mDepartmentRank'", TextView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any callback that runs later must not touch them.
    target.mLlPersonalHead = null;
    target.mLlDepartmentHead = null;
    target.mRv = null;
    target.mPersonalRank = null;
    target.mDepartmentRank = null;
  }
}
