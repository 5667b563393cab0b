/*
 * Binds the RecyclerView from a SelectClassFragment's layout into the fragment's recyclerView
 * field, and clears it again on unbind. The constructor must receive the fragment's root view
 * before the field is used. Each binding can be unbound only once.
 */
package com.talrodor.anquantaida.ui.fragment.signup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class SelectClassFragment_ViewBinding implements Unbinder {
    private SelectClassFragment target;

    public SelectClassFragment_ViewBinding(final SelectClassFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the layout has no view with this id, or if that
        // view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping both references lets the fragment's views be released after unbind.
        target.recyclerView = null;
    }
}
