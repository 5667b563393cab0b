/*
 * Fragment with a fixed layout whose six labels each answer a tap with the same not-yet-available
 * toast; it also reads an optional string argument at setup.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragmentMvc;

public class ManagerFragment extends BaseFragmentMvc {
    public static final String PARAM = "param";

    public String params;

    /**
     * Factory that stores the string under PARAM in the argument bundle, which survives fragment
     * re-creation, so initViewAndData can read it back.
     */
    public static ManagerFragment newInstance(String param) {
        ManagerFragment fragment = new ManagerFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        // Arguments are absent when the fragment was built with the bare constructor instead of
        // newInstance, which leaves params null.
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_manager;
    }

    @OnClick({R.id.tv_yuangonganquanzhishu, R.id.tv_qiyezhongxin, R.id.tv_qiyeanquanzhishu, R.id.tv_yuangongrenzheng, R.id.tv_zuzhijigou, R.id.tv_gangweiguanli})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; each of the six ids bound in the annotation shows
        // the same toast.
        switch (view.getId()) {
            case R.id.tv_qiyezhongxin:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_zuzhijigou:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_gangweiguanli:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_yuangongrenzheng:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_qiyeanquanzhishu:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_yuangonganquanzhishu:
                ToastUtils.show("暂未开放");
                break;
        }
    }
}
