package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ListNewsEntity;

import java.util.List;

/**
 * 安全知识库 (ListNewsEntity) rows: title, release time and, when the item has one, its picture.
 */
public class SafetyConsultAdapter extends BaseQuickAdapter<ListNewsEntity, BaseViewHolder> {

    public SafetyConsultAdapter(int layoutResId, @Nullable List<ListNewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListNewsEntity item) {
        bindNewsRow(mContext, helper, item.getTitle(), item.getReleaseTime(), item.getImgUrl1());
    }

    /**
     * Fills one item_safe_consult row; the home notices use the same row. A row without a picture
     * hides the image view (set in both branches, rows are recycled).
     */
    static void bindNewsRow(Context context, BaseViewHolder helper, String title, String time, String imgUrl) {
        helper.setText(R.id.title, title);
        helper.setText(R.id.time, time);
        ImageView img = helper.getView(R.id.img);
        if (TextUtils.isEmpty(imgUrl)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                    .into(img);
        }
    }
}
