/*
 * Shows each FindCourseEntity as a course card: teacher, study hours, a cover loaded by Glide from
 * attachmentId, and a progress bar with a percentage label. The track view may have no width yet
 * while convert runs, so the bar is not sized there. Instead convert registers a one-shot
 * global-layout listener on the track. After layout, that listener sets the fill width and moves
 * the label to follow it.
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
import com.talrodor.anquantaida.entity.FindCourseEntity;

import java.util.List;
import java.util.Locale;

public class SelectCourseAdatper extends BaseQuickAdapter<FindCourseEntity, BaseViewHolder> {

    public SelectCourseAdatper(int layoutResId, @Nullable List<FindCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindCourseEntity item) {
        helper.setText(R.id.tv_teachers, item.teacherName);
        // netTheoryShouldHour is shown followed by the 学时 unit.
        helper.setText(R.id.tv_hours, item.netTheoryShouldHour + "学时");
        Glide.with(mContext)
                .load(item.attachmentId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)).into((ImageView) helper.getView(R.id.img));

        ImageView progress = helper.getView(R.id.img_progress);
        ImageView progressBot = ((ImageView) helper.getView(R.id.progress_bot));
        final TextView tvProgress = ((TextView) helper.getView(R.id.tv_progress));

        // "%2d" pads to at least two characters, so a rate of 5 shows " 5%" and a rate of 100
        // shows "100%".
        tvProgress.setText(String.format(Locale.CHINA, "%2d", item.rate) + "%");
        // rate is a percentage, and dividing by 100f keeps the fraction: 40 becomes 0.4, where
        // integer division would give 0.
        final float x = item.rate / 100f;
        ViewTreeObserver vto = progressBot.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the sizing runs once per registration;
                // every bind registers a new listener.
                progressBot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // This is the track width after layout. The fill is that width times the fraction,
                // so 300 px at 0.4 gives 120 px.
                int widths = progressBot.getWidth();
                RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) progress.getLayoutParams();
                params0.width = (int) (widths * x);
                progress.setLayoutParams(params0);
                progress.postInvalidate();

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvProgress.getLayoutParams();
                // The label is centred on the end of the fill until the fill passes widths minus
                // the label width. With a 300 px track and a 60 px label, a fill over 240 px puts
                // the left margin at 300 - 30 = 270. A 120 px fill gives 120 - 30 = 90.
                if (params0.width > widths - tvProgress.getWidth()) {
                    params1.leftMargin = widths - tvProgress.getWidth() / 2;
                    tvProgress.setLayoutParams(params1);
                    tvProgress.postInvalidate();
                } else {
                    params1.leftMargin = params0.width - tvProgress.getWidth() / 2;
                    tvProgress.setLayoutParams(params1);
                    tvProgress.postInvalidate();
                }
            }
        });

    }
}
