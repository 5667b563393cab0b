/*
 * The same course card as the other course adapter, fed by SelectCourseEntity instead. It shows
 * the teacher, classHour with the 学时 unit, a cover from attachmentId loaded by Glide, and a
 * progress bar driven by studyRate. Sizing the bar waits for a global-layout callback on the track
 * view, because widths read during convert may still be zero. The callback then sets the fill
 * width and places the percentage label over its end.
 */
package com.talrodor.anquantaida.adapters;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.SelectCourseEntity;

import java.util.List;
import java.util.Locale;

public class SelectCourseAdatper2 extends BaseQuickAdapter<SelectCourseEntity, BaseViewHolder> {

    public SelectCourseAdatper2(int layoutResId, @Nullable List<SelectCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectCourseEntity item) {
        helper.setText(R.id.tv_teachers, item.teacherName);
        helper.setText(R.id.tv_hours, item.classHour + "学时");
        Glide.with(mContext)
                .load(item.attachmentId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)).into((ImageView) helper.getView(R.id.img));

        ImageView progress    = helper.getView(R.id.img_progress);
        ImageView progressBot = ((ImageView) helper.getView(R.id.progress_bot));
        final TextView tvProgress = ((TextView) helper.getView(R.id.tv_progress));

        // The percentage is padded to two characters, so a studyRate of 7 gives " 7%".
        tvProgress.setText(String.format(Locale.CHINA,"%2d",item.studyRate)+"%");
        // The float cast keeps the fraction: a studyRate of 65 becomes 0.65 rather than 0.
        final float x=((float)item.studyRate)/100;
        ViewTreeObserver vto = progressBot .getViewTreeObserver();
        vto.addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                progressBot .getViewTreeObserver().removeGlobalOnLayoutListener( this ); //一定要先移除这个listener，不然会被走两次
                // This is the measured track width. The fill is width times the fraction, so a 200
                // px track at 0.65 gives 130 px after truncation to int.
                int widths = progressBot .getWidth();
                // The casts require the fill image and the label to sit directly in a
                // RelativeLayout.
                RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) progress.getLayoutParams();
                params0.width= (int) (widths * x);
                progress.setLayoutParams(params0);
                progress.postInvalidate();

                RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams) tvProgress.getLayoutParams();
                // Near the right end the label stops following the fill. With a 200 px track and a
                // 40 px label, any fill over 160 px puts the margin at 200 - 20 = 180, while a 130
                // px fill centres it at 130 - 20 = 110.
                if(params0.width>widths-tvProgress.getWidth()){
                    params1.leftMargin=widths-tvProgress.getWidth()/2;
                    tvProgress.setLayoutParams(params1);
                    tvProgress.postInvalidate();
                }else {
                    params1.leftMargin=params0.width-tvProgress.getWidth()/2;
                    tvProgress.setLayoutParams(params1);
                    tvProgress.postInvalidate();
                }


            }
        });


    }
}
