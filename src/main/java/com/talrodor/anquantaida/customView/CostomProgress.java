package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The study-progress ring on the class home pages (R.id.progress_hours); the fragments animate it
 * from 0 to the lesson progress through setProgress(float).
 */
public class CostomProgress extends ProgressCircleView {

    public CostomProgress(Context context) {
        super(context);
    }

    public CostomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CostomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
