/*
 * Sends a logged-in user to the home screen by way of a class choice. onLogin stores the login
 * data and branches: enterprise users (type 2) take their first enterprise, users with one class
 * have it selected directly, and users with several are sent to this screen. This screen lists the
 * classes from the "list" extra. Selecting a class goes to the photo page first when that class
 * requires a login photo. Otherwise it saves the class and starts home after finishing the
 * activities ActivityManager holds.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SelectedClazzAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.List;

/**
 * 登录后有多个班级时选择班级：extra list 为 UserBean 列表的 json。选中的班级要登录拍照时先进拍照页，
 * 否则保存为当前班级并进首页。
 */
public class SelectedClazzActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_class;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择班级");
        // The list comes entirely from the extra, so the no-data placeholder is hidden from the
        // start.
        findViewById(R.id.no_date_view).setVisibility(View.GONE);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This is the same JSON that onLogin writes from info.user, so parsing it gives back the
        // same beans in the same order.
        final List<UserInfoEntity.UserBean> list = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("list"), UserInfoEntity.UserBean.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectedClazzAdapter adapter = new SelectedClazzAdapter(R.layout.item_change_class, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // from is "SelectedClazzActivity" here and "LoginActivity" when onLogin selects
                // the class directly.
                selectClazz(SelectedClazzActivity.this, list.get(position), "SelectedClazzActivity");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 登录接口返回的用户数据：保存 token 和用户类型；企业员工取第一个企业身份进首页，一个班级直接选中，
     * 多个班级进本页选择。
     */
    public static void onLogin(Activity activity, UserInfoEntity info) {
        // The user info, token and type are saved before any branch, so they are stored even when
        // a branch then stops with a toast.
        LocalModle.setUserInfoEntity(info);
        LocalModle.setToken(info.token);
        LocalModle.setUserType(info.userType);
        // For example, a type-2 user with two enterprises gets only the first. Other types go by
        // class count: none shows a toast, one is selected, and two or more open the picker.
        if (info.userType == 2) {
            if (info.emp == null || info.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            LocalModle.setEmpInfo2Sp(info.emp.get(0));
            if (info.user != null && info.user.size() > 0) {
                // Employees also get their first class stored when one exists, though they are
                // never asked to choose.
                LocalModle.setLoginInfo2Sp(info.user.get(0));
            }
            startHome(activity);
        } else if (info.user == null || info.user.size() == 0) {
            ToastUtils.show("没有用户数据!");
        } else if (info.user.size() == 1) {
            selectClazz(activity, info.user.get(0), "LoginActivity");
        } else {
            activity.startActivity(new Intent(activity, SelectedClazzActivity.class)
                    .putExtra("list", GsonUtil.parseTypeToString(info.user)));
        }
    }

    /**
     * from 告诉拍照页从哪里来（LoginActivity / SelectedClazzActivity），拍照页会保存该班级
     */
    private static void selectClazz(Activity activity, UserInfoEntity.UserBean bean, String from) {
        if (bean.isLoginPhoto) {
            activity.startActivity(new Intent(activity, TakePhoeoActivity.class)
                    .putExtra("bean", GsonUtil.parseTypeToString(bean)).putExtra("from", from));
        } else {
            LocalModle.setLoginInfo2Sp(bean);
            startHome(activity);
        }
    }

    private static void startHome(Activity activity) {
        // Runs before home starts so the earlier screens are not left beneath it. The passed
        // activity still serves as the context for startActivity after being finished.
        ActivityManager.getAppInstance().finishAllActivity();
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
