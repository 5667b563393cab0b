/*
 * Plain RecyclerView adapter that lists people by rank, showing a name and points in each row.
 * areaFlag chooses which rank is shown: 0 uses getRankArea and any other value uses getRankOrg.
 * Ranks 1 to 3 show a medal image; any other rank hides the image and prints the number.
 * setAreaFlag only stores the new choice, so visible rows keep their old rank until the adapter is
 * notified.
 */
package com.talrodor.anquantaida.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ListRankEntity;

import java.util.List;

public class LeanRankListAdapter extends RecyclerView.Adapter<LeanRankListAdapter.MyHolder> {

    /**
     * The list is held by reference, not copied. getItemCount treats null as empty, but
     * onBindViewHolder reads from the list directly.
     */
    private List<ListRankEntity> mListRankEntity;
    //区域排名类型,区域0，机构1
    private int areaFlag;

    public LeanRankListAdapter(List<ListRankEntity> listRankEntity, int areaFlag) {
        mListRankEntity = listRankEntity;
        this.areaFlag = areaFlag;
    }

    public void setAreaFlag(int areaFlag) {
        this.areaFlag = areaFlag;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leanrank_list, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ListRankEntity listRankEntity = mListRankEntity.get(position);
        // Both branches follow the same ladder. With areaFlag 1 and getRankOrg 2, the row shows
        // rank_two; with getRankOrg 7, the image is hidden and tvRank is set to "7".
        if(areaFlag == 0){
            if(listRankEntity.getRankArea() == 1){
                // Visibility is set in every branch because a reused holder may still carry GONE
                // from a lower-ranked row.
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_one);
            }else if(listRankEntity.getRankArea() == 2){
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_two);
            }else if(listRankEntity.getRankArea() == 3){
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_three);
            }else {
                holder.ivRank.setVisibility(View.GONE);
                // Appending "" turns the int into text. Passing the int alone would make setText
                // treat it as a string resource id.
                holder.tvRank.setText(listRankEntity.getRankArea() + "");
            }
        }else {
            if(listRankEntity.getRankOrg() == 1){
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_one);
            }else if(listRankEntity.getRankOrg() == 2){
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_two);
            }else if(listRankEntity.getRankOrg() == 3){
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.rank_three);
            }else {
                holder.ivRank.setVisibility(View.GONE);
                holder.tvRank.setText(listRankEntity.getRankOrg() + "");
            }
        }

        holder.tvName.setText(listRankEntity.getStuName());
        holder.tvIntegral.setText(listRankEntity.getPoints());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mListRankEntity != null ? mListRankEntity.size() : 0;
    }

    /**
     * Looks up the four row views once per inflated item, so binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivRank;
        private TextView tvRank;
        private TextView tvName;
        private TextView tvIntegral;

        public MyHolder(View itemView) {
            super(itemView);
            ivRank = itemView.findViewById(R.id.iv_rank);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIntegral = itemView.findViewById(R.id.tv_integral);
        }
    }
}
