package com.talrodor.anquantaida.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.GameEntity;

import java.util.List;

/**
 * 首页安全小游戏: a tile with the game's picture, name and play count.
 */
public class GameAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {

    public GameAdapter(int layoutResId, @Nullable List<GameEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.tv_game_name, item.GameName);
        // GameCount is already a String, so it is never taken for a resource id.
        helper.setText(R.id.tv_game_count, (item.GameCount == null ? "0" : item.GameCount) + "人玩过");
        Glide.with(mContext).load(item.GameImg)
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into((ImageView) helper.getView(R.id.img_game));
    }
}
