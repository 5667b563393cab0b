/*
 * RecyclerView adapter over a list it shares with the caller rather than copying. onBindViewHolder
 * fills the cover, name, teacher and time from each entity. MyHolder, through ClickHolder, routes
 * taps by adapter position to the current MyItemClickListener. A listener set after the rows exist
 * still receives taps, because it is looked up on each click.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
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
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播列表: cover, name, teacher and start time of each broadcast. A tap reports the row's
 * position to the MyItemClickListener.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyHolder> {

    /**
     * The caller keeps changing this same list and calls notifyDataSetChanged.
     */
    private List<LiveBroadcastEntity> mList;
    private Context mContext;
    private MyItemClickListener mListener;
    /**
     * SimpleDateFormat keeps internal state, so this single instance is only used from binding on
     * the main thread. It renders a local time to the minute.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public LiveAdapter(List<LiveBroadcastEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setMyItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LiveBroadcastEntity entity = mList.get(position);
        holder.tvName.setText(entity.getLiveName());
        // A null teacher name shows the bare prefix rather than the word null.
        holder.tvTeacher.setText("主讲: " + (entity.getTeacherName() == null ? "" : entity.getTeacherName()));
        // liveStartTime is in milliseconds; 0 means the server sent none.
        holder.tvTime.setText(entity.getLiveStartTime() > 0 ? "开播时间: " + mFormat.format(new Date(entity.getLiveStartTime())) : "");
        // The default picture serves both while loading and when the load fails.
        Glide.with(mContext).load(entity.getImgPath())
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into(holder.imgCover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends ClickHolder {
        private ImageView imgCover;
        private TextView tvName, tvTeacher, tvTime;

        MyHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvName = itemView.findViewById(R.id.tv_live_name);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        OnPositionClick listener() {
            // Read on every tap, so this is null until setMyItemClickListener is called and the
            // current listener afterwards.
            return mListener;
        }
    }

    /**
     * Extends ClickHolder's callback so MyHolder can return the adapter's listener directly.
     */
    public interface MyItemClickListener extends ClickHolder.OnPositionClick {
    }
}
