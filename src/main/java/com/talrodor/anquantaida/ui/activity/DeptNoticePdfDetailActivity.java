/*
 * Shows a notice like its parent detail page, but with a layout that adds an attachment row.
 * Tapping that row opens a PDF dialog for the notice's file URL.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.dialogFragment.PdfDialog;

/**
 * 带附件的公告/资料：正文同文字详情，附件名可点开 PDF 预览。
 */
public class DeptNoticePdfDetailActivity extends DeptNoticeDetailActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_pdf_detail;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        TextView attachment = findViewById(R.id.attachment);
        // When fileName is null or empty, the row shows a fixed label. Otherwise only the first
        // name in the list is shown.
        attachment.setText(mNotice.fileName == null || mNotice.fileName.isEmpty() ? "附件" : mNotice.fileName.get(0));
        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PdfDialog dialog = PdfDialog.newInstance(mNotice.fileUrl);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The dialog is added by tag with no container, so it shows as a standalone dialog
                // fragment.
                ft.add(dialog, "pdf");
                // Committing while allowing state loss lets the tap still open the dialog if the
                // activity's state has already been saved.
                ft.commitAllowingStateLoss();
            }
        });
    }
}
