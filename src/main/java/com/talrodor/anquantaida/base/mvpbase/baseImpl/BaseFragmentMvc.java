/*
 * Fragment base without a presenter: inflates getContentViewId, binds ButterKnife to the fragment,
 * calls initViewAndData, and unbinds in onDestroyView.
 */
package com.talrodor.anquantaida.base.mvpbase.baseImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 不带 Presenter 的 Fragment 基类：布局 + ButterKnife 绑定。
 */
public abstract class BaseFragmentMvc extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViewAndData(view);
        return view;
    }

    /**
     * 初始化控件和数据（布局加载和 ButterKnife 绑定之后调用）
     */
    protected abstract void initViewAndData(View view);

    /**
     * 布局 id
     */
    protected abstract int getContentViewId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView without a new onCreateView does not unbind
            // twice.
            unbinder = null;
        }
    }
}
