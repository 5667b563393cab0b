/*
 * Lists training notices in a RecyclerView, each row showing the title, the release time and an
 * optional cover image loaded with Glide. Rows are inflated from the safety-news item layout. Each
 * holder reports taps through a listener that may be set at any time, because it is read only when
 * a tap arrives. The list is kept by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.ItemClickListener;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ListNoticesEntity;

import java.util.List;

/**
 * 类说明：实训通知列表适配器
 */
public class TrainingNoticeAdapter extends RecyclerView.Adapter<TrainingNoticeAdapter.MyHolder> {
    private List<ListNoticesEntity> listNoticesEntities;
    private Context context;
    private ItemClickListener itemClickListener;

    public TrainingNoticeAdapter(List<ListNoticesEntity> listNoticesEntities, Context context) {
        this.listNoticesEntities = listNoticesEntities;
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_safety_news, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ListNoticesEntity entity = listNoticesEntities.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvTime.setText(entity.getReleaseTime());
        // A null or empty cover id hides the image so the text takes its space. Visibility is set
        // in both branches because a recycled row may still carry the previous notice's state.
        if (TextUtils.isEmpty(entity.getCoverId())) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            // The cover id is passed directly as the load source; pic_default shows while loading
            // and again if the load fails.
            Glide.with(context).load(entity.getCoverId())
                    .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default)).into(holder.ivImage);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return listNoticesEntities != null ? listNoticesEntities.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvTitle,tvTime;
        private ImageView ivImage;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivImage = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are ignored; the reported position is the row's
            // current place in the layout.
            if (itemClickListener != null){
                itemClickListener.onItemClick(this.getLayoutPosition(), v);
            }
        }
    }
}
