/*
 * Shows a full-screen popup that lists job names from a JobCodeEntity list in a RecyclerView,
 * anchored to the bottom of the window. Tapping the linearLayout area dismisses the popup. Tapping
 * a name dismisses it and reports the row position to the registered OnItemClickListener. setList
 * swaps the list reference and refreshes the adapter that the constructor created.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.JobCodeEntity;

import java.util.List;

/**
 * @description: 职位
 */

public class PopupWindowPosition extends PopupWindow {
    private Context mContext;
    private View contentView;
    private MyAdapter myAdapter;
    private RecyclerView recyclerView;
    private List<JobCodeEntity> jobCodeEntities;
    private LinearLayout linearLayout;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    public PopupWindowPosition(Context context) {
        this.mContext = context;
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_unit, null, false);
        setContentView(contentView);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = contentView.findViewById(R.id.recyclerView);
        linearLayout = contentView.findViewById(R.id.linearLayout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setData creates the adapter, so myAdapter is non-null after construction and setList
        // always triggers a refresh.
        setData();
    }


    public void setList(List<JobCodeEntity> list) {
        this.jobCodeEntities = list;

        // Only the reference is stored here. Edits to the caller's list appear after the next
        // refresh.
        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();
    }


    protected void setData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This guard stops a repeated setData call from replacing the adapter, although the layout
        // manager is still replaced on each call.
        if (myAdapter == null) {
            myAdapter = new MyAdapter();
            recyclerView.setAdapter(myAdapter);
        }

    }

    public void showPop() {
        // contentView is used as the parent that supplies the window token. Because both
        // dimensions are MATCH_PARENT, the popup covers the whole window.
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        @Override
        public MyAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop_unit, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            JobCodeEntity entity = jobCodeEntities.get(position);

            holder.tvUnit.setText(entity.getJobName());


        }

        @Override
        public int getItemCount() {
            // A null list, before setList is called, shows no rows.
            return jobCodeEntities != null ? jobCodeEntities.size() : 0;
        }

        class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tvUnit;

            public MyHolder(View itemView) {
                super(itemView);
                tvUnit = itemView.findViewById(R.id.tv_unit);
                tvUnit.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Without a listener, a tap does nothing, not even dismiss.
                if (onItemClickListener != null) {
                    dismiss();
                    // The popup is dismissed first, and then the listener receives the layout
                    // position of the tapped row.
                    onItemClickListener.OnItemClick(getLayoutPosition());
                }
            }
        }
    }
    public interface OnItemClickListener{
        /**
         * Receives the zero-based position of the tapped row in the current list.
         */
        void OnItemClick(int position);
    }

}
