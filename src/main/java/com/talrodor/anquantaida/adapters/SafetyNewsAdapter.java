/*
 * A plain RecyclerView adapter that lists ListNewsEntity items as a title, a release time and an
 * optional picture. Holders are inflated from item_safety_news. Binding reads the item at the
 * holder's position from listNewsEntities, and changeData can swap that list for a new one. Each
 * holder forwards taps to the adapter's ItemClickListener. That listener is read at click time, so
 * it can be set before or after rows exist.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.ItemClickListener;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ListNewsEntity;

import java.util.List;

public class SafetyNewsAdapter extends RecyclerView.Adapter<SafetyNewsAdapter.MyHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<ListNewsEntity> listNewsEntities;
    /**
     * Used only as the Glide context when images are bound.
     */
    private Context context;

    // 默认我们希望使用者传递给我们的是一个集合
    public SafetyNewsAdapter(List<ListNewsEntity> listNewsEntities, Context context) {
        this.listNewsEntities = listNewsEntities;
        this.context = context;
    }

    /**
     * Keeps the given list reference and redraws every row, because no finer change notification
     * is sent.
     */
    public void changeData(List<ListNewsEntity> listNewsEntities) {
        this.listNewsEntities = listNewsEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_safety_news, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        ListNewsEntity entity = listNewsEntities.get(i);
        myHolder.tvTitle.setText(entity.getTitle());
        myHolder.tvTime.setText(entity.getReleaseTime());
        // TextUtils.isEmpty treats null and "" alike, so a row with no first image URL hides the
        // ImageView. The else branch makes it visible again because a recycled holder may have
        // been hidden by an earlier item.
        if(TextUtils.isEmpty(entity.getImgUrl1())){
            myHolder.ivImage.setVisibility(View.GONE);
        }else{
            myHolder.ivImage.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(entity.getImgUrl1())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.pic_default)
                            .error(R.drawable.pic_default)).into(myHolder.ivImage);
        }
    }


    @Override
    public int getItemCount() {
        return listNewsEntities != null ? listNewsEntities.size() : 0;
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no repeated
     * findViewById calls. The holder is also the click listener for the whole row.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle;
        private TextView tvTime;
        private ImageView ivImage;

        // 因为这里很显然的需要一个构造方法，而构造方法的参数就是一个条目View
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivImage = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing when no listener is set. Otherwise it passes the row's layout position
            // and the tapped view, which is the row itself.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    /**
     * Shared by every holder of this adapter and set through setItemClickListener.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
