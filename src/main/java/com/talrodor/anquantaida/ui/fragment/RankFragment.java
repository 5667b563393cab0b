/*
 * Shows either a personal or a department ranking, chosen by the string argument, inside a
 * RankActivity that supplies the month string and the rank type. initViewAndData reads the
 * argument and shows the matching header; firstLoad then builds the matching adapter and asks the
 * presenter for that ranking for LocalModle.getdeptEmpId(). The presenter answers through
 * onGetPersonRank or onGetDepartmentRank, which set the header's rank text, pass a department name
 * up to the activity and load the rows. getPersonRank and getDepartmentRank are public, so they
 * can also be called from outside with another month and type.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.DepartmentRankAdapter;
import com.talrodor.anquantaida.adapters.PersonalRankAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.RankFragmentContact;
import com.talrodor.anquantaida.customView.RvLineDecoration;
import com.talrodor.anquantaida.entity.DepartmentRankEntity;
import com.talrodor.anquantaida.entity.PersonalRankEntity;
import com.talrodor.anquantaida.presenters.RankFragmentPresenter;
import com.talrodor.anquantaida.ui.activity.RankActivity;
import com.talrodor.anquantaida.utils.Dp2pxUtil;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment<RankFragmentContact.p> implements RankFragmentContact.v {
    /**
     * 区分显示个人排名还是部门排名
     */
    private static final String PARAM = "param";
    @BindView(R.id.ll_personal_head)
    LinearLayout mLlPersonalHead;
    @BindView(R.id.ll_department_head)
    LinearLayout mLlDepartmentHead;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.personal_rank)
    TextView mPersonalRank;
    @BindView(R.id.department_rank)
    TextView mDepartmentRank;
    /**
     * Defaults to "" so that with no arguments neither firstLoad branch runs: no adapter is built
     * and no request is made.
     */
    private String mParam="";
    private boolean isPresonalFragment;
    private PersonalRankAdapter mPersonalRankAdapter;
    private DepartmentRankAdapter mDepartmentRankAdapter;

    private List<PersonalRankEntity> mPersonalRankEntities = new ArrayList<>();
    private List<DepartmentRankEntity.DeptInfoBean> mDepartmentRankEntities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();

        // The host must be a RankActivity, since its date string and rank positions feed the
        // requests.
        RankActivity activity = (RankActivity) getActivity();

        // Matching is exact: any other value shows the department header in initViewAndData, but
        // here only "department" sets anything up, so an unknown value leaves the list empty and
        // unrequested.
        if ("personal".equals(mParam)) {
            mPersonalRankAdapter = new PersonalRankAdapter(R.layout.item_rank, mPersonalRankEntities);
            mRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(5)));
            mRv.setAdapter(mPersonalRankAdapter);
            // The personal query uses activity.rankPosition as the rank type, and the department
            // query uses departmentPos.
            getPersonRank(activity.getDateString(),activity.rankPosition);
        } else
       if ("department".equals(mParam)) {
            mDepartmentRankAdapter = new DepartmentRankAdapter(R.layout.item_rank, mDepartmentRankEntities);
            mRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(5)));
            mRv.setAdapter(mDepartmentRankAdapter);
            getDepartmentRank(activity.getDateString(),activity.departmentPos);
        }
    }
    public void getPersonRank(String month,int rankType){
        // Both rankings are keyed by the same LocalModle.getdeptEmpId() value.
        getPresenter().getPersonRank(LocalModle.getdeptEmpId(),
                month,rankType);
    }
    public void getDepartmentRank(String month,int rankType){
        getPresenter().getDepartmentRank(LocalModle.getdeptEmpId(),
                month,rankType);
    }
    @Override
    protected void initViewAndData(View view) {
        Bundle arguments = getArguments();
        // Without arguments both headers keep whatever visibility the layout gives them.
        if (arguments == null) {
            return;
        }
        mParam = arguments.getString(PARAM);
        // The else branch covers "department" and also any other string.
        if ("personal".equals(mParam)) {
            isPresonalFragment = true;
            mLlPersonalHead.setVisibility(View.VISIBLE);
            mLlDepartmentHead.setVisibility(View.GONE);
        } else {
            isPresonalFragment = false;
            mLlPersonalHead.setVisibility(View.GONE);
            mLlDepartmentHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RankFragmentContact.p initPresenter() {
        return new RankFragmentPresenter(this);
    }

    public static RankFragment newInstance(String param) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetPersonRank(List<PersonalRankEntity> list) {

        // An empty result clears the rows but leaves the previous rank text and department name on
        // screen.
        if (list.size()==0){
            mPersonalRankAdapter.setNewData(list);
            return;
        }
        // Prefixing "" makes setText always get a String; if sumRank were an int, the int overload
        // would treat it as a resource id.
        mPersonalRank.setText("" + list.get(0).sumRank);

        RankActivity activity = (RankActivity) getActivity();
        // The department name comes from the first row only.
        activity.setDepartmentName(list.get(0).deptName);

        mPersonalRankAdapter.setNewData(list);
    }

    @Override
    public void onGetDepartmentRank(DepartmentRankEntity entity) {
        // The department rank, the name and the rows all come from the one entity, with the rows
        // taken from entity.deptInfo.
        mDepartmentRank.setText("" + entity.sumRank);
        RankActivity activity = (RankActivity) getActivity();
        activity.setDepartmentName(entity.department);

        mDepartmentRankAdapter.setNewData(entity.deptInfo);
    }
}
