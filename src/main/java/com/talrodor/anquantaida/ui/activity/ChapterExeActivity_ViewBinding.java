/*
 * Binds the exercise screen's views by id to ChapterExeActivity fields and routes taps on twelve
 * of them to the activity's single onViewClicked(View) method. The constructor looks up and casts
 * each view in turn, storing each clickable one in a private field as well. unbind() later clears
 * the activity's fields, then detaches every listener through those stored views. Binding needs
 * the layout already inflated, and every id listed here must exist in it.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class ChapterExeActivity_ViewBinding implements Unbinder {
  private ChapterExeActivity target;

  /**
   * Each clickable view is held here, not only in the activity, because the R.id.rl view has no
   * activity field and unbind needs all twelve to remove listeners.
   */
  private View backView;

  private View lastView;

  private View nextView;

  private View reportErrorView;

  private View selectFontSizeView;

  private View adImgView;

  private View adColseView;

  private View rlDeleteView;

  private View endTestView;

  private View titleCollectionView;

  private View rlOtherPaperView;

  private View rlView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public ChapterExeActivity_ViewBinding(ChapterExeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterExeActivity_ViewBinding(final ChapterExeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view throws at bind time with a message naming the field and
    // method, instead of failing later with a null.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Every listener passes the tapped view to the same method, so onViewClicked must tell the
    // buttons apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: typed lookups with no listener and no private copy, since unbind only
    // needs to null the activity fields.
    target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
    target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", TextView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.test_title_type = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'test_title_type'", TextView.class);
    // The field is bound to R.id.re; the error text uses the field name, so a missing view is
    // reported as mRelaAnalysis.
    target.mRelaAnalysis = Utils.findRequiredViewAsType(source, R.id.re, "field 'mRelaAnalysis'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv_analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tv_analyze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'onViewClicked'");
    target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", TextView.class);
    reportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_font_size, "field 'select_font_size' and method 'onViewClicked'");
    target.select_font_size = Utils.castView(view, R.id.select_font_size, "field 'select_font_size'", ImageView.class);
    selectFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // The ad image and its close button each get a listener and share the same handler as the
    // other buttons.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'mAdImg' and method 'onViewClicked'");
    target.mAdImg = Utils.castView(view, R.id.ad_img, "field 'mAdImg'", ImageView.class);
    adImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_colse, "field 'mAdColse' and method 'onViewClicked'");
    target.mAdColse = Utils.castView(view, R.id.ad_colse, "field 'mAdColse'", ImageView.class);
    adColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_count_time = Utils.findRequiredViewAsType(source, R.id.img_count_time, "field 'img_count_time'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onViewClicked'");
    // rl_delete is cast to TextView; if the layout view with this id is not a TextView the cast
    // fails with an exception naming the field.
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", TextView.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_test, "field 'end_test' and method 'onViewClicked'");
    target.end_test = Utils.castView(view, R.id.end_test, "field 'end_test'", TextView.class);
    endTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_collection, "field 'title_collection' and method 'onViewClicked'");
    target.title_collection = Utils.castView(view, R.id.title_collection, "field 'title_collection'", ImageView.class);
    titleCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAdRootview = Utils.findRequiredViewAsType(source, R.id.ad_rootview, "field 'mAdRootview'", RelativeLayout.class);
    // These five result labels are looked up without listeners; their ids use the rl_tv_ prefix
    // while the fields use mRlTv.
    target.mRlTvCha = Utils.findRequiredViewAsType(source, R.id.rl_tv_cha, "field 'mRlTvCha'", TextView.class);
    target.mRlTvRight = Utils.findRequiredViewAsType(source, R.id.rl_tv_right, "field 'mRlTvRight'", TextView.class);
    target.mRlTvCurrent = Utils.findRequiredViewAsType(source, R.id.rl_tv_current, "field 'mRlTvCurrent'", TextView.class);
    target.mRlTvXiegan = Utils.findRequiredViewAsType(source, R.id.rl_tv_xiegan, "field 'mRlTvXiegan'", TextView.class);
    target.mRlTvAll = Utils.findRequiredViewAsType(source, R.id.rl_tv_all, "field 'mRlTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_paper, "field 'rl_other_paper' and method 'onViewClicked'");
    target.rl_other_paper = Utils.castView(view, R.id.rl_other_paper, "field 'rl_other_paper'", TextView.class);
    rlOtherPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener but no activity field, so rlView is the only reference to it
    // and is what lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws; the target is cleared first so the binder cannot be reused.
   */
  @Override
  public void unbind() {
    ChapterExeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, including the clickable ones, so the activity no
    // longer refers to the views.
    target.mBack = null;
    target.mTimeTitle = null;
    target.mRecycle = null;
    target.mLast = null;
    target.mNext = null;
    target.test_title = null;
    target.test_title_type = null;
    target.mRelaAnalysis = null;
    target.tv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv_analyze = null;
    target.report_error = null;
    target.test_img = null;
    target.select_font_size = null;
    target.framelayout = null;
    target.mAdImg = null;
    target.mAdColse = null;
    target.img_count_time = null;
    target.rl_delete = null;
    target.end_test = null;
    target.title_collection = null;
    target.mAdRootview = null;
    target.mRlTvCha = null;
    target.mRlTvRight = null;
    target.mRlTvCurrent = null;
    target.mRlTvXiegan = null;
    target.mRlTvAll = null;
    target.rl_other_paper = null;

    // Each stored view loses its listener and its reference here, so no view keeps a listener that
    // calls back into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    reportErrorView.setOnClickListener(null);
    reportErrorView = null;
    selectFontSizeView.setOnClickListener(null);
    selectFontSizeView = null;
    adImgView.setOnClickListener(null);
    adImgView = null;
    adColseView.setOnClickListener(null);
    adColseView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    endTestView.setOnClickListener(null);
    endTestView = null;
    titleCollectionView.setOnClickListener(null);
    titleCollectionView = null;
    rlOtherPaperView.setOnClickListener(null);
    rlOtherPaperView = null;
    // The last listener removed is the one on R.id.rl, reachable only through rlView.
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
