/*
 * Renders the answer-sheet cells of an exam, one ExamItemEntity each, coloured by quesType and
 * labelled with quesId. An optional OnGetSubjectAnswerListener, passed to the three-argument
 * constructor, receives a 1-based position whenever a cell is tapped.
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
import com.talrodor.anquantaida.interfc.OnGetSubjectAnswerListener;

import java.util.List;

public class SelectSubsAdapter extends BaseQuickAdapter<ExamItemEntity, BaseViewHolder> {

    public SelectSubsAdapter(int layoutResId, @Nullable List<ExamItemEntity> data) {
        super(layoutResId, data);
    }

    public SelectSubsAdapter(int layoutResId, @Nullable List<ExamItemEntity> data, OnGetSubjectAnswerListener listener) {
        super(layoutResId, data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, ExamItemEntity item) {
        TextView textView = ((TextView) helper.getView(R.id.tv));
        // quesType picks the background: 0, 1 and 2 use the done, doing and undo drawables, and 3
        // and 4 use right and error. Other values set nothing, so a reused cell keeps what it had.
        // Only the undo style uses grey text.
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
        // The number is turned into text by concatenation before it is set.
        textView.setText(item.quesId+"");

        // A handler is installed on each bind only when a listener exists. The holder is captured
        // as final so the tap can read its position later.
        if(listener!=null){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adds 1 to the adapter position, so the first cell reports 1; the constant 1
                    // is passed as the second argument every time.
                    listener.onGetAnswer(helper.getAdapterPosition()+1,1);
                }
            });
        }
    }

    /**
     * Set only by the three-argument constructor and null otherwise.
     */
    private OnGetSubjectAnswerListener listener;

}
