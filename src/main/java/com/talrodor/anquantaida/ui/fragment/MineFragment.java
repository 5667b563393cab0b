/*
 * Profile tab screen that shows the user's nickname and round avatar and opens the account-related
 * screens. Each onResume asks the presenter for the user's type and, at the same moment, fills in
 * cached local data. The presenter later calls back onGetUserType, onGetCollecttions or
 * ongetUserInfo, which refresh the header or open the next screen. Taps go through onViewClicked,
 * which splits on whether a member id is stored: without one, most entries ask the host activity
 * to show a login dialog.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.MineFragmentContacts;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.MineFragmentPresenter;
import com.talrodor.anquantaida.ui.activity.ChangeClassActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.ContactUsActivity;
import com.talrodor.anquantaida.ui.activity.FeedbackActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.ModifyUserInfoActivity;
import com.talrodor.anquantaida.ui.activity.MyCourseActivity;
import com.talrodor.anquantaida.ui.activity.MyDowloadActivity;
import com.talrodor.anquantaida.ui.activity.MyErrorSubsActivity;
import com.talrodor.anquantaida.ui.activity.MyOrdersActivity;
import com.talrodor.anquantaida.ui.activity.MyScoreActivity;
import com.talrodor.anquantaida.ui.activity.SettingActivity;
import com.talrodor.anquantaida.ui.activity.SettingNickNameActivity;
import com.talrodor.anquantaida.ui.activity.signup.SignUpRecordActivity;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.List;

/**
 * Connected to its presenter through the contract interfaces; initPresenter supplies the
 * presenter, which receives this fragment as its view.
 */
public class MineFragment extends BaseFragment<MineFragmentContacts.presenter> implements MineFragmentContacts.view {
    @BindView(R.id.mine_setting)
    TextView mMineSetting;
    @BindView(R.id.user_avg)
    ImageView mUserAvg;
    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    private static final String PARAM = "param";
    @BindView(R.id.user_nick_name)
    TextView user_nick_name;

    private String mParam;

    public MineFragment() {
    }


