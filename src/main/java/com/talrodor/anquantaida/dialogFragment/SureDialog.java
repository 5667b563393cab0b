/*
 * A base class for the two-button dialogs. Subclasses inflate their own layout and pass the cancel
 * and confirm views to bindButtons. The callback is supplied through setOnClick and read only at
 * click time.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.view.View;

/**
 * 取消 / 确认两个按钮的弹窗：取消只关闭；确认关闭弹窗后回调 onClickForRight。
 */
public abstract class SureDialog extends DialogFragment {
    /**
     * Optional. When it is null, confirm only closes the dialog.
     */
    private OnRight onClick;

    public interface OnRight {
        void onClickForRight();
    }

    public void setOnClick(OnRight onClick) {
        this.onClick = onClick;
    }

    /**
     * Must be called by the subclass after it finds its buttons, usually in onCreateView;
     * otherwise neither button has a click listener.
     */
    protected void bindButtons(View cancel, View sure) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already gone when the callback runs.
                dismissAllowingStateLoss();
                if (onClick != null) {
                    onClick.onClickForRight();
                }
            }
        });
    }
}
