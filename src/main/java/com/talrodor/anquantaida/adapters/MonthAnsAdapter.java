/*
 * Binds each month exam row by reusing SpecialAnsAdapter's row layout and view holder, and maps
 * answerType through two parallel tables to a label and an icon. Row taps go to an
 * OnReyItemClickListener registered through onItemClick. The 解析 button, shown only for answerType
 * 1, starts MonthLookOverErrorSubjectsActivity itself with the row's empTaskId.
 */
package com.talrodor.anquantaida.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.MonthBean;
import com.talrodor.anquantaida.interfc.OnReyItemClickListener;
import com.talrodor.anquantaida.ui.activity.MonthLookOverErrorSubjectsActivity;

import java.util.List;

/**
 * 每月一考 list, the month twin of SpecialAnsAdapter: it uses the same row (special_adapter) and
 * view holder. Each row shows the month's title and month with its state (answerType 0 未考,
 * 1 已完成, 2 已过期, 3 未完成). A row tap reports to the listener; a finished month also offers
 * 解析, which opens the wrong-question review of that month.
 */
public class MonthAnsAdapter extends RecyclerView.Adapter<SpecialAnsAdapter.ViewHolder> {

    /**
     * Indexed by answerType, so it must keep the same length and order as STATUS_ICON.
     */
    private static final String[] STATUS_TEXT = {"未考", "已完成", "已过期", "未完成"};
    private static final int[] STATUS_ICON = {R.drawable.icon_weikaoshi, R.drawable.icon_yikaoshi,
            R.drawable.yiguoqi, R.drawable.jinxingzhong};

    private List<MonthBean> mList;
    private Context mContext;
    private OnReyItemClickListener onReyItemClickListener;

    public MonthAnsAdapter(Context mContext, List<MonthBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SpecialAnsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_adapter, parent, false);
        return new SpecialAnsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SpecialAnsAdapter.ViewHolder holder, final int position) {
        MonthBean bean = mList.get(position);
        holder.tv_Name.setText(bean.getTitle());
        holder.tv_Time.setText(bean.getMonth());
        int type = bean.getAnswerType();
        // An answerType outside 0 to 3 hides the icon and blanks the label instead of indexing
        // past the tables. For example, 2 shows 已过期 with its icon, and 5 shows nothing.
        boolean known = type >= 0 && type < STATUS_TEXT.length;
        holder.Tv_Stuats.setText(known ? STATUS_TEXT[type] : "");
        holder.Im_Ans.setVisibility(known ? View.VISIBLE : View.GONE);
        if (known) {
            // The icon is set only in the known branch, so a hidden icon keeps whatever drawable
            // it had.
            holder.Im_Ans.setImageResource(STATUS_ICON[type]);
        }
        // Visibility is set on every bind in both directions, because the holder is recycled
        // across rows in different states.
        holder.lljiexi.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.LLSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReyItemClickListener != null) {
                    // The position passed is the one captured at bind time.
                    onReyItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.lljiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext starts the screen directly, so it has to be a context that can start
                // activities. The screen receives type errorSub and the row's empTaskId.
                Intent intent = new Intent(mContext, MonthLookOverErrorSubjectsActivity.class);
                intent.putExtra("type", "errorSub");
                intent.putExtra("empTaskId", bean.getEmpTaskId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Stores the row click listener (named like SpecialAnsAdapter's setter).
     */
    public void onItemClick(OnReyItemClickListener onReyItemClickListener) {
        this.onReyItemClickListener = onReyItemClickListener;
    }
}
