/*
 * Connects a SpecialAnsAdapter.ViewHolder's annotated view fields to views found in the row, and
 * can later clear them again. ButterKnife.bind in the holder's constructor creates one of these
 * for each holder.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SpecialAnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialAnsAdapter.ViewHolder target;

  @UiThread
  public SpecialAnsAdapter$ViewHolder_ViewBinding(SpecialAnsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is what appears in that error.
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.Im_Ans = Utils.findRequiredViewAsType(source, R.id.Im_Ans, "field 'Im_Ans'", ImageView.class);
    target.Tv_Stuats = Utils.findRequiredViewAsType(source, R.id.Tv_Stuats, "field 'Tv_Stuats'", TextView.class);
    target.lljiexi = Utils.findRequiredViewAsType(source, R.id.lljiexi, "field 'lljiexi'", LinearLayout.class);
    target.LLSpecial = Utils.findRequiredViewAsType(source, R.id.LLSpecial, "field 'LLSpecial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialAnsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target. Clearing the fields drops the
    // holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Name = null;
    target.tv_Time = null;
    target.Im_Ans = null;
    target.Tv_Stuats = null;
    target.lljiexi = null;
    target.LLSpecial = null;
  }
}
