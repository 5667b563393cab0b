/*
 * Lists classes the member can register for. Each row can either expand its course list or, when
 * its registStatus is not 2, hand the row's id to the host SignupActivity through changeFragment.
 * initViewAndData sets up the adapter on the list and sends the one request. onSuccess appends the
 * result, and classCourseSuccess fills in courses for the last clicked row.
 */
package com.talrodor.anquantaida.ui.fragment.signup;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SignUpSelectClassAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.SelectClassContract;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.presenters.SelectClassPresenter;
import com.talrodor.anquantaida.ui.activity.SignupActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectClassFragment extends BaseFragment<SelectClassPresenter> implements SelectClassContract.view, SignUpSelectClassAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SignUpSelectClassAdapter signUpSelectClassAdapter;
    private List<RegistrableClassEntity> registrableClassEntities;
    private String memberId;
    private String classStuId;
    /**
     * Last clicked row, read by classCourseSuccess.
     */
    private int position;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_select_class;
    }

    @Override
    protected void initViewAndData(View view) {
        registrableClassEntities = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        signUpSelectClassAdapter = new SignUpSelectClassAdapter(getActivity(),registrableClassEntities);
        signUpSelectClassAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(signUpSelectClassAdapter);

        memberId = LocalModle.getMemberId();
        // Sent once, when the views are set up; this class has no refresh path.
        getPresenter().getRegistrableClass(classStuId, memberId);
    }




    @Override
    public SelectClassPresenter initPresenter() {
        return new SelectClassPresenter(this);
    }

    @Override
    public void onSuccess(List<RegistrableClassEntity> entityList) {
        // Adds after any entries already present without clearing first. A null result adds
        // nothing but still notifies the adapter.
        if (null != entityList) {
            registrableClassEntities.addAll(entityList);
        }
        signUpSelectClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void classCourseSuccess(List<ClassCourseEntity> classCourseEntities) {
        if (classCourseEntities != null) {
            // Writes into the row at position from the latest onItemClick and flips show, so a
            // collapsed row opens with its courses.
            registrableClassEntities.get(position).setClassCourseEntities(classCourseEntities);
            registrableClassEntities.get(position).setShow(!registrableClassEntities.get(position).isShow());
            signUpSelectClassAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        this.position = position;
        switch (v.getId()) {
            case R.id.ll_time:
                // Courses are requested only for a collapsed row that has none; otherwise the
                // click just toggles show. If the response is null, the row stays closed and the
                // next click asks again.
                if (registrableClassEntities.get(position).getClassCourseEntities() == null && !registrableClassEntities.get(position).isShow()) {
                    getPresenter().getClassCourse(registrableClassEntities.get(position).getId());
                } else {
                    registrableClassEntities.get(position).setShow(!registrableClassEntities.get(position).isShow());
                    signUpSelectClassAdapter.notifyItemChanged(position);
                }
                break;
            case R.id.linearLayout:
                if (registrableClassEntities.get(position).registStatus != 2) {  //可报名
                    // The cast requires the host activity to be a SignupActivity; any other host
                    // throws ClassCastException here.
                    SignupActivity activity = (SignupActivity) getActivity();
                    activity.changeFragment(registrableClassEntities.get(position).getId());
                }
                break;
        }
    }
}
