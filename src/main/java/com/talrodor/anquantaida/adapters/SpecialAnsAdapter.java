/*
 * Shows a list of SpecialBean titles, one row per bean, with two tap targets. The LLSpecial row
 * forwards to an OnReyItemClickListener with the bound position. The lljiexi area opens
 * MonthLookOverErrorSubjectsActivity with a type extra of errorSub. View fields are bound by
 * ButterKnife as each holder is created, and every position reports the same view type.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.SpecialBean;
import com.talrodor.anquantaida.interfc.OnReyItemClickListener;
import com.talrodor.anquantaida.ui.activity.MonthLookOverErrorSubjectsActivity;

import java.util.List;

public class SpecialAnsAdapter extends RecyclerView.Adapter<SpecialAnsAdapter.ViewHolder> {
    private List<SpecialBean> mList;
    private Context mContext;
    /**
     * getItemViewType returns this value for every position, so all rows share one holder pool.
     */
    public final static int ITEM_TYPE=100;
    private OnReyItemClickListener onReyItemClickListener;


    public SpecialAnsAdapter(Context mContext, List<SpecialBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    @Override
    public SpecialAnsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SpecialAnsAdapter.ViewHolder holder, final int position) {
            holder.tv_Name.setText(mList.get(position).getTitle());
            // New listeners are set on each bind. The anonymous class captures this bind's
            // position, so a tap reports the position the row had when it was last bound.
            holder.LLSpecial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReyItemClickListener != null) {
                        onReyItemClickListener.onItemClick(v, position);
                    }
                }
            });
            holder.lljiexi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts from the constructor's mContext and passes only the type extra. The
                    // row's position is not sent, so every row opens the same screen.
                    Intent intent=new Intent(mContext,MonthLookOverErrorSubjectsActivity.class);
                    intent.putExtra("type","errorSub");
                    mContext.startActivity(intent);
                }
            });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    /**
     * Only stores the listener that LLSpecial taps call; calling it fires no click.
     */
    public void onItemClick(OnReyItemClickListener onReyItemClickListener) {
        this.onReyItemClickListener = onReyItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_Time)
        TextView tv_Time;
        @BindView(R.id.Im_Ans)
        ImageView Im_Ans;
        @BindView(R.id.Tv_Stuats)
        TextView Tv_Stuats;
        @BindView(R.id.lljiexi)
        LinearLayout lljiexi;
        @BindView(R.id.LLSpecial)
        LinearLayout LLSpecial;

        ViewHolder(View view) {
            super(view);
            // Binding goes through the matching _ViewBinding class, which fails at once if any
            // annotated id is missing from special_adapter.
            ButterKnife.bind(this, view);
        }
    }
}
