/*
 * Shows up to three lines of text with two buttons: the left one closes, and the right one first
 * calls an optional SureIDOnClick callback and then closes. The two factories put the strings into
 * arguments; onViewCreated reads them, binds the views and wires the buttons. The two-argument
 * factory leaves content2 and content3 out, so both read back as null.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talrodor.anquantaida.R;

public class onLineTestsDialog extends DialogFragment {
    private String id,content,content2,content3;
    /**
     * Plain field set via setOnClick and not stored in arguments, so a recreated instance has no
     * callback and the right button only dismisses.
     */
    private SureIDOnClick onClick;
    private TextView tv_one,tv_two,tv_three;

    /**
     * Single callback fired by the right button before dismissal.
     */
    public interface SureIDOnClick{
        void onClickForRight();
    }

    public void setOnClick(SureIDOnClick onClick){
        this.onClick=onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_onlinetest, container, false);


        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null) {
            id = getArguments().getString("id");
            content = getArguments().getString("content");
            content2 = getArguments().getString("content2");
            content3 = getArguments().getString("content3");
        }
        if (!TextUtils.isEmpty(content)){
            content = getArguments().getString("content");
            content2 = getArguments().getString("content2");
            content3 = getArguments().getString("content3");
        }
        tv_one= view.findViewById(R.id.tv_one);
        tv_two= view.findViewById(R.id.tv_two);
        tv_three= view.findViewById(R.id.tv_three);
        tv_one.setText(content);
        tv_two.setText(content2);
        // A missing third line (null from the two-argument factory) and an empty one both clear
        // the view.
        if (TextUtils.isEmpty(content3)){
            tv_three.setText("");
        }else {
            tv_three.setText(content3);
        }

        // Back presses and outside taps close this dialog without calling the callback.
        setCancelable(true);

        view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still attached.
                if (onClick !=null){
                    onClick.onClickForRight();
                }
                dismiss();
            }
        });


    }

    public static onLineTestsDialog newInstance(String id, String content,String content2,String content3) {
        onLineTestsDialog fragment = new onLineTestsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("content", content);
        bundle.putString("content2", content2);
        bundle.putString("content3", content3);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static onLineTestsDialog newInstance(String id, String content) {
        onLineTestsDialog fragment = new onLineTestsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }



}
