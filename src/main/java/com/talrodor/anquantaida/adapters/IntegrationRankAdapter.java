/*
 * Fills ranking rows from IntegrationRankEntity items, writing phone, local and score as text. The
 * rank cell shows a medal drawable for the first three layout positions and the item's own rank
 * text for every later row. The divider is hidden only on the last row.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.IntegrationRankEntity;

import java.util.List;

public class IntegrationRankAdapter extends BaseQuickAdapter<IntegrationRankEntity, BaseViewHolder> {

    public IntegrationRankAdapter(int layoutResId, @Nullable List<IntegrationRankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationRankEntity item) {
        helper.setText(R.id.phone, item.phone);
        helper.setText(R.id.local, item.local);
        helper.setText(R.id.score, item.score);

        // The medal is chosen by layout position, not by item.rank, so the top three rows get yi,
        // er and san in that order whatever their rank field holds; position 1, for example, shows
        // er.
        if (helper.getLayoutPosition() == 0) {
            // The text is cleared so that a recycled holder does not show an earlier row's number
            // over the medal.
            helper.setText(R.id.rank, "");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.yi));
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.rank, "");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.er));
        } else if (helper.getLayoutPosition() == 2) {
            helper.setText(R.id.rank, "");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.san));
        } else {
            // The background is reset because holders are reused, and a row that was once at
            // position 0 would otherwise keep the yi drawable.
            helper.getView(R.id.rank).setBackgroundDrawable(null);
            helper.setText(R.id.rank, item.rank);
        }

        // Both branches set the visibility so that recycled rows come out right. With 5 rows,
        // position 4 hides item_line and positions 0 to 3 show it.
        if (getItemCount() - 1 == helper.getLayoutPosition()) {
            helper.getView(R.id.item_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_line).setVisibility(View.VISIBLE);
        }
    }
}
