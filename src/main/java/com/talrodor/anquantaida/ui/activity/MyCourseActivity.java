/*
 * Shows the user's courses in a two-column grid and opens the video player for a tapped course.
 * initViewAndData sets the toolbar and calls initData. With a network, initData sets up the grid
 * and asks the presenter for the list; without one, it shows a placeholder whose image retries
 * initData on tap. The presenter replies through onGetMyCourseList, which swaps the list into the
 * adapter. When the player returns under request code 110, a play log is posted.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SelectCourseAdatper;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.MyCourseContact;
import com.talrodor.anquantaida.customView.RvGvDecoration;
import com.talrodor.anquantaida.entity.FindCourseEntity;
import com.talrodor.anquantaida.presenters.MyCoursePresenter;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.PostDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity<MyCourseContact.presenter> implements MyCourseContact.view {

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
     * Replaced wholesale by onGetMyCourseList. The item click handler reads this field at tap
     * time, so positions index the latest list.
     */
    private List<FindCourseEntity> mList = new ArrayList<>();

    private SelectCourseAdatper mAdatper;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course;
    }

    public void initData() {
        // Only this branch creates the adapter and requests data, so onGetMyCourseList relies on
        // it having run first.
        if (NetworkUtil.isNetworkAvailable()){
            no_date_view.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,2,RecyclerView.VERTICAL,false));
            mRecyclerView.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(10),Dp2pxUtil.dp2px(10),Dp2pxUtil.dp2px(5),2,Dp2pxUtil.dp2px(10)));
            mAdatper = new SelectCourseAdatper(R.layout.item_select_course,mList);
            mRecyclerView.setAdapter(mAdatper);
            mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MyCourseActivity.this, VideoPlayerActivity.class);

                    intent.putExtra("from", "MyCourseActivity");


                    // The course is identified by the first non-empty id among classStuId,
                    // deptEmpId and memberCourseId. For example, classStuId "" with deptEmpId "7"
                    // sends only deptEmpId. When both of the first two are empty, memberCourseId
                    // is sent even if it is null.
                    if (mList.get(position).classStuId != null && !mList.get(position).classStuId.isEmpty()) {
                        intent.putExtra("classStuId", mList.get(position).classStuId);
                    } else if (mList.get(position).deptEmpId != null && !mList.get(position).deptEmpId.isEmpty()) {
                        intent.putExtra("deptEmpId", mList.get(position).deptEmpId);
                    } else {
                        intent.putExtra("memberCourseId", mList.get(position).memberCourseId);
                    }

                    intent.putExtra("coursePackId", mList.get(position).coursePackId);

                    // Concatenating with an empty string sends type as text, whatever its declared
                    // type.
                    intent.putExtra("logtype", "" + mList.get(position).type);
                    intent.putExtra("drag_switch", mList.get(position).course_drag_switch);


                    intent.putExtra("isValid", mList.get(position).isValid);

                    // Request code 110 is matched in onActivityResult to post the play log when
                    // the player returns.
                    startActivityForResult(intent, 110);
                }
            });

            getPresenter().getMyCourseList();
        }else {
            no_date_view.setVisibility(View.VISIBLE);
            nodata_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the placeholder re-runs the network check, so the grid is set up
                    // only once a network is available.
                    initData();
                }
            });
        }

    }


    @Override
    public void initViewAndData() {
        mToolbarTitle.setText("我的课程");
        mToolbarBack.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 110:
                // Runs for any result code, including a cancelled player, because only the request
                // code is checked.
                PostDataUtils.postVideoPlayLogLog();
                break;
        }
    }

    @Override
    public void onGetMyCourseList(List<FindCourseEntity> list) {
        this.mList = list;
        // setNewData hands the new list to the adapter, which replaces its data and refreshes the
        // grid.
        mAdatper.setNewData(mList);
    }

    @Override
    public MyCourseContact.presenter initPresenter() {
        return new MyCoursePresenter(this);
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked() {
        finish();
    }
}
