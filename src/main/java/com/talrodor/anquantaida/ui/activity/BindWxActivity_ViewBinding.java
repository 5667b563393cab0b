/*
 * Connects a BindWxActivity to its layout. The mobile and code inputs and the get-code button are
 * found and stored in the activity's fields. Clicks on the get-code, back and ok views all go to
 * the activity's single onViewClicked, which tells them apart by view id. The three clicked views
 * are also kept here so that unbind can remove their listeners and drop every reference. After
 * unbind, the object cannot be used again.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class BindWxActivity_ViewBinding implements Unbinder {
    private BindWxActivity target;

    private View view2131296780;

    private View view2131297552;

    private View view2131297250;

    public BindWxActivity_ViewBinding(BindWxActivity target) {
        // With no root view given, every lookup searches the window's decor view, so each bound id
        // must exist somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
        target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
        // One lookup serves both the mGetCode field and the click handler. If the id is missing or
        // the view has the wrong type, the lookup throws and its message quotes this description
        // string.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131297552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        view2131297250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWxActivity target = this.target;
        // Nulling target before clearing the fields makes a second call fail at once instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtMobile = null;
        target.mEdtCode = null;
        target.mGetCode = null;

        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131297552.setOnClickListener(null);
        view2131297552 = null;
        view2131297250.setOnClickListener(null);
        view2131297250 = null;
    }
}
