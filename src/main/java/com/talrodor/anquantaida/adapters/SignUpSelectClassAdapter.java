/*
 * Lists the classes a user can pick to sign up for, as cards: a train-type badge, a flag label for
 * sign-up or class state, class details, and an expandable nested SignupHourAdapter list of course
 * hours. Taps on the time row and on the linearLayout container both reach one OnItemClickListener
 * with the tapped view and the layout position. The Context comes in through the constructor and
 * is used for each holder's nested LinearLayoutManager.
 */
package com.talrodor.anquantaida.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.utils.Utils;

import java.util.List;

public class SignUpSelectClassAdapter extends RecyclerView.Adapter<SignUpSelectClassAdapter.MyHolder> {

    private List<RegistrableClassEntity> registrableClassEntities;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The context is taken here because every holder reads it when it builds its nested layout
     * manager. The list is kept as given.
     */
    public SignUpSelectClassAdapter(Context context, List<RegistrableClassEntity> registrableClassEntities) {
        this.context = context;
        this.registrableClassEntities = registrableClassEntities;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectclass, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RegistrableClassEntity entity = registrableClassEntities.get(position);
        // Badge colour is chosen by the same three train-type strings as in the record list. Any
        // other type keeps the recycled background.
        if ("初训".equals(entity.getTrainType())) {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_signup_one);
        } else if ("复训".equals(entity.getTrainType())) {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_signup_two);
        }else if ("换证".equals(entity.getTrainType())) {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_signup_three);
        }
        // registStatus 1 shows a fixed not-signed-up label on the blue shape. Any other value
        // shows classStatus itself, on red only when it equals the fixed ended-class string.
        // Because classStatus is dereferenced with equals, it must be non-null whenever
        // registStatus is not 1.
        if (entity.registStatus == 1) {
            holder.tvFlag.setText("未报名");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_469dea_lbrt8);
        } else {
            holder.tvFlag.setText(entity.classStatus);
            holder.tvFlag.setBackgroundResource(entity.classStatus.equals("已结班")?R.drawable.shape_e25353_lbrt8:R.drawable.shape_469dea_lbrt8);
        }

        holder.tvStatus.setText(entity.getTrainType());
        holder.tvName.setText(entity.getClassName());
        holder.tvType.setText(entity.classChargeName);
        // Falls back to a fixed training-centre label when Utils.isEmptyStr reports teacherName as
        // empty.
        holder.tvIndustry.setText(Utils.isEmptyStr(entity.teacherName)?"示例培训中心":entity.teacherName);
        holder.tvHour.setText(entity.getSumClassHour());
        holder.tvTime.setText("培训起止时间" + entity.getTrainStartDate() + "-" + entity.getTrainEndDate());

        // The nested adapter is rebuilt on every bind, and cleared when the course list is null.
        if (entity.getClassCourseEntities() != null) {
            SignupHourAdapter adapter = new SignupHourAdapter(entity.getClassCourseEntities());
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.recyclerView.setAdapter(null);
        }

        // The show flag toggles the hour header, the nested list and the arrow icon together.
        if (entity.isShow()) {
            holder.llHour.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.ivTip.setImageResource(R.drawable.open);
        } else {
            holder.llHour.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.ivTip.setImageResource(R.drawable.close);
        }
    }


    @Override
    public int getItemCount() {
        return registrableClassEntities != null ? registrableClassEntities.size() : 0;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvStatus;
        private TextView tvName;
        private TextView tvType;
        private TextView tvIndustry;
        private TextView tvHour;
        private TextView tvTime;
        private TextView tvFlag;
        private ImageView ivTip;
        private LinearLayout llHour;
        private RecyclerView recyclerView;
        private LinearLayout llTime;
        private LinearLayout linearLayout;

        public MyHolder(@NonNull View view) {
            super(view);

            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvType = view.findViewById(R.id.tv_type);
            tvIndustry = view.findViewById(R.id.tv_industry);
            tvHour = view.findViewById(R.id.tv_hour);
            ivTip = view.findViewById(R.id.iv_tip);
            recyclerView = view.findViewById(R.id.recyclerView);
            llTime = view.findViewById(R.id.ll_time);
            tvTime = view.findViewById(R.id.tv_time);
            llHour = view.findViewById(R.id.ll_hour);
            recyclerView = view.findViewById(R.id.recyclerView);
            linearLayout = view.findViewById(R.id.linearLayout);
            // The layout manager is built with the constructor's context and set once per holder;
            // only its adapter changes on bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            tvFlag = view.findViewById(R.id.tv_flag);
            llTime.setOnClickListener(this);
            // Both the time row and the whole linearLayout container report clicks. The caller
            // tells them apart by the id of v.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the current layout position. Nothing happens when no listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

}
