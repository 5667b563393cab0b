/*
 * Lists practical-operation videos for LocalModle.getClassStuID() and plays a tapped one in the
 * hosting VideoPlayerActivity once two runtime permissions are granted. firstLoad asks the
 * presenter for the list, and onGetVideoList swaps it into mList and into the adapter. A tap
 * resets the grant counter and requests both permissions. Each granted result raises count, and
 * only the second grant marks that item as the one selected, redraws the list and starts playback.
 * The host must be a VideoPlayerActivity, or the cast at playback throws.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.PracticalOperationAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.PracticalOperationContact;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.presenters.PracticalOperationPresenter;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PracticalOperationFragment extends BaseFragment<PracticalOperationContact.p> implements PracticalOperationContact.v {

    public static final String PARAM = "param";
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The click handler reads items from this field by position, so it has to be the same list
     * that the adapter shows.
     */
    private List<PublicCourseEntity> mList = new ArrayList<>();
    private PracticalOperationAdapter mAdapter;
    private int playPos;

    public static PracticalOperationFragment newInstance(String param) {
        PracticalOperationFragment fragment = new PracticalOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetVideoList(List<PublicCourseEntity> list) {
        // Replacing the reference keeps click positions pointing at the rows the adapter now
        // shows.
        mList = list;
        mAdapter.setNewData(mList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_practical_operation;
    }

    @Override
    protected void initViewAndData(View view) {

        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter starts with the empty list and is filled later by onGetVideoList.
        mAdapter = new PracticalOperationAdapter(R.layout.practical_operation, mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicCourseEntity item = mList.get(position);

                // A null row does nothing: no request, no selection.
                if (item == null) {
                    return;
                }

                playPos = position;
                // Resetting here means grants left over from an earlier tap cannot count toward
                // this one.
                count = 0;
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // requestEach emits one Permission for each requested permission, so accept runs
                // twice per tap; both granted gives count 1 and then 2 and playback, while one
                // denial leaves count at 1 and nothing plays.
                rxPermissions
                        .requestEach(Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    Log.e(TAG, permission.name + " is granted.");
                                    count++;
                                    // 两个权限都已授予后再播放
                                    if (count == 2) {
                                        count = 0;
                                        // Clearing every flag first leaves exactly one highlighted
                                        // row, the tapped item.
                                        for (PublicCourseEntity publicCourseEntity : mList) {
                                            publicCourseEntity.isSelected = false;
                                        }
                                        item.isSelected = true;
                                        // Redraws all rows so that the old highlight disappears
                                        // and the new one shows.
                                        mAdapter.notifyDataSetChanged();
                                        ((VideoPlayerActivity) getActivity()).playPracticalOperationVideo(item);
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    Log.e(TAG, permission.name + " is denied.");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Runs only when the permission stream errors, and asks the user
                                // to enable the storage and phone permissions.
                                ToastUtils.show("请开启文件储存和电话权限!!!");
                            }
                        });
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    public PracticalOperationContact.p initPresenter() {
        return new PracticalOperationPresenter(this);
    }

    /**
     * Reset at the start of each tap and again once it reaches 2.
     */
    private int count = 0;

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The list arrives asynchronously in onGetVideoList; taps before then find an empty mList.
        getPresenter().getVideoList(LocalModle.getClassStuID());
    }
}
