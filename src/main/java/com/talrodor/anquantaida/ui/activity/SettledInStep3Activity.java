/*
 * Final onboarding form. The company name is prefilled from the deptName extra, and presenter
 * callbacks fill two spinners for company nature and industry. Submitting sends a map of member,
 * name, logo and the two selected codes. On success, onPostData fetches the member's employee
 * records, stores the first online one as the local identity, and opens step 4. Each entity list
 * is kept in the same order as its spinner items, and submit relies on that to turn a selected
 * position into a code.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettledInStep3Contract;
import com.talrodor.anquantaida.entity.DeptnatureEntity;
import com.talrodor.anquantaida.entity.IndustryEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.SettledInStep3Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业入驻第 3 步：填企业名称、选企业性质和行业，提交建企业并成为其管理员。
 */
public class SettledInStep3Activity extends BaseActivity<SettledInStep3Contract.p> implements SettledInStep3Contract.v {
    /**
     * Empty until the presenter replies; each callback replaces the list together with its spinner
     * adapter.
     */
    private List<DeptnatureEntity> mNatures = new ArrayList<>();
    private List<IndustryEntity> mIndustries = new ArrayList<>();
    private EditText mDeptName;
    private Spinner mNature;
    private Spinner mIndustry;

    @Override
    public SettledInStep3Contract.p initPresenter() {
        return new SettledInStep3Presenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step3;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("企业入驻（3/3）");
        mDeptName = findViewById(R.id.dept_name);
        // Step 2 supplies the recognised company name; the field stays editable and is read again
        // on submit.
        mDeptName.setText(getIntent().getStringExtra("deptName"));
        mNature = findViewById(R.id.dept_nature);
        mIndustry = findViewById(R.id.industry);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The two requests are independent, and submit is blocked until both lists have arrived
        // non-empty.
        getPresenter().getDeptnature();
        getPresenter().getIndustry();
    }

    private void submit() {
        String name = mDeptName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写企业名称");
            return;
        }
        // A spinner with items selects position 0 by default, so once both lists have items, the
        // index lookups below stay in range.
        if (mNatures.isEmpty() || mIndustries.isEmpty()) {
            ToastUtils.show("请选择企业性质和行业");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", LocalModle.getMemberId());
        map.put("deptName", name);
        // deptLogo is forwarded unchanged from step 2 and is null if the extra was absent.
        map.put("deptLogo", getIntent().getStringExtra("deptLogo"));
        // Codes are sent, not display names: the selected position indexes the same entity list
        // that built the spinner.
        map.put("deptNatureCode", mNatures.get(mNature.getSelectedItemPosition()).deptNatureCode);
        map.put("industryCode", mIndustries.get(mIndustry.getSelectedItemPosition()).industryCode);
        getPresenter().postData(map);
    }

    @Override
    public void onGetDeptnature(List<DeptnatureEntity> body) {
        // A null reply becomes an empty list, so submit's isEmpty guard never meets null.
        mNatures = body == null ? new ArrayList<DeptnatureEntity>() : body;
        List<String> names = new ArrayList<>();
        for (DeptnatureEntity e : mNatures) {
            names.add(e.deptNatureName);
        }
        // Setting a new adapter replaces any items shown before.
        mNature.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void onGetIndustry(List<IndustryEntity> body) {
        mIndustries = body == null ? new ArrayList<IndustryEntity>() : body;
        List<String> names = new ArrayList<>();
        for (IndustryEntity e : mIndustries) {
            names.add(e.industryName);
        }
        mIndustry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /**
     * Called after the enterprise is created. The Integer reply is not used; the member's identity
     * comes from a fresh getAllDept call instead.
     */
    @Override
    public void onPostData(Integer body) {
        // 管理员成为新企业的在线员工：取回身份后进入管理中心
        RetrofitFactory.getInstance().getAllDept(LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> list) {
                        // Only the first employee record with onlineStatus 1 is stored, together
                        // with user type 2; later matches are ignored.
                        for (UserInfoEntity.EmpBean bean : list) {
                            if (bean.onlineStatus == 1) {
                                LocalModle.setUserType(2);
                                LocalModle.setEmpInfo2Sp(bean);
                                break;
                            }
                        }
                        // Step 4 opens even when no online record was found, in which case the
                        // stored identity is unchanged. deptName is the trimmed field text at this
                        // moment.
                        startActivity(new Intent(SettledInStep3Activity.this, SettledInStep4Activity.class)
                                .putExtra("deptName", mDeptName.getText().toString().trim()));
                        finish();
                    }
                });
    }
}
