/*
 * Collects a trainee's registration details for a class and submits them through SignupPresenter,
 * either as a new entry or as an edit of an existing one. The "from" argument picks the mode: when
 * it is "SignUpRecordActivity", the saved entry is loaded first with getEditInfo and the form is
 * sent with editStudent; otherwise it is sent with addStudent. Typing in the work-unit field
 * queries matching units, and picking one stores its id. Tapping the position label loads job
 * codes once and shows them in a popup, whose choice sets jobCode. A successful add inflates a
 * result panel from the ViewStub, and that panel's button closes the activity.
 */
package com.talrodor.anquantaida.ui.fragment.signup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.AutoCompleteAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.SignupContact;
import com.talrodor.anquantaida.entity.EditInfoEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.WorkUnitXEntity;
import com.talrodor.anquantaida.presenters.SignupPresenter;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.SignupActivity;
import com.talrodor.anquantaida.utils.PopupWindowPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名表界面
 */
public class SignupFragment extends BaseFragment<SignupPresenter> implements SignupContact.view {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.auto_complete)
    AppCompatAutoCompleteTextView autoComplete;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_cardId)
    EditText etCardId;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.vs)
    ViewStub vs;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    private PopupWindowPosition popupWindowPosition;
    /**
     * Job codes shown in the popup, which the popup listener reads by index. An empty list means
     * they are not loaded yet, so tapping tv_position fetches them instead of opening the popup.
     */
    private List<JobCodeEntity> jobCodeEntities;
    private AutoCompleteAdapter autoCompleteAdapter;
    private String classId;
    /**
     * Holds the panel inflated from vs on the first showResult, so that ViewStub.inflate, which
     * works only once, is not called again.
     */
    private View resultView;
    private String from;
    private String memberId;
    /**
     * Set only by getEditInfoSuccess and sent only by editStudent.
     */
    private String classStuId;
    /**
     * jobCode and workUnitId stay null until the user picks a value or the edit data arrives, and
     * are submitted as they are.
     */
    private String jobCode;
    private String workUnitId;

    private PopupWindowPosition.OnItemClickListener onPositionItemClickListener;

    public SignupFragment() {
        // The list is created here, so the size check in onViewClicked and the clear in
        // jobCodeSuccess never see null.
        this.jobCodeEntities = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_signup;
    }

    @Override
    protected void initViewAndData(View view) {
        // The fragment needs arguments; if getArguments() returned null this line would throw.
        classId = getArguments().getString("classId");
        from = getArguments().getString("from");
        memberId = LocalModle.getMemberId();
        etPhone.setText(LocalModle.getMobile());
        autoCompleteAdapter = new AutoCompleteAdapter(getActivity());
        autoCompleteAdapter.setOnItemClickListener(new AutoCompleteAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String name, String id) {
                autoComplete.setText(name);
                // Puts the cursor after the picked name and drops focus. Typing later does not
                // reset workUnitId, so the id of the last picked unit is kept.
                autoComplete.setSelection(name.length());
                autoComplete.clearFocus();
                workUnitId = id;
            }
        });
        autoComplete.setAdapter(autoCompleteAdapter);
        autoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Queries only when the trimmed text has at least two characters: "ab" queries, "
                // a " does not. The setText calls in the item listener and in getEditInfoSuccess
                // also pass through this watcher.
                if (s.toString().trim().length() >= 2) {
                    getPresenter().getWorkUnitX(s.toString().trim(), classId);
                }
            }
        });
        onPositionItemClickListener = new PopupWindowPosition.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The popup was given this same list in showPop, so a popup row index maps
                // directly to an entry here.
                JobCodeEntity jobCodeEntity = jobCodeEntities.get(position);
                tvPosition.setText(jobCodeEntity.getJobName());
                jobCode = jobCodeEntity.getJobCode();
                // Job code "10" shows the free-text row with an empty etPosition. Any other code
                // hides that row and copies the job name into etPosition, so the submission always
                // reads the position from etPosition.
                if ("10".equals(jobCode)) {
                    etPosition.setText("");
                    llPosition.setVisibility(View.VISIBLE);
                } else {
                    llPosition.setVisibility(View.GONE);
                    etPosition.setText(tvPosition.getText());
                }
            }
        };
        // In edit mode the existing entry is requested; getEditInfoSuccess later fills the form.
        if ("SignUpRecordActivity".equals(from)) {
            getPresenter().getEditInfo(memberId, classId);
        }
    }

    @Override
    public SignupPresenter initPresenter() {
        return new SignupPresenter(this);
    }


    @Override
    public void workUnitxSuccess(List<WorkUnitXEntity> workUnitEntities) {
        if (workUnitEntities != null && workUnitEntities.size() >= 0) {
            autoCompleteAdapter.setStringList(workUnitEntities);
        }
    }

    @Override
    public void workUnitSuccess(List<String> workUnitEntities) {

    }

    @Override
    public void jobCodeSuccess(List<JobCodeEntity> jobCodeEntities) {
        // Refills the same list object that the popup and its listener read, instead of replacing
        // it. A null reply leaves the list empty, so an empty popup shows and the next tap fetches
        // again.
        this.jobCodeEntities.clear();
        if (jobCodeEntities != null) {
            this.jobCodeEntities.addAll(jobCodeEntities);
        }
        showPop();
    }

    @Override
    public void addStudentSuccess(String s) {
        showResult();
    }

    protected void showResult() {
        if (resultView == null) {
            resultView = vs.inflate();
            Button button = resultView.findViewById(R.id.btn_complete);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode it returns to HomeActivity with CLEAR_TOP. In edit mode it
                    // hands result code 12 to the calling screen. Either way the activity then
                    // finishes.
                    if (!"SignUpRecordActivity".equals(from)) {
                        startActivity(new Intent(getActivity(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        getActivity().setResult(12);
                    }
                    getActivity().finish();
                }
            });
        }
        // The host activity must be a SignupActivity, or this cast throws.
        resultView.setVisibility(View.VISIBLE);
        ((SignupActivity) getActivity()).changeStatus(2);
    }


    @OnClick({R.id.tv_position, R.id.button})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_position:
                // Job codes are fetched only while none are cached; jobCodeSuccess then opens the
                // popup itself.
                if (jobCodeEntities.size() <= 0) {
                    getPresenter().getJobCode();
                } else {
                    showPop();
                }
                break;
            case R.id.button:
                // Both calls send the trimmed field texts; the edit call also sends classStuId.
                if ("SignUpRecordActivity".equals(from)) {
                    //编辑
                    getPresenter().editStudent(memberId, classId, etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(), autoComplete.getText().toString().trim(), jobCode,
                            etPosition.getText().toString().trim(),
                            etCardId.getText().toString().trim(), classStuId, workUnitId);

                } else {
                    getPresenter().addStudent(memberId, classId, etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(), autoComplete.getText().toString().trim(), jobCode
                            , etPosition.getText().toString().trim(),
                            etCardId.getText().toString().trim(), workUnitId);
                }

                break;
        }
    }

    protected void showPop() {
        // The popup is created once with the shared listener; the list is handed to it again on
        // every show.
        if (popupWindowPosition == null) {
            popupWindowPosition = new PopupWindowPosition(getActivity());
            popupWindowPosition.setOnItemClickListener(onPositionItemClickListener);
        }
        popupWindowPosition.setList(jobCodeEntities);
        popupWindowPosition.showPop();
    }

    @Override
    public void getEditInfoSuccess(EditInfoEntity editInfoEntity) {
        if (editInfoEntity == null) return;
        // Overwrites classId with the value from the loaded entry, so a later editStudent sends
        // that value.
        classId = editInfoEntity.getClassId();
        classStuId = editInfoEntity.getClassStuId();
        jobCode = editInfoEntity.getJobCode();
        etName.setText(editInfoEntity.getStuName());
        etPhone.setText(editInfoEntity.getPhone());
        autoComplete.setText(editInfoEntity.getWorkUnit());
        // For job code "10" the label gets a fixed text, while the stored job name goes into the
        // free-text field, which is made visible.
        if ("10".equals(jobCode)) {

            tvPosition.setText("其他人员");
            etPosition.setText(editInfoEntity.getJobName());
            llPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setText(editInfoEntity.getJobName());
            etPosition.setText(editInfoEntity.getJobName());
        }
        etPosition.setText(editInfoEntity.getJobName());

        etCardId.setText(editInfoEntity.getCertiNo());
    }


}
