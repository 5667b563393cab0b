/*
 * Binds the activity's views and click handlers by id, and releases them again. The two-argument
 * constructor looks up each required view under source, casts it to the field's type, and routes
 * both the download view and the back view to onViewClicked through debouncing click listeners.
 * The one-argument form uses the window's decor view as source. unbind clears every bound field
 * and both listeners and nulls target, so a second call throws IllegalStateException.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.talrodor.anquantaida.R;

public class NewFulStufCertiDetailActivity_ViewBinding implements Unbinder {
  private NewFulStufCertiDetailActivity target;

  /**
   * Kept so that unbind can remove the click listeners. The back view has no field on the
   * activity, so this is its only reference.
   */
  private View tvDownloadView;
  private View toolbarBackView;

  public NewFulStufCertiDetailActivity_ViewBinding(NewFulStufCertiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFulStufCertiDetailActivity_ViewBinding(final NewFulStufCertiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_cer_name = Utils.findRequiredViewAsType(source, R.id.tv_cer_name, "field 'tv_cer_name'", TextView.class);
    target.tv_cer_num = Utils.findRequiredViewAsType(source, R.id.tv_cer_num, "field 'tv_cer_num'", TextView.class);
    target.im_picture = Utils.findRequiredViewAsType(source, R.id.im_picture, "field 'im_picture'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description strings only appear in the error raised when a required view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFulStufCertiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cer_name = null;
    target.tv_cer_num = null;
    target.im_picture = null;
    target.container = null;
    target.pdfView = null;
    target.toolbarTitle = null;
    target.tvDownload = null;

    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
