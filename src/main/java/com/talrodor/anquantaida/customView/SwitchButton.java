package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * The on/off switch of the settings rows. A tap toggles it (CompoundButton keeps the checked
 * state, saves it and tells any OnCheckedChangeListener); it draws a rounded track, blue when
 * on and grey when off, with a white knob at the matching end.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mThumbPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (48 * mDensity), widthMeasureSpec),
                resolveSize((int) (28 * mDensity), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = h / 2;
        mRect.set(0, 0, w, h);
        mTrackPaint.setColor(isChecked() ? Color.parseColor("#05A0EE") : Color.parseColor("#D8D8D8"));
        canvas.drawRoundRect(mRect, r, r, mTrackPaint);
        float inset = 2 * mDensity;
        float cx = isChecked() ? w - r : r;
        canvas.drawCircle(cx, r, r - inset, mThumbPaint);
    }
}
