/*
 * Shows a user's class sign-up records as cards in a RecyclerView. Each card colours its
 * train-type badge, picks the cancel and change buttons and an optional return-reason row from the
 * audit status, and nests a SignupHourAdapter list of the class's course hours that the entity's
 * show flag expands or collapses. Taps on the cancel button, the change button and the time row
 * all go to one OnItemClickListener with the tapped view and the row's layout position, so the
 * caller tells them apart by view id. The Context handed in with the listener is read when each
 * holder builds its nested layout manager, so setOnItemClickListener is meant to run before
 * holders are created.
 */
package com.talrodor.anquantaida.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;

import java.util.List;

public class SignUpRecordAdapter extends RecyclerView.Adapter<SignUpRecordAdapter.MyHolder> {

    private List<RegistrableClassEntity> registrableClassEntities;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the click callback and the Context together. The Context is only read in the MyHolder
     * constructor, where it builds the nested list's LinearLayoutManager.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener, Context context) {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * adapter is notified. getItemCount treats a null list as empty.
     */
    public SignUpRecordAdapter(List<RegistrableClassEntity> registrableClassEntities) {
        this.registrableClassEntities = registrableClassEntities;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signup_record, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RegistrableClassEntity entity = registrableClassEntities.get(position);
        // The badge background follows the train type: each of the three known type strings picks
        // its own shape drawable. Any other value leaves whatever background the recycled view
        // already had.
        if ("初训".equals(entity.getTrainType())) {
            holder.tv_type.setBackgroundResource(R.drawable.shape_signup_one);
        } else if ("复训".equals(entity.getTrainType())) {
            holder.tv_type.setBackgroundResource(R.drawable.shape_signup_two);
        }else if ("换证".equals(entity.getTrainType())) {
            holder.tv_type.setBackgroundResource(R.drawable.shape_signup_three);
        }

        // The reason row is hidden first so that a recycled holder which showed a reason does not
        // keep it. Only status 3 with a non-empty return cause turns it back on.
        holder.ll_yuanyin.setVisibility(View.GONE);
        // Audit status 1 allows cancel only, 2 and 4 hide both buttons, and 3 shows both. For
        // example, status 3 with a null or empty returnCause keeps the reason row hidden, because
        // TextUtils.isEmpty is true for both.
        if (entity.getAuditStatus() == 1) {
            holder.btn_cancel.setVisibility(View.VISIBLE);
            holder.btn_change.setVisibility(View.GONE);
        } else if (entity.getAuditStatus() == 2 ||
                entity.getAuditStatus() == 4) {
            holder.btn_change.setVisibility(View.GONE);
            holder.btn_cancel.setVisibility(View.GONE);
        }else if (entity.getAuditStatus() == 3) {
            holder.btn_change.setVisibility(View.VISIBLE);
            holder.btn_cancel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getReturnCause())){
                holder.ll_yuanyin.setVisibility(View.VISIBLE);
                holder.tv_yuanyin.setText(entity.getReturnCause());
            }else {
                holder.ll_yuanyin.setVisibility(View.GONE);
            }
        }
        holder.tv_type.setText(entity.getTrainType());
        holder.tv_name.setText(entity.getClassName());
        holder.tv_status.setText("(" + entity.getAuditStatusStr() + ")");
        holder.tv_people_type.setText(entity.getQualTypeName());
        holder.tv_industry.setText(entity.getJobOperItemName());
        holder.tv_hour.setText(entity.getSumClassHour());
        // Builds the date range as the fixed prefix, then the start date, a hyphen and the end
        // date, with no spaces added between them.
        holder.tv_time.setText("培训起止时间" + entity.getTrainStartDate() + "-" + entity.getTrainEndDate());

        // A new nested adapter is built on every bind, and cleared when the course list is null.
        if (entity.getClassCourseEntities() != null) {
            // A fresh SignupHourAdapter is built on each bind, so the nested rows always match the
            // entity just bound.
            SignupHourAdapter adapter = new SignupHourAdapter(entity.getClassCourseEntities());
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.recyclerView.setAdapter(null);
        }

        // The isShow flag drives the expanded state: the hour header, the nested list and the
        // open/close arrow icon all switch together. Flipping the flag and rebinding the row
        // expands or collapses it.
        if (entity.isShow()) {
            holder.ll_hour.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.iv_tip.setImageResource(R.drawable.open);
        } else {
            holder.ll_hour.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.iv_tip.setImageResource(R.drawable.close);
        }
    }


    @Override
    public int getItemCount() {
        return registrableClassEntities != null ? registrableClassEntities.size() : 0;
    }

    /**
     * One callback serves every clickable view in a row, and the view argument tells which one was
     * tapped.
     */
    public interface OnItemClickListener {

        void OnItemClick(View view, int position);
    }

    /**
     * This is a non-static inner class so it can read the adapter's context and listener fields.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_type;
        private TextView tv_name;
        private TextView tv_status;
        private TextView tv_people_type;
        private TextView tv_industry;
        private TextView tv_hour;
        private TextView tv_time;
        private ImageView iv_tip;
        private LinearLayout ll_hour;
        private RecyclerView recyclerView;
        private Button btn_cancel;
        private Button btn_change;
        private LinearLayout ll_time;
        private TextView tv_yuanyin;
        private LinearLayout ll_yuanyin;

        public MyHolder(@NonNull View view) {
            super(view);

            tv_type = view.findViewById(R.id.tv_type);
            tv_name = view.findViewById(R.id.tv_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_people_type = view.findViewById(R.id.tv_people_type);
            tv_industry = view.findViewById(R.id.tv_industry);
            tv_hour = view.findViewById(R.id.tv_hour);
            tv_time = view.findViewById(R.id.tv_time);
            iv_tip = view.findViewById(R.id.iv_tip);
            ll_hour = view.findViewById(R.id.ll_hour);
            recyclerView = view.findViewById(R.id.recyclerView);
            btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_change = view.findViewById(R.id.btn_change);
            ll_time = view.findViewById(R.id.ll_time);
            tv_yuanyin = view.findViewById(R.id.tv_yuanyin);
            ll_yuanyin = view.findViewById(R.id.ll_yuanyin);
            // The nested list gets its vertical LinearLayoutManager once per holder; binding only
            // swaps the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            btn_cancel.setOnClickListener(this);
            btn_change.setOnClickListener(this);
            ll_time.setOnClickListener(this);

        }

        /**
         * getLayoutPosition gives the row as it is currently laid out. When no listener is set,
         * taps do nothing.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, getLayoutPosition());
            }
        }
    }
}
