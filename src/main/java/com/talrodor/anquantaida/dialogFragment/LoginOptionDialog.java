/*
 * Shows a message dialog that the user cannot cancel, with a title, body text, a confirm button
 * and an optional cancel button. newInstance packs the four strings into the fragment arguments.
 * onCreateView inflates the layout and finds the four text views, and onViewCreated runs after it
 * to read the arguments and fill those views. Confirm closes the dialog and then calls the
 * listener given to setListener, while cancel only closes it.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.utils.Utils;

public class LoginOptionDialog extends DialogFragment {
    private String contentString;
    private String titleString;
    private String confirmString;
    private String cancelString;

    /**
     * These are looked up in onCreateView and filled in onViewCreated, so they are only usable
     * after onCreateView has run.
     */
    private TextView title, content, confirm, cancle;

    private DialogfragmentClickListener mListener;
    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog2_options, container, false);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);
        confirm = view.findViewById(R.id.confirm);
        cancle = view.findViewById(R.id.cancle);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            contentString = getArguments().getString("contentString");
            titleString = getArguments().getString("titleString");
            // getString with a default also returns the default when the key maps to null, so
            // passing a null confirm or cancel to newInstance still shows these default labels.
            confirmString = getArguments().getString("confirmString", "确定");
            cancelString = getArguments().getString("cancelString", "取消");
        }
        // Back presses and outside taps no longer close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);
        content.setText(contentString);
        title.setText(titleString);
        cancle.setText(cancelString);
        if (Utils.isEmptyStr(cancelString)) {
            // no cancel text: hide the cancel button's siblings in the button row
            ((LinearLayout)cancle.getParent()).getChildAt(1).setVisibility(View.GONE);
            ((LinearLayout)cancle.getParent()).getChildAt(2).setVisibility(View.GONE);
        }
        confirm.setText(confirmString);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without notifying the listener.
                dismissAllowingStateLoss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss does not throw if the host's state is already saved.
                // The listener runs after the dismiss and is optional, so with none set, confirm
                // just closes the dialog.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
    }

    /**
     * Keeping the texts in the arguments lets the framework restore them when it recreates the
     * fragment.
     */
    public static LoginOptionDialog newInstance(String title, String content, String confirm, String cancle) {
        LoginOptionDialog dialog = new LoginOptionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("titleString", title);
        bundle.putString("contentString", content);
        bundle.putString("confirmString", confirm);
        bundle.putString("cancelString", cancle);
        dialog.setArguments(bundle);
        return dialog;
    }
}
