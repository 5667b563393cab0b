/*
 * The view keeps a single progress value, which setProgress clamps and then redraws. onDraw fits
 * the largest square inside the padding, centres it, and insets the ring by half the stroke so the
 * stroke stays inside the view. It draws a full grey track, then the progress arc over it, then
 * the rounded percentage centred vertically on the ring.
 */
package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a progress in percent (0 to 100), with the value in its centre.
 */
public class ProgressCircleView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Kept within 0 to 100 by setProgress; starts at 0, so an unset ring shows 0%.
     */
    private float mProgress;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Track and progress use the same 6dp width, so the arc covers the track exactly.
        float stroke = dip2px(context, 6);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        // Round caps extend each end of the arc by half the stroke width.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#05A0EE"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dip2px(context, 16));
    }

    /**
     * Values outside 0..100 are clamped. Redraws at once, so it can follow an animator.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        // Side of the square to draw in: a 200 × 120 view without padding gives 120, with left 40
        // and top 0 to centre it.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke: with a 12 px stroke the 120 square gives an oval from (46, 6)
        // to (154, 114).
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // Starts at twelve o'clock and runs clockwise.
        canvas.drawArc(mOval, -90, mProgress * 3.6f, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so this puts the text's vertical centre on the ring's centre: ascent
        // -30 and descent 8 give a baseline 11 px below the centre.
        float baseline = mOval.centerY() - (fm.ascent + fm.descent) / 2;
        // Rounded for display only: 33.5 shows as 34%, while getProgress still returns 33.5.
        canvas.drawText(Math.round(mProgress) + "%", mOval.centerX(), baseline, mTextPaint);
    }

    /**
     * dp to pixels for the given context's screen, rounded: 45dp on a density-2 screen gives 90.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves upward for positive results.
        return (int) (dpValue * scale + 0.5f);
    }
}
