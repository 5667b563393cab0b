/*
 * Tab fragment whose layout, fragment_tab2, holds a container into which initViewAndData places a
 * single child fragment on first creation.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragmentMvc;

/**
 * 首页“学习”标签（企业员工）：容器里放员工学习页 NewFullStaffFragment。
 */
public class Tab2Fragment extends BaseFragmentMvc {
    /**
     * Bundle key under which newInstance stores its param argument.
     */
    private static final String PARAM = "param";

    /**
     * Factory that stores param in the arguments Bundle, so the value survives the framework
     * recreating the fragment.
     */
    public static Tab2Fragment newInstance(String param) {
        Tab2Fragment fragment = new Tab2Fragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        // 子 Fragment 由子 FragmentManager 保存，重建时不再重复添加
        if (getChildFragmentManager().findFragmentById(R.id.tab2_container) == null) {
            // replace clears whatever is already in tab2_container. commitAllowingStateLoss lets
            // the commit go through even after state has been saved, at the cost of possibly
            // losing it on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.tab2_container, NewFullStaffFragment.newInstance("newFullStaffFragment"))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab2;
    }
}
