/*
 * Connects LessonCommentActivity's view fields to the views in its layout, and sends clicks on the
 * submit button and the close icon to the activity's onViewClicked. Each lookup throws an
 * exception that names the field if its view is missing or has the wrong type. The two clickable
 * views are also kept in this object's own fields. That lets unbind detach their listeners after
 * it has cleared the activity's fields. unbind can succeed only once per binding.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.RatingBar;

public class LessonCommentActivity_ViewBinding implements Unbinder {
  private LessonCommentActivity target;

  /**
   * Holds the submit view only so that unbind can remove its click listener.
   */
  private View view2131296582;

  /**
   * Holds the close icon only so that unbind can remove its click listener.
   */
  private View view2131296704;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  public LessonCommentActivity_ViewBinding(LessonCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonCommentActivity_ViewBinding(final LessonCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
    // One lookup serves two purposes: the view becomes the mSubmit field and is also the click
    // source. The description string names both, so an error for a missing view reports each.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131296582 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has finished re-enabling, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This TextView and the eight CheckBox fields after it are bound without any click listener
    // here.
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", CheckBox.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", CheckBox.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", CheckBox.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", CheckBox.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", CheckBox.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", CheckBox.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv7'", CheckBox.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mTv8'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.close_comment, "field 'close_comment' and method 'onViewClicked'");
    target.close_comment = Utils.castView(view, R.id.close_comment, "field 'close_comment'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LessonCommentActivity target = this.target;
    // A second call to unbind throws instead of doing nothing. The target reference is nulled
    // right after this check, so the next call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingbar = null;
    target.mEdtFeedback = null;
    target.mSubmit = null;
    target.mTvComment = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.close_comment = null;
    target.ll_comment = null;

    // Removes the listeners before dropping the view references, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
