/*
 * Wires the join-company screen's views into the activity's fields and sends clicks on five of
 * them to its onViewClicked. unbind later undoes both. The constructor looks up each view by id
 * and casts it, keeping each clickable one in a private field here. unbind reads those same fields
 * to detach the listeners, so adding or removing a clickable view means changing both methods
 * together.
 */
package com.talrodor.anquantaida.ui.activity.joincompany;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class JoinCompanyActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private JoinCompanyActivity target;

    /**
     * The toolbar back view, kept only so unbind can clear its listener.
     */
    private View view2131297859;

    /**
     * Like the field above, these hold clickable views only so that unbind can remove their
     * listeners.
     */
    private View viewBtnSubmit;

    private View viewTvType;

    private View viewTvBumen;

    private View viewBtnJoin;

    /**
     * Binds against the window's decor view, so it has to run after the activity's content view is
     * set, or the required lookups fail.
     */
    public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinCompanyActivity_ViewBinding(final JoinCompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent. Its message
        // names the field and the method, so the error points to this binding.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        view2131297859 = view;
        // A debouncing listener drops clicks that arrive in quick succession and passes the
        // clicked view to onViewClicked. That method must tell the five clickable views apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bumen, "field 'tvBumen' and method 'onViewClicked'");
        target.tvBumen = Utils.castView(view, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
        viewTvBumen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        target.llPeopleType = Utils.findRequiredViewAsType(source, R.id.ll_people_type, "field 'llPeopleType'", LinearLayout.class);
        target.llBumen = Utils.findRequiredViewAsType(source, R.id.ll_bumen, "field 'llBumen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
        viewBtnJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // The stub is bound before it is inflated; inflating it is up to the activity.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        JoinCompanyActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its references to the views once they are
        // gone.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.etCode = null;
        target.tvCompanyName = null;
        target.tvType = null;
        target.tvBumen = null;
        target.etName = null;
        target.etType = null;
        target.btnSubmit = null;
        target.llCompanyName = null;
        target.llPeopleType = null;
        target.llBumen = null;
        target.btnJoin = null;
        target.llType = null;
        target.viewStub = null;

        // Each listener is removed before its reference is dropped, because every listener
        // captures the activity.
        view2131297859.setOnClickListener(null);
        view2131297859 = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvBumen.setOnClickListener(null);
        viewTvBumen = null;
        viewBtnJoin.setOnClickListener(null);
        viewBtnJoin = null;
    }
}
