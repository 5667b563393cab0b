/*
 * Fills the question-number cells of a monthly answer sheet, one ExamItemEntity per cell. The
 * cell's background and text colour are chosen from quesType, and its text is quesId. When the
 * three-argument constructor is used, tapping a cell reports the cell's position to an
 * OnGetMonthSubjectAnswerListener.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ExamItemEntity;
import com.talrodor.anquantaida.interfc.OnGetMonthSubjectAnswerListener;

import java.util.List;

public class SelectMonthSubsAdapter extends BaseQuickAdapter<ExamItemEntity, BaseViewHolder> {

    public SelectMonthSubsAdapter(int layoutResId, @Nullable List<ExamItemEntity> data) {
        super(layoutResId, data);
    }

    public SelectMonthSubsAdapter(int layoutResId, @Nullable List<ExamItemEntity> data, OnGetMonthSubjectAnswerListener listener) {
        super(layoutResId, data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, ExamItemEntity item) {
        TextView textView = ((TextView) helper.getView(R.id.tv));
        // quesType values 0 to 4 each pick a drawable, with 3 and 4 using the right and error
        // backgrounds. Any other value sets nothing, so a reused cell keeps its previous styling.
        if (item.quesType == 0) {//已做
            textView.setBackgroundResource(R.drawable.bg_sele_sub_done);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType == 1) {//正在做
            textView.setBackgroundResource(R.drawable.bg_sele_sub_doing);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(item.quesType == 3){
            textView.setBackgroundResource(R.drawable.bg_sele_sub_right);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(item.quesType == 4){
            textView.setBackgroundResource(R.drawable.bg_sele_sub_error);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType == 2) {//未做
            textView.setBackgroundResource(R.drawable.bg_sele_sub_undo);
            textView.setTextColor(mContext.getResources().getColor(R.color.main_gray));
        }
        // quesId is joined to an empty string so it is set as text.
        textView.setText(item.quesId+"");

        // Without a listener no click handler is attached. The field is fixed at construction, so
        // every cell behaves the same way.
        if(listener!=null){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is made 1-based, so the third cell reports 3, and the second
                    // argument is always 1. getAdapterPosition is read at tap time, so it reflects
                    // where the holder is now.
                    listener.onGetAnswer(helper.getAdapterPosition()+1,1);
                }
            });
        }
    }

    /**
     * Null when the two-argument constructor is used.
     */
    private OnGetMonthSubjectAnswerListener listener;

}
