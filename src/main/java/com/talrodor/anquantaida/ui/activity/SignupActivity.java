/*
 * Runs a three-step signup flow in one activity: a FrameLayout shows either the class picker or
 * the signup form, and a header of three icons, three labels and two connector lines marks the
 * current step. onCreate sets the layout, binds the views, then initView chooses the first
 * fragment from the launching intent. changeFragment swaps in the form and moves the header to
 * step 1, while changeStatus only repaints the header.
 */
package com.talrodor.anquantaida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.ui.fragment.signup.SelectClassFragment;
import com.talrodor.anquantaida.ui.fragment.signup.SignupFragment;

public class SignupActivity extends AppCompatActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_select_class)
    ImageView ivSelectClass;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_resule)
    ImageView ivResule;

    @BindView(R.id.tv_select_class)
    TextView tvSelectClass;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.tv_line_one)
    TextView tvLineOne;
    @BindView(R.id.tv_line_two)
    TextView tvLineTwo;

    private Unbinder bind;
    /**
     * Both are read from the launching intent's extras in initView and are null when absent; from
     * is also passed on to SignupFragment.
     */
    private String classId;
    private String from;
    private SelectClassFragment selectClassFragment;
    private SignupFragment signupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must follow setContentView, because the views are looked up in that layout, and precede
        // initView, which uses them.
        bind = ButterKnife.bind(this);
        initView();
    }


    protected void initView() {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTitle.setText("选择班级");
        from = getIntent().getStringExtra("from");
        classId = getIntent().getStringExtra("classId");
        // Comparing from the constant side keeps a null from on the class-picker path. Arriving
        // from SignUpRecordActivity skips step 0 and opens the form for the given classId.
        if ("SignUpRecordActivity".equals(from)) {
            changeFragment(classId);
        } else {
            changeStatus(0);
            selectClassFragment = new SelectClassFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.framelayout, selectClassFragment);
            transaction.commit();
        }
    }

    /**
     * Reuses one SignupFragment across calls and gives it classId plus the stored from as
     * arguments. The header moves to step 1 at once, while commit() only schedules the swap.
     */
    public void changeFragment(String classId) {
        if (signupFragment == null) {
            signupFragment = new SignupFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("from", from);
        signupFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.framelayout, signupFragment);
        transaction.commit();
        changeStatus(1);
    }

    /**
     * Handles steps 0, 1 and 2, each with its own toolbar title; any other value changes nothing.
     * Labels up to the current step turn main_color and later ones main_gray, icons up to and
     * including it are disabled, and steps 1 and 2 each color the connector line leading into
     * them.
     */
    public void changeStatus(int status) {
        switch (status) {
            case 0:
                toolbarTitle.setText("选择班级");
                ivSelectClass.setEnabled(false);
                ivAdd.setEnabled(true);
                ivResule.setEnabled(true);
                tvSelectClass.setTextColor(getResources().getColor(R.color.main_color));
                tvAdd.setTextColor(getResources().getColor(R.color.main_gray));
                tvResult.setTextColor(getResources().getColor(R.color.main_gray));
                break;
            case 1:
                toolbarTitle.setText("报名");
                ivSelectClass.setEnabled(false);
                ivAdd.setEnabled(false);
                ivResule.setEnabled(true);
                tvSelectClass.setTextColor(getResources().getColor(R.color.main_color));
                tvAdd.setTextColor(getResources().getColor(R.color.main_color));
                tvResult.setTextColor(getResources().getColor(R.color.main_gray));
                tvLineOne.setBackgroundColor(getResources().getColor(R.color.main_color));
                break;
            case 2:
                toolbarTitle.setText("机构审核");
                ivSelectClass.setEnabled(false);
                ivAdd.setEnabled(false);
                ivResule.setEnabled(false);
                tvSelectClass.setTextColor(getResources().getColor(R.color.main_color));
                tvAdd.setTextColor(getResources().getColor(R.color.main_color));
                tvResult.setTextColor(getResources().getColor(R.color.main_color));
                tvLineTwo.setBackgroundColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    /**
     * Back arrow finishes the activity whichever fragment is showing.
     */
    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls the bound view fields and removes the back
        // listener; the null check skips this when binding never ran.
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }
}
