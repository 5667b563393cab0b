/*
 * Collects a contest area and unit, submits them, and opens KnowledgeContestActivity. It reuses a
 * generic detail layout, turning its name and time text views into pickers and its action button
 * into the submit button. The area tree is fetched once on start into mAreas, while the unit list
 * is fetched again on each tap. Selections live in four string fields that submit checks, sends,
 * and on success copies into LocalModle.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.AreaInfoEntity;
import com.talrodor.anquantaida.entity.DeptInfo;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 知识竞赛入口：还没有地区和单位的会员先选省/市和所在单位，提交后存为竞赛地区/单位并进入竞赛
 */
public class CompetitionEntranceActivity extends BaseActivityMvc {
    /**
     * These are the layout's name and time views, used as the area and unit pickers.
     */
    private TextView mTvArea, mTvDept;
    /**
     * Null until the area request succeeds; until then province taps do nothing.
     */
    private AreaInfoEntity mAreas;
    /**
     * Set only by the picker callbacks; areaName holds either the province name or the province
     * and city names joined.
     */
    private String areaCode, areaName, deptId, deptName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("知识竞赛");
        mTvArea = findViewById(R.id.tv_name);
        mTvDept = findViewById(R.id.tv_time);
        mTvArea.setText("所在地区：请选择");
        mTvDept.setText("所在单位：请选择");
        mTvArea.setOnClickListener(v -> chooseProvince());
        mTvDept.setOnClickListener(v -> chooseDept());
        Button enter = findViewById(R.id.btn_action);
        enter.setText("进入竞赛");
        enter.setVisibility(View.VISIBLE);
        enter.setOnClickListener(v -> submit());
        RetrofitFactory.getInstance().getAreaInfo(LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(AreaInfoEntity entity) {
                        mAreas = entity;
                    }
                });
    }

    private void chooseProvince() {
        // A missing or failed area list makes the tap a silent no-op.
        if (mAreas == null || mAreas.areas == null) {
            return;
        }
        List<AreaInfoEntity.AreasBean> provinces = mAreas.areas;
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle("选择省份").setItems(names, (d, which) -> {
            AreaInfoEntity.AreasBean p = provinces.get(which);
            // The province is stored first, so a province with no cities, or a dismissed city
            // dialog, keeps the province code and name as the area.
            setArea(p.code, p.name);
            if (p.city != null && !p.city.isEmpty()) {
                String[] cities = new String[p.city.size()];
                for (int i = 0; i < cities.length; i++) {
                    cities[i] = p.city.get(i).name;
                }
                new AlertDialog.Builder(this).setTitle("选择城市").setItems(cities, (d2, w2) ->
                        setArea(p.city.get(w2).code, p.name + p.city.get(w2).name)).show();
            }
        }).show();
    }

    private void setArea(String code, String name) {
        areaCode = code;
        areaName = name;
        mTvArea.setText("所在地区：" + name);
    }

    private void chooseDept() {
        // The unit list is requested on every tap, with "1" and an empty string passed as fixed
        // arguments.
        RetrofitFactory.getInstance().getCompany(LocalModle.getMemberId(), "1", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeptInfo>() {
                    @Override
                    protected void onHandleSuccess(DeptInfo info) {
                        // A null or empty answer shows a toast and leaves any earlier unit choice
                        // in place.
                        if (info == null || info.company == null || info.company.isEmpty()) {
                            ToastUtils.show("暂无单位");
                            return;
                        }
                        String[] names = new String[info.company.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = info.company.get(i).deptName;
                        }
                        new AlertDialog.Builder(CompetitionEntranceActivity.this).setTitle("选择单位").setItems(names, (d, which) -> {
                            // Id and name are taken from the same picked entry, so they always
                            // match.
                            deptId = info.company.get(which).deptId;
                            deptName = info.company.get(which).deptName;
                            mTvDept.setText("所在单位：" + deptName);
                        }).show();
                    }
                });
    }

    private void submit() {
        // Only the codes are checked; areaName and deptName are set together with them by the
        // pickers.
        if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(deptId)) {
            ToastUtils.show("请选择所在地区和单位");
            return;
        }
        // The loading dialog is closed in onCompleteOronError, which here serves both success and
        // failure.
        showLoadingDialog();
        RetrofitFactory.getInstance().submitInlet(LocalModle.getMemberId(), areaCode, areaName, deptId, deptName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The choices are stored locally only after the server accepts them.
                        LocalModle.setCompititionAreaCode(areaCode);
                        LocalModle.setCompititionAreaName(areaName);
                        LocalModle.setCompititionDeptCode(deptId);
                        LocalModle.setCompititionDeptName(deptName);
                        startActivity(new Intent(CompetitionEntranceActivity.this, KnowledgeContestActivity.class));
                        // Finishing here keeps the back key on the contest page from returning to
                        // this entrance.
                        finish();
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }
}
