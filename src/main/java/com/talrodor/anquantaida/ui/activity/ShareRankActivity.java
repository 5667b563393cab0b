/*
 * Downloads the ranking image of the current contest for the logged-in member, shows it, and
 * offers to share it to WeChat Moments. The response body is decoded into a Bitmap on an IO
 * thread. Back on the main thread, the bitmap is stored in mBitmap, shown, and the share button is
 * made visible. Any failure hides the loading dialog and shows a "ranking not generated yet"
 * toast.
 */
package com.talrodor.anquantaida.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.MobShareUtiles;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 知识竞赛个人排行海报（首页轮播 "activity.contest.personrank"）：取当前竞赛的排行图片，可分享到朋友圈
 */
public class ShareRankActivity extends BaseActivityMvc {
    /**
     * Stays null until the download succeeds; the share button reads it.
     */
    private Bitmap mBitmap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("我的排名");
        Button share = findViewById(R.id.btn_action);
        share.setText("分享到朋友圈");
        // The lambda reads mBitmap when the button is clicked, not when the listener is set, so it
        // shares whatever the download has stored by then.
        share.setOnClickListener(v -> MobShareUtiles.shareBitmap2WX(mBitmap, 2));
        showLoadingDialog();
        // If decodeStream returns null for an undecodable body, RxJava 2 treats the null from map
        // as an error, so that case also ends in the toast branch.
        RetrofitFactory.getInstance()
                .getRankingBitmap(LocalModle.getContestId(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .map(body -> BitmapFactory.decodeStream(body.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    dismissLoadingDialog();
                    mBitmap = bitmap;
                    ((ImageView) findViewById(R.id.img_detail)).setImageBitmap(bitmap);
                    share.setVisibility(android.view.View.VISIBLE);
                }, throwable -> {
                    dismissLoadingDialog();
                    ToastUtils.show("排行榜暂未生成");
                });
    }
}
