/*
 * Lists the member's class registrations with audit status 1, and lets the user cancel one, open
 * it for editing, or expand its course times. SignUpRecordPresenters fetches the list when the
 * view is set up, on pull-to-refresh, each time visibleToUser runs and after a cancel succeeds.
 * Every reply replaces the contents of the list object the adapter was built with. A row's courses
 * are loaded only on its first expand. The row is remembered in courseEntity, so the reply lands
 * on that row and is dropped if the row is no longer in the list.
 */
package com.talrodor.anquantaida.ui.fragment.signup;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SignUpRecordAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.SignUpRecordContract;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.presenters.SignUpRecordPresenters;
import com.talrodor.anquantaida.ui.activity.SignupActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核中
 */
public class WaitSignupListFragment extends BaseFragment<SignUpRecordPresenters> implements SignUpRecordContract.view, SignUpRecordAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This value is sent with every registration fetch.
     */
    private int auditStatus = 1;
    private SignUpRecordAdapter signUpRecordAdapter;
    private List<RegistrableClassEntity> registrableClassEntities;
    private String memberId;
    /**
     * The row last tapped.
     */
    private int position;
    /**
     * The row whose courses were last requested. classCourseSuccess applies its result to this row.
     */
    private RegistrableClassEntity courseEntity;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_signup_list;
    }

    @Override
    protected void initViewAndData(View view) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, before the request runs.
                swipeRefreshLayout.setRefreshing(false);
                getPresenter().getMyRegistration(memberId, auditStatus);
            }

        });
        // Created once and never reassigned; getMyRegistrationSuccess changes it in place so the
        // adapter keeps seeing the current data.
        registrableClassEntities = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        signUpRecordAdapter = new SignUpRecordAdapter(registrableClassEntities);
        signUpRecordAdapter.setOnItemClickListener(this, getActivity());
        recyclerView.setAdapter(signUpRecordAdapter);
        memberId = LocalModle.getMemberId();
        getPresenter().getMyRegistration(memberId, auditStatus);
    }

    @Override
    protected void visibleToUser() {
        getPresenter().getMyRegistration(memberId, auditStatus);
    }

    @Override
    public SignUpRecordPresenters initPresenter() {
        return new SignUpRecordPresenters(this);
    }

    @Override
    public void getMyRegistrationSuccess(List<RegistrableClassEntity> registrableClassEntities) {
        this.registrableClassEntities.clear();
        // A null reply leaves the list empty.
        if (registrableClassEntities != null) {
            this.registrableClassEntities.addAll(registrableClassEntities);
        }
        signUpRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelRegistrationSuccess(String s) {
        getPresenter().getMyRegistration(memberId, auditStatus);
    }

    @Override
    public void classCourseSuccess(List<ClassCourseEntity> classCourseEntities) {
        // The row is looked up again, because the list may have been reloaded while the request
        // was running; an index of -1 means the reply is ignored.
        int position = registrableClassEntities.indexOf(courseEntity);
        if (classCourseEntities != null && position >= 0) {
            registrableClassEntities.get(position).setClassCourseEntities(classCourseEntities);
            // A fetch starts only while the row is collapsed, so this flip expands it.
            registrableClassEntities.get(position).setShow(!registrableClassEntities.get(position).isShow());

            signUpRecordAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        this.position = position;
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The cancel uses the row's classStuId; cancelRegistrationSuccess then reloads the
                // list.
                getPresenter().cancelRegistration(memberId, registrableClassEntities.get(position).getClassStuId());
                break;
            case R.id.btn_change:

                // The "from" value is the same marker SignupFragment checks to enter edit mode;
                // the request code is 11.
                startActivityForResult(new Intent(getActivity(), SignupActivity.class).putExtra("from", "SignUpRecordActivity").putExtra("classId", registrableClassEntities.get(position).getClassStuId()), 11);
                break;
            case R.id.ll_time:
                // Courses are fetched only when they were never loaded and the row is collapsed;
                // otherwise the row just toggles. For example, the first tap fetches and opens the
                // row, the second closes it, and the third reopens it with no request.
                if (registrableClassEntities.get(position).getClassCourseEntities() == null && !registrableClassEntities.get(position).isShow()) {
                    courseEntity = registrableClassEntities.get(position);
                    getPresenter().getClassCourse(registrableClassEntities.get(position).getId());
                } else {
                    registrableClassEntities.get(position).setShow(!registrableClassEntities.get(position).isShow());
                    signUpRecordAdapter.notifyItemChanged(position);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
