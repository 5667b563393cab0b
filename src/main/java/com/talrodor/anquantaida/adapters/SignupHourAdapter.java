/*
 * Shows a class's course chapters as rows of serial number, chapter name and class hours. Both
 * sign-up adapters create a new instance each time one of their rows is bound. It keeps the list
 * it is given and reports a null list as having zero rows.
 */
package com.talrodor.anquantaida.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ClassCourseEntity;

import java.util.List;

public class SignupHourAdapter extends RecyclerView.Adapter<SignupHourAdapter.MyHolder> {

    private List<ClassCourseEntity> classCourseEntities;

    public SignupHourAdapter(List<ClassCourseEntity> classCourseEntities) {
        this.classCourseEntities = classCourseEntities;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signup_hour, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ClassCourseEntity entity = classCourseEntities.get(position);

        // Concatenating with an empty string turns each value into text, so setText shows it as
        // characters. An int passed on its own would instead be read as a string resource id.
        holder.tvNumber.setText("" + entity.getSerialNumber());
        holder.tvTitle.setText(entity.getChapterName());
        holder.tvHour.setText("" + entity.getClassHour());
    }

    @Override
    public int getItemCount() {
        return classCourseEntities != null ? classCourseEntities.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private TextView tvTitle;
        private TextView tvHour;

        public MyHolder(@NonNull View view) {
            super(view);

            tvNumber = view.findViewById(R.id.tv_number);
            tvTitle = view.findViewById(R.id.tv_title);
            tvHour = view.findViewById(R.id.tv_hour);
        }
    }
}
