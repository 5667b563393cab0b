package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.PersonalRankEntity;

import java.util.List;

/**
 * 个人学习排名: rank, name, job class and integral of each employee.
 */
public class PersonalRankAdapter extends BaseQuickAdapter<PersonalRankEntity, BaseViewHolder> {

    public PersonalRankAdapter(int layoutResId, @Nullable List<PersonalRankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonalRankEntity item) {
        bindRankRow(helper, item.rank, item.stuName, item.jobClassName, item.integralSum);
    }

    /**
     * Fills one item_rank row; the department ranking uses the same row. Ranks 1 to 3 show a
     * medal instead of the number. Every view is set in both branches because rows are recycled.
     */
    static void bindRankRow(BaseViewHolder helper, int rank, String name, String sub, double integral) {
        if (rank >= 1 && rank <= 3) {
            helper.setVisible(R.id.img_rank, true);
            helper.setGone(R.id.tv_rank, false);
            helper.setImageResource(R.id.img_rank, rank == 1 ? R.drawable.rank_one
                    : rank == 2 ? R.drawable.rank_two : R.drawable.rank_three);
        } else {
            helper.setGone(R.id.img_rank, false);
            helper.setGone(R.id.tv_rank, true);
            helper.setText(R.id.tv_rank, rank + "");
        }
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_sub, sub);
        // 268.0 shows as 268, 12.5 as 12.5.
        helper.setText(R.id.tv_integral, integral == Math.floor(integral) ? (long) integral + "" : integral + "");
    }
}
