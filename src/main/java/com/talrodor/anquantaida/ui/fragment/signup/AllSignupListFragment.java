/*
 * Lists the member's registrations for auditStatus 9, with pull-to-refresh and a course list per
 * row that expands and collapses. Data is requested when the fragment becomes visible, after a
 * pull and after a cancel succeeds, and getMyRegistrationSuccess refills the shared list in place.
 * Tapping a row's time area either fetches its courses, which arrive later in classCourseSuccess,
 * or flips its shown flag. The other two buttons open SignupActivity to change the class or ask
 * the presenter to cancel.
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

public class AllSignupListFragment extends BaseFragment<SignUpRecordPresenters> implements SignUpRecordContract.view, SignUpRecordAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SignUpRecordAdapter signUpRecordAdapter;
    private List<RegistrableClassEntity> registrableClassEntities;
    private String memberId;
    /**
     * Row of the last click.
     */
    private int position;
    /**
     * Row whose courses were last requested. classCourseSuccess writes into this row if it is
     * still in the list.
     */
    private RegistrableClassEntity courseRequestEntity;
    private int auditStatus = 9;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_signup_list;
    }

    @Override
    protected void initViewAndData(View view) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                getPresenter().getMyRegistration(memberId, auditStatus);
            }

        });
        registrableClassEntities = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        signUpRecordAdapter = new SignUpRecordAdapter(registrableClassEntities);
        signUpRecordAdapter.setOnItemClickListener(this, getActivity());
        recyclerView.setAdapter(signUpRecordAdapter);

        // memberId is assigned last, but the refresh listener reads the field only when a pull
        // happens, so it sees this value.
        memberId = LocalModle.getMemberId();
    }

    @Override
    protected void visibleToUser() {
        // The only automatic load, since initViewAndData does not request data itself.
        getPresenter().getMyRegistration(memberId, auditStatus);
    }

    @Override
    public SignUpRecordPresenters initPresenter() {
        return new SignUpRecordPresenters(this);
    }

    @Override
    public void getMyRegistrationSuccess(List<RegistrableClassEntity> registrableClassEntities) {
        // Clears and refills the list handed to the adapter rather than replacing it. A null
        // result gives an empty list.
        this.registrableClassEntities.clear();
        if (registrableClassEntities != null) {
            this.registrableClassEntities.addAll(registrableClassEntities);
        }
        signUpRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelRegistrationSuccess(String data) {
        // Fetches the list again with the same member id and filter once the cancel succeeds.
        getPresenter().getMyRegistration(memberId, auditStatus);
    }

    @Override
    public void classCourseSuccess(List<ClassCourseEntity> classCourseEntities) {
        // Finds the requested row with indexOf, which compares with equals, instead of using
        // position, so a response that arrives after a refresh lands on the row's current index.
        // For example, a row requested at index 2 that moved to index 0 is updated at 0. A row no
        // longer in the list gives -1, and its courses are dropped.
        int index = courseRequestEntity == null ? -1 : registrableClassEntities.indexOf(courseRequestEntity);
        // Cleared before use, so a later response with no pending request finds null and changes
        // nothing.
        courseRequestEntity = null;
        if (classCourseEntities != null && index >= 0) {
            registrableClassEntities.get(index).setClassCourseEntities(classCourseEntities);
            // The row was collapsed when the request was sent, so flipping show here opens it
            // together with its new courses.
            registrableClassEntities.get(index).setShow(!registrableClassEntities.get(index).isShow());
            signUpRecordAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void OnItemClick(View v, int position) {
        this.position = position;
        switch (v.getId()) {
            case R.id.ll_time:
                // Courses are fetched only for a collapsed row that has none; every other click
                // just flips show. If the fetch returns null, the row stays closed and the next
                // click asks again.
                if (registrableClassEntities.get(position).getClassCourseEntities() == null && !registrableClassEntities.get(position).isShow()) {
                    courseRequestEntity = registrableClassEntities.get(position);
                    getPresenter().getClassCourse(registrableClassEntities.get(position).getId());
                } else {
                    registrableClassEntities.get(position).setShow(!registrableClassEntities.get(position).isShow());
                    signUpRecordAdapter.notifyItemChanged(position);
                }
                break;
            case R.id.btn_change:
                // Request code 11. onActivityResult below passes every result to super without
                // acting on it.
                startActivityForResult(new Intent(getActivity(), SignupActivity.class)
                        .putExtra("from", "SignUpRecordActivity")
                        .putExtra("classId", registrableClassEntities.get(position).getClassStuId()), 11);
                break;
            case R.id.btn_cancel:
                getPresenter().cancelRegistration(memberId, registrableClassEntities.get(position).getClassStuId());
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