    public static MineFragment newInstance(String param) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null when the fragment was created through the public no-arg constructor
        // rather than newInstance; in that case mParam stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(PARAM);

        }

    }

    @Override
    protected void initViewAndData(View view) {
        // New wrap-content LinearLayout params replace the settings label's own. The top margin
        // equals the status bar height so the label sits below it, and the 10 dp left margin is
        // converted to pixels.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.topMargin = DeviceUtils.getStatusBarHeight();
        param.leftMargin = Dp2pxUtil.dp2px(10);


        mMineSetting.setLayoutParams(param);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume so the header follows the latest server data. Its
        // answer arrives in onGetUserType, which may overwrite what the cached entity shows below.
        getPresenter().getUserType(LocalModle.getMemberId());

        // Until that answer comes, cached data fills the header: full staff get only the nickname,
        // other users only the avatar.
        if (LocalModle.isFullStaff()) {
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();


            if (localEntity != null) {
                // A null or empty nickname is replaced by the prompt text.
                user_nick_name.setText(localEntity.nickName != null && !TextUtils.isEmpty(localEntity.nickName) ? localEntity.nickName : "设置昵称");
            }
        } else {
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
            if (localEntity != null) {
                // Loaded as a center-cropped bitmap into a custom target so it can be wrapped in a
                // circular drawable before being set; Glide.with on this fragment ties the request
                // to the fragment's lifecycle.
                Glide.with(MineFragment.this)
                        .asBitmap()
                        .load(localEntity.portrait)
                        .apply(new RequestOptions().centerCrop())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                RoundedBitmapDrawable roundedDR = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                roundedDR.setCircular(true);
                                //载入图片
                                mUserAvg.setImageDrawable(roundedDR);
                            }


                        });
            }
        }


    }


    @Override
    public MineFragmentContacts.presenter initPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on; this screen does not handle the results of its launches with
        // request code 100.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_avg, R.id.mine_error_sub, R.id.user_nick_name, R.id.user_info_modify, R.id.mine_collection, R.id.kefu, R.id.mine_lesson, R.id.tv_signup, R.id.ruzhu, R.id.mine_download, R.id.mine_orders, R.id.feedback, R.id.mine_class, R.id.mine_score, R.id.mine_setting})
    public void onViewClicked(View view) {


        // TextUtils.isEmpty treats both a null and an empty member id as signed out.
        if (TextUtils.isEmpty(LocalModle.getMemberId())) {
            switch (view.getId()) {

                // When signed out, these entries open nothing and instead ask the host for the
                // login dialog. The cast assumes the fragment sits in HomeActivity and throws
                // ClassCastException otherwise.
                case R.id.mine_orders:
                case R.id.mine_class:
                case R.id.mine_error_sub:
                case R.id.mine_collection:
                case R.id.mine_score:
                case R.id.mine_lesson:
                case R.id.mine_download:
                case R.id.user_avg:
                case R.id.user_nick_name:
                case R.id.ruzhu:
                case R.id.user_info_modify:
                case R.id.tv_signup:


                    ((HomeActivity) getActivity()).showLoginDialog();

                    break;
                // Settings, customer service and feedback stay reachable without signing in.
                case R.id.mine_setting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.kefu:
                    Intent intents = new Intent(getActivity(), ContactUsActivity.class);
                    // ContactUsActivity is given the page to show under the "url" extra.
                    intents.putExtra("url", "http://cdn.training.example/activity/acta_2006/custService/#/");
                    startActivity(intents);
                    break;
                case R.id.feedback:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.mine_orders:

                    startActivity(new Intent(getActivity(), MyOrdersActivity.class));

                    break;
                case R.id.mine_score:
                    startActivity(new Intent(getActivity(), MyScoreActivity.class));
                    break;
                case R.id.mine_class:


                    // Online users are stopped with a toast and return before the class-change
                    // screen opens.
                    if (LocalModle.isOnlineUser()) {
                        ToastUtils.show("请联系机构报名");
                        return;
                    }

                    Intent intent = new Intent(getActivity(), ChangeClassActivity.class);

                    intent.putExtra("mime", "mine");
                    startActivity(intent);
                    break;
                case R.id.mine_setting:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.mine_lesson:
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                    break;
                case R.id.mine_collection:
                    // The collection list is not opened here; the presenter fetches it and
                    // onGetCollecttions decides whether to navigate.
                    getPresenter().getCollecttions(LocalModle.getClassStuID(), 1);
                    break;
                case R.id.mine_download:

                    // The checks run in order. Online users get a no-downloads toast, full staff
                    // open downloads whatever the course state, and a missing cached entity does
                    // nothing. Everyone else is blocked with a course-expired toast when
                    // courseIsPass is true.
                    if (LocalModle.isOnlineUser()) {
                        ToastUtils.show("暂无下载");
                        return;
                    }

                    if (LocalModle.isFullStaff()) {
                        startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                        return;
                    }

                    if (LocalModle.getLocalEntity() == null) {
                        break;
                    }

                    if (LocalModle.getLocalEntity().courseIsPass) {

                        ToastUtils.show("课程已过期!");
                    } else {
                        startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                    }


                    break;

                case R.id.mine_error_sub:
                    startActivity(new Intent(getActivity(), MyErrorSubsActivity.class));
                    break;
                case R.id.kefu:
                    Intent intent1 = new Intent(getActivity(), ContactUsActivity.class);
                    intent1.putExtra("url", "http://cdn.training.example/activity/acta_2006/custService/#/");
                    startActivity(intent1);
                    break;
                case R.id.feedback:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case R.id.user_nick_name:


                    UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();

                    // With no cached entity the tap does nothing.
                    if (localEntity != null) {


                        // Role 3 is refused with a toast. Any other role opens the nickname editor
                        // for result with request code 100, the same code ongetUserInfo uses.
                        if (localEntity.memberRole != 3) {

                            startActivityForResult(new Intent(getActivity(), SettingNickNameActivity.class), 100);

                        } else {
                            ToastUtils.show("该功能只对非体验用户开放");
                        }

                    }

                    break;
                case R.id.ruzhu:
                    Intent intent2 = new Intent(getActivity(), ContactUsActivity.class);
                    // The member id goes into the page's query string; this branch is reached only
                    // with a non-empty id.
                    intent2.putExtra("url", "http://cdn.training.example/web/pro/app/archives/#/?memberId=" + LocalModle.getMemberId());
                    startActivity(intent2);
                    break;

                // The modify-info entry and the avatar both fetch user info first, and
                // ongetUserInfo opens the editor once it arrives.
                case R.id.user_info_modify:
                    getPresenter().getUserInfo(LocalModle.getClassStuID());
                    break;
                case R.id.user_avg:
                    getPresenter().getUserInfo(LocalModle.getClassStuID());
                    break;

                case R.id.tv_signup:
                    startActivity(new Intent(getActivity(), SignUpRecordActivity.class));
                    break;

            }
        }

    }


    @Override
    public void onGetCollecttions(List<MyAllErrorEntity> list) {


        // An empty result shows a toast and stays on this screen.
        if (list.size() == 0) {

            ToastUtils.show("当前收藏为空");
            return;
        }

        // The list goes to ChapterExeActivity as a JSON string, and "from" is set to mark the
        // launch as coming from collections.
        Intent intent1 = new Intent(getActivity(), ChapterExeActivity.class);
        intent1.putExtra("from", "mine_collection");
        intent1.putExtra("collections", GsonUtil.parseTypeToString(list));
        startActivity(intent1);
    }

    @Override
    public void ongetUserInfo(ModifyUserInfoEntity entity) {


        // The fetched entity is serialised to JSON under "data", and the editor is started for
        // result with code 100.
        Intent intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
        intent.putExtra("data", GsonUtil.parseTypeToString(entity));

        startActivityForResult(intent, 100);
    }

    /**
     * Called with the answer to the onResume request. It sets both the nickname and the avatar
     * whatever the user type, replacing what the cached data showed.
     */
    @Override
    public void onGetUserType(PortraitEntity entity) {

        user_nick_name.setText(entity.nickName != null && !TextUtils.isEmpty(entity.nickName) ? entity.nickName : "设置昵称");


        // The avatar is made circular the same way as in onResume.
        Glide.with(this)
                .asBitmap()
                .load(entity.portrait)
                .apply(new RequestOptions().centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        RoundedBitmapDrawable roundedDR = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        roundedDR.setCircular(true);
                        //载入图片
                        mUserAvg.setImageDrawable(roundedDR);
                    }

                });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }
}
