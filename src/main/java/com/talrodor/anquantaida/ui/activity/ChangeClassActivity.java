/*
 * Lets the user pick one of their classes, then either signs straight into it or sends them
 * through a photo or face step first. On every onResume, if the network is up, it asks the
 * presenter for the classes of the stored mobile number. onGetMyClazz filters them by the isHuman
 * intent flag and installs a fresh adapter. A tapped row goes to changClass, which either asks the
 * presenter for a face sign-in result (answered in onFaceSiginResult), opens TakePhoeoActivity, or
 * stores the row through LocalModle and opens HomeActivity. selectUserBean carries the chosen row
 * from changClass to that later callback.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.ChangeClassAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.ChangeClassContact;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.ChangeClassPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeClassActivity extends BaseActivity<ChangeClassContact.presenter> implements ChangeClassContact.view {

    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_date_view)
    RelativeLayout no_date_view;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    /**
     * Latest unfiltered list from the presenter; it is displayed as-is when the intent carries a
     * "mime" extra.
     */
    private List<UserInfoEntity.UserBean> myClazzEntities = new ArrayList<>();
    /**
     * Rows whose isHumanSociety matches the isHuman flag: "1" when it is true, "0" when it is
     * false. The list is cleared and refilled on every load.
     */
    private List<UserInfoEntity.UserBean> mBeanListIsHuman = new ArrayList<>();
    private List<UserInfoEntity.UserBean> mBeanListNoHuman = new ArrayList<>();
    private ChangeClassAdapter adpter;
    private String isFrom;
    /**
     * Row picked in changClass and read again in onFaceSiginResult once the presenter answers;
     * null until the first tap.
     */
    private UserInfoEntity.UserBean selectUserBean;
    /**
     * Read once from the "isHuman" extra, defaulting to false; it picks which isHumanSociety value
     * is kept and is passed on to HomeActivity.
     */
    private boolean isHuman;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_class;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        isFrom =  mIntent.getStringExtra("from");
        isHuman = mIntent.getBooleanExtra("isHuman", false);
        // equals is called on the literal, so a missing "from" extra (null) falls through to the
        // second title instead of throwing.
        if ("PublicHomeFragment".equals(isFrom)) {
            mToolbarTitle.setText("选择班级");
        } else {
            mToolbarTitle.setText("切换班级");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViewAndData refetches the list each time the screen
        // comes back to the foreground, for example after returning from TakePhoeoActivity.
        initRecycleView();
    }

    @Override
    public ChangeClassContact.presenter initPresenter() {
        return new ChangeClassPresenter(this);
    }

    /**
     * With no network it shows the empty view and makes its image call this method again; with a
     * network it hides that view and requests the list, whose result arrives later in
     * onGetMyClazz. setOnClickListener replaces any earlier listener, so repeated failures do not
     * stack retries.
     */
    private void initRecycleView() {
        if (NetworkUtil.isNetworkAvailable()) {
            no_date_view.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            Log.i("sddsdsdsd1", "" + LocalModle.getTjInterprise());
            getPresenter().getMyClazz(LocalModle.getMobile(), LocalModle.getTjInterprise());
        } else {
            no_date_view.setVisibility(View.VISIBLE);
            // Retry loading when the no-network image is tapped
            nodata_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initRecycleView();
                }
            });
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onGetMyClazz(List<UserInfoEntity.UserBean> myClazzEntities) {
        this.myClazzEntities = myClazzEntities;
        // The previous adapter may still be backed by this same list, so it is cleared and that
        // adapter notified before refilling; without the clear, each reload would append duplicate
        // rows.
        if (mBeanListIsHuman != null) {
            mBeanListIsHuman.clear();
        }
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }

        // Example: rows with isHumanSociety "1", "0", "1" keep two rows when isHuman is true and
        // one row when it is false; a row with any other value is dropped in both cases.
        if (isHuman) {
            for (UserInfoEntity.UserBean listBean : myClazzEntities) {
                if (listBean.isHumanSociety.equals("1")) {
                    mBeanListIsHuman.add(listBean);
                }
            }
        } else {
            for (UserInfoEntity.UserBean listBean : myClazzEntities) {
                if (listBean.isHumanSociety.equals("0")) {
                    mBeanListIsHuman.add(listBean);
                }
            }
        }

        // A new adapter replaces the old one on every load; with a "mime" extra the full list is
        // shown, otherwise only the filtered rows.
        if (getIntent().getStringExtra("mime") != null) {
            adpter = new ChangeClassAdapter(R.layout.item_change_class, mBeanListIsHuman);
            mRecyclerView.setAdapter(adpter);
            adpter.setNewData(myClazzEntities);
        } else {
            adpter = new ChangeClassAdapter(R.layout.item_change_class, mBeanListIsHuman);
            mRecyclerView.setAdapter(adpter);
            adpter.setNewData(mBeanListIsHuman);
        }
        // The click handler tests the same "mime" extra, so position indexes the same list that is
        // on screen.
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getIntent().getStringExtra("mime") != null) {
                    changClass(position, myClazzEntities);
                } else {
                    changClass(position, mBeanListIsHuman);
                }
            }
        });
    }

    /**
     * Order matters: faceCheckInAreaSwitch wins over isLoginPhoto. A row with both flags true goes
     * to the presenter, not straight to the photo screen; only a row with both false signs in at
     * once.
     */
    private void changClass(int position, List<UserInfoEntity.UserBean> listBeans) {
        selectUserBean = listBeans.get(position);
        if (selectUserBean.faceCheckInAreaSwitch) {
            getPresenter().getFaceSiginResult(selectUserBean.classStuId);
        } else if (selectUserBean.isLoginPhoto) {
            Intent intent = new Intent(this, TakePhoeoActivity.class);
            intent.putExtra("bean", GsonUtil.parseTypeToString(selectUserBean));
            intent.putExtra("from", "ChangeClassActivity");
            startActivity(intent);
        } else {
            LocalModle.setUserType(0);
            finish();
            // The row is turned into JSON and parsed back, so LocalModle stores a separate object
            // rather than the list element itself.
            UserInfoEntity.UserBean bean = GsonUtil.parseJsonStringToType(GsonUtil.parseTypeToString(selectUserBean), UserInfoEntity.UserBean.class);
            LocalModle.setLoginInfo2Sp(bean);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("from", "ChangeClassActivity");
            intent.putExtra("isHuman", isHuman);
            startActivity(intent);
        }
    }

    /**
     * Presenter callback after getFaceSiginResult for the row picked in changClass.
     */
    @Override
    public void onFaceSiginResult(FaceSiginResultEntity result) {
        boolean faceCheckInAreaSwitch = result.faceCheckInAreaSwitch;
        boolean face_switch = result.face_switch;
        System.out.println("========" + faceCheckInAreaSwitch + "," + face_switch);
        // Example: area switch true and face_switch false opens the photo screen with
        // face_switch=false. Any other combination falls to the row's isLoginFacePhoto flag, and
        // otherwise to a direct sign-in matching changClass's last branch.
        if (faceCheckInAreaSwitch && !face_switch) {
            Intent intent = new Intent(this, TakePhoeoActivity.class);
            intent.putExtra("bean", GsonUtil.parseTypeToString(selectUserBean));
            intent.putExtra("from", "ChangeClassActivity");
            intent.putExtra("face_switch", face_switch);
            startActivity(intent);
        } else if (selectUserBean != null && selectUserBean.isLoginFacePhoto) {
            Intent intent = new Intent(this, TakePhoeoActivity.class);
            intent.putExtra("bean", GsonUtil.parseTypeToString(selectUserBean));
            intent.putExtra("from", "ChangeClassActivity");
            startActivity(intent);
        } else {
            LocalModle.setUserType(0);
            finish();
            UserInfoEntity.UserBean bean = GsonUtil.parseJsonStringToType(GsonUtil.parseTypeToString(selectUserBean), UserInfoEntity.UserBean.class);
            LocalModle.setLoginInfo2Sp(bean);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("from", "ChangeClassActivity");
            intent.putExtra("isHuman", isHuman);
            startActivity(intent);
        }
    }
}
