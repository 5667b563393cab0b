/*
 * Plain RecyclerView adapter that binds each HomeActivityEntity to item_top_activity and hands the
 * constructor's listener to ClickHolder. Both view types inflate the same layout. getItemViewType
 * only marks position 0 as TYPE_WIDE, and the layout manager does the actual spanning. The list is
 * stored as given, not copied, and a null list counts as empty.
 */
package com.talrodor.anquantaida.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.HomeActivityEntity;

import java.util.List;

/**
 * 首页置顶活动 grid: picture and name of each pinned activity, with 已结束 / 未开始 on those that
 * are not running. With more than two activities the first one is view type 0, which the home
 * page lets span the whole row above the others (type 1, one column each).
 */
public class TopActivityAdapter extends RecyclerView.Adapter<TopActivityAdapter.MyHolder> {

    public static final int TYPE_WIDE = 0;
    public static final int TYPE_TILE = 1;

    private final List<HomeActivityEntity> mList;
    private final OnItemClickListener mListener;

    public TopActivityAdapter(List<HomeActivityEntity> list, OnItemClickListener listener) {
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, position 0 is TYPE_WIDE and positions 1 and 2 are TYPE_TILE. With
        // 1 or 2 items, every position is TYPE_TILE.
        return position == 0 && getItemCount() > 2 ? TYPE_WIDE : TYPE_TILE;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used here because both types share one layout. attachToRoot is false so
        // the RecyclerView can add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_activity, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        HomeActivityEntity entity = mList.get(position);
        holder.tvName.setText(entity.getActivityName());
        // lateStatus 1 shows 已结束, 2 shows 未开始, and any other value hides the label. Each branch
        // sets the visibility because holders are recycled and may still carry a previous row's
        // state.
        if (entity.getLateStatus() == 1) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已结束");
        } else if (entity.getLateStatus() == 2) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("未开始");
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        Glide.with(holder.itemView.getContext()).load(entity.getActivityImg())
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into(holder.imgActivity);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends ClickHolder {
        private ImageView imgActivity;
        private TextView tvName, tvStatus;

        MyHolder(View itemView) {
            super(itemView);
            imgActivity = itemView.findViewById(R.id.img_activity);
            tvName = itemView.findViewById(R.id.tv_activity_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        /**
         * Supplies ClickHolder with the listener passed to the adapter's constructor.
         */
        @Override
        OnPositionClick listener() {
            return mListener;
        }
    }

    /**
     * Lets callers implement ClickHolder.OnPositionClick under the adapter's own name. It adds no
     * methods.
     */
    public interface OnItemClickListener extends ClickHolder.OnPositionClick {
    }
}
