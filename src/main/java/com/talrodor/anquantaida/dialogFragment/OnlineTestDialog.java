/*
 * Shows a message passed to newInstance under "type" and forwards taps on its two text buttons to
 * an OnlineTestListener, one to onGoTest and the other to onChane. The window keeps the default
 * dialog sizing. Neither button closes the dialog itself, so dismissal is left to the listener or
 * to the dialog's default cancel behaviour.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.OnlineTestListener;

public class OnlineTestDialog extends DialogFragment {

    private TextView tv_online_test;
    private TextView tv_go_test;
    private TextView tv_go_chanel;
    private String mType;
    private OnlineTestListener mListener;

    public void setListener(OnlineTestListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_online_test, container, false);

        tv_online_test = view.findViewById(R.id.tv_online_test);
        tv_go_test = view.findViewById(R.id.tv_go_test);
        tv_go_chanel = view.findViewById(R.id.tv_go_chanel);

        // mType is set only from the arguments; without them the text view keeps whatever text the
        // layout gives it.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            tv_online_test.setText(mType);
        }
        tv_go_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap is dropped silently when setListener has not been called.
                if (mListener != null) {
                    mListener.onGoTest();
                }
            }
        });
        tv_go_chanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChane();
                }
            }
        });
        return view;
    }


    public static OnlineTestDialog newInstance(String msg) {
        OnlineTestDialog fragment = new OnlineTestDialog();
        Bundle args = new Bundle();
        args.putString("type", msg);
        fragment.setArguments(args);
        return fragment;
    }
}
