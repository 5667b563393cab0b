/*
 * Runs a two-step join flow. The user types a code, and the presenter resolves it to a department.
 * Then changeView(1) reveals the company, staff-type and department rows plus the join button.
 * Presenter results arrive through the JoinCompanyContact.view callbacks, which fill
 * jobCodeEntities and departmentEntity. The three popups are created lazily and reuse listeners
 * built in initViewAndData. The choices are held in jobCode, bumenId and etType, and changeView(0)
 * wipes them all.
 */
package com.talrodor.anquantaida.ui.activity.joincompany;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.JoinCompanyContact;
import com.talrodor.anquantaida.entity.DepartmentEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.JoinCompanyPresenter;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.utils.BumenPopup;
import com.talrodor.anquantaida.utils.JoinCompanyTipPopup;
import com.talrodor.anquantaida.utils.PopupWindowPosition;

import java.util.ArrayList;
import java.util.List;

public class JoinCompanyActivity extends BaseActivity<JoinCompanyPresenter> implements JoinCompanyContact.view {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_people_type)
    LinearLayout llPeopleType;
    @BindView(R.id.ll_bumen)
    LinearLayout llBumen;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private PopupWindowPosition popupWindowPosition;
    private BumenPopup bumenPopup;
    private String jobCode;
    private String memberId;
    /**
     * Starts empty. The tv_type click fetches it only while it is still empty, so a successful
     * fetch is reused afterwards.
     */
    private List<JobCodeEntity> jobCodeEntities = new ArrayList<>();
    private DepartmentEntity departmentEntity;
    private String bumenId;
    private PopupWindowPosition.OnItemClickListener onPositionItemClickListener;
    private BumenPopup.OnItemClickListener onItemClickListener;
    private JoinCompanyTipPopup.OnClickListener onClickListener;
    private JoinCompanyTipPopup joinCompanyTipPopup;
    /**
     * Set on the first successful join. Later successes skip re-inflating the ViewStub.
     */
    private View view;

    @Override
    public JoinCompanyPresenter initPresenter() {
        return new JoinCompanyPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void initViewAndData() {
        memberId = LocalModle.getMemberId();
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTitle.setText("加入企业");
        // The position indexes jobCodeEntities, so the popup must show that list.
        onPositionItemClickListener = new PopupWindowPosition.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                JobCodeEntity entity = jobCodeEntities.get(position);
                tvType.setText(entity.getJobName());
                jobCode = entity.getJobCode();
                // For jobCode "24", etType is cleared and its row shown so the user types the
                // type. Any other code copies the chosen name into etType. The join check and
                // addEmployee both read etType.
                if ("24".equals(jobCode)) {
                    etType.setText("");
                    llType.setVisibility(View.VISIBLE);
                } else {
                    llType.setVisibility(View.GONE);
                    etType.setText(tvType.getText());
                }
            }
        };
        onItemClickListener = new BumenPopup.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The position indexes departmentEntity's child list, the same list showPopBumen
                // hands to the popup.
                bumenId = departmentEntity.getChild().get(position).getId();
                tvBumen.setText(departmentEntity.getChild().get(position).getDeptName());
            }
        };
        onClickListener = new JoinCompanyTipPopup.OnClickListener() {
            @Override
            public void onJoinClick() {
                // Sends the typed name, the selected codes and ids, and the department name read
                // from tvBumen.
                getPresenter().addEmployee(etName.getText().toString(), jobCode, etType.getText().toString(), memberId, bumenId, tvBumen.getText().toString());
            }

            @Override
            public void onCancelClick() {
                // Cancelling the confirmation takes the form back to the code step and drops all
                // selections.
                changeView(0);
            }
        };
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the code below six characters resets the form. For example, deleting one
                // character from a six-character code leaves five, so changeView(0) clears the
                // type and department.
                if (s.toString().length() < 6) {
                    changeView(0);
                }
            }
        });
    }

    @Override
    public void addEmployeeSuccess(UserInfoEntity.EmpBean empBean) {
        showJoinCompany(empBean);
    }

    @Override
    public void getTjPersonTypeSuccess(List<JobCodeEntity> data) {
        jobCodeEntities.clear();
        // A null result leaves the list empty, so the popup opens with no items. The next tv_type
        // tap fetches again.
        if (data != null) {
            jobCodeEntities.addAll(data);
        }
        showPopPosition();
    }

    @Override
    public void getDepartmentSuccess(DepartmentEntity data) {
        // Only a non-null department moves the form to step two. A null result leaves the code
        // step as it is.
        if (data != null) {
            departmentEntity = data;
            tvCompanyName.setText(departmentEntity.getDeptName());
            changeView(1);
        }
    }


    protected void showPopPosition() {
        // The popup is built once and keeps the listener from initViewAndData. Only its list is
        // refreshed on each call.
        if (popupWindowPosition == null) {
            popupWindowPosition = new PopupWindowPosition(getActivity());
            popupWindowPosition.setOnItemClickListener(onPositionItemClickListener);
        }
        popupWindowPosition.setList(jobCodeEntities);
        popupWindowPosition.showPop();
    }

    protected void showPopBumen() {
        if (bumenPopup == null) {
            bumenPopup = new BumenPopup(getActivity());
            bumenPopup.setOnItemClickListener(onItemClickListener);
        }
        // Without a department, the popup opens with whatever list it already had.
        if (departmentEntity != null) {
            bumenPopup.setList(departmentEntity.getChild());
        }
        bumenPopup.showPop();
    }

    protected void showjoinCompanyTipPopup() {
        if (joinCompanyTipPopup == null) {
            joinCompanyTipPopup = new JoinCompanyTipPopup(getActivity());
            joinCompanyTipPopup.setOnClickListener(onClickListener);
        }
        // departmentEntity must be set here. The join button that leads here is only shown after
        // getDepartmentSuccess stores it.
        joinCompanyTipPopup.setData(departmentEntity.getDeptName());
        joinCompanyTipPopup.showPop();
    }

    @OnClick({2131297859, R.id.btn_submit, R.id.tv_type, R.id.tv_bumen, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btn_submit:
                getPresenter().getDepartment(etCode.getText().toString().trim());
                break;
            case R.id.tv_type:
                // An empty list triggers the presenter fetch, which opens the popup from
                // getTjPersonTypeSuccess. Otherwise the cached list is shown at once.
                if (jobCodeEntities.size() <= 0) {
                    getPresenter().getTjPersonType();
                } else {
                    showPopPosition();
                }
                break;
            case R.id.tv_bumen:
                showPopBumen();
                break;
            case R.id.btn_join:
                // The checks run in this order, and only the first missing field is reported. When
                // all three are filled, a confirmation popup opens before anything is sent.
                if (TextUtils.isEmpty(etType.getText().toString())) {
                    ToastUtils.show("请选择人员类别");
                } else if (TextUtils.isEmpty(bumenId)) {
                    ToastUtils.show("请选择部门");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入姓名");
                } else {
                    showjoinCompanyTipPopup();
                }
                break;
        }
    }

    private void showJoinCompany(UserInfoEntity.EmpBean empBean) {
        // A ViewStub can be inflated only once. The null check also means the text and click
        // handler keep the first empBean they see.
        if (view == null) {
            view = viewStub.inflate();
            TextView tvTip = view.findViewById(R.id.tv_tip);
            tvTip.setText(empBean != null ? "您已成功加入" + departmentEntity.getDeptName() : "");
            Button btnStudy = view.findViewById(R.id.btn_study);
            btnStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no empBean, the button only closes the screen. Otherwise it stores user
                    // type 2 and the employee info, then opens HomeActivity with the "from" extra.
                    if (empBean != null) {
                        LocalModle.setUserType(2);
                        LocalModle.setEmpInfo2Sp(empBean);
                        startActivity(new Intent(JoinCompanyActivity.this, HomeActivity.class).
                                putExtra("from", "JoinCompanyActivity"));
                    }
                    finish();
                }
            });
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void changeView(int type) {
        // Any value other than 1 takes the reset branch. Emptying bumenId makes the join check
        // fail until a department is picked again.
        if (type == 1) {
            llCompanyName.setVisibility(View.VISIBLE);
            llPeopleType.setVisibility(View.VISIBLE);
            llBumen.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            btnJoin.setVisibility(View.VISIBLE);
        } else {
            llCompanyName.setVisibility(View.GONE);
            llPeopleType.setVisibility(View.GONE);
            llBumen.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnJoin.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            etType.setText("");
            tvType.setText("");
            jobCode = "";
            bumenId = "";
            tvBumen.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each popup exists only if it was opened at least once, so each is checked before
        // dismiss.
        if (popupWindowPosition != null) popupWindowPosition.dismiss();
        if (bumenPopup != null) bumenPopup.dismiss();
        if (joinCompanyTipPopup != null) joinCompanyTipPopup.dismiss();
    }
}
