/*
 * Shows a full-screen popup that lists department names from DepartmentEntity.ChildBean items and
 * reports the tapped row's index to the registered listener. Callers construct it, register a
 * listener, pass the list through setList, then call showPop. The inner adapter reads the popup's
 * childBeans field directly, so the rows shown always come from the list last set. Tapping the
 * mask area outside the list closes the popup without calling the listener.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.DepartmentEntity;

import java.util.List;

/**
 * @description: 部门选择
 */
public class BumenPopup extends PopupWindow {
    private Context mContext;
    private View contentView;
    private MyAdapter myAdapter;
    private RecyclerView recyclerView;
    /**
     * Stays null until setList is called; until then the adapter reports zero rows.
     */
    private List<DepartmentEntity.ChildBean> childBeans;
    /**
     * Optional. While it is null, tapping a row neither closes the popup nor reports anything.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BumenPopup(Context context) {
        this.mContext = context;
        // Full-screen size lets the layout's mask view cover the whole window around the list.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bumen, null, false);
        setContentView(contentView);

        // A transparent background stops the popup window from drawing its own backdrop over the
        // layout's mask.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = contentView.findViewById(R.id.rv_bumen);
        // 点击列表以外的阴影关闭
        contentView.findViewById(R.id.ll_bumen_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    public void setList(List<DepartmentEntity.ChildBean> list) {
        // The list is kept by reference. If the caller changes it later, the rows change only
        // after another notify.
        this.childBeans = list;
        myAdapter.notifyDataSetChanged();
    }

    public void showPop() {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop_bumen, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // The adapter passes a position below getItemCount, so it always indexes within
            // childBeans.
            holder.tvName.setText(childBeans.get(position).getDeptName());
        }

        @Override
        public int getItemCount() {
            return childBeans != null ? childBeans.size() : 0;
        }

        class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tvName;

            MyHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_bumen_name);
                tvName.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The popup is dismissed before the callback, so the listener can open another
                    // dialog or screen without this popup still on top.
                    dismiss();
                    // The layout position is the index in the list last passed to setList, which
                    // the caller uses to look up the chosen department.
                    onItemClickListener.OnItemClick(getLayoutPosition());
                }
            }
        }
    }

    /**
     * Callback for a row tap; it receives the zero-based index of the tapped department.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
