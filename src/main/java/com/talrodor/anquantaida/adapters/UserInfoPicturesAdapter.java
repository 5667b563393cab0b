/*
 * Fills each row of user pictures with a caption and an image that Glide loads from the item's
 * URL. The item's type, from 1 to 10, chooses which bundled zhengjian drawable shows while loading
 * and after a failed load. For types outside that range only the caption is set.
 */
package com.talrodor.anquantaida.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoPictureEntity;

import java.util.List;

public class UserInfoPicturesAdapter extends BaseQuickAdapter<UserInfoPictureEntity, BaseViewHolder> {
    public UserInfoPicturesAdapter(int layoutResId, List<UserInfoPictureEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoPictureEntity item) {
        // The caption is set for every item, whatever its type.
        helper.setText(R.id.user_info_pics_tv, item.name);
        // The branches differ only in the drawable used as placeholder and error image, and the
        // pairing is not in numeric order: types 1 to 6 use zhengjian10, 1, 2, 3, 5 and 6, type 7
        // uses zhengjian4, and types 8 to 10 use zhengjian7, 8 and 9.
        if (item.type == 1){
            // The same drawable serves as both placeholder and error, so a missing or unreachable
            // URL leaves that default image in place.
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian10).error(R.drawable.zhengjian10))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 2){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian1).error(R.drawable.zhengjian1))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 3){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian2).error(R.drawable.zhengjian2))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 4){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian3).error(R.drawable.zhengjian3))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 5){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian5).error(R.drawable.zhengjian5))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 6){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian6).error(R.drawable.zhengjian6))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 7){
            // Type 7 breaks the run, so a type 7 item that fails to load shows zhengjian4 rather
            // than zhengjian7.
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian4).error(R.drawable.zhengjian4))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 8){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian7).error(R.drawable.zhengjian7))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 9){
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian8).error(R.drawable.zhengjian8))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }else if (item.type == 10){
            // For a type such as 0 or 11 no branch matches, so the image view is left untouched
            // and a recycled row keeps the picture of the item it showed before.
            Glide.with(mContext).load(item.imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.zhengjian9).error(R.drawable.zhengjian9))
                    .into((ImageView) helper.getView(R.id.user_info_pics_tv_img));
        }

    }
}
