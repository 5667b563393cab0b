/*
 * setStar clamps the score to 0 to 5 and redraws, and touches turn the x position into a star
 * count through the same call. The listener is told only when a touch changes the count, never by
 * setStar itself. onMeasure asks for five 28dp cells, and onDraw reuses one Path to draw a star
 * per cell, lit for the first mStarCount cells.
 */
package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The five-star score of the lesson comment screen. Touching or dragging across it sets a whole
 * number of stars (1 to 5) and tells the OnRatingChangeListener; getStar() reads the score.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt for every star in onDraw instead of allocating a new Path each time.
     */
    private final Path mStar = new Path();
    private final float mDensity;
    /**
     * Ranges from 0 to 5; touch input sets at least 1, so 0 comes only from the start or from
     * setStar.
     */
    private int mStarCount;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mOnPaint.setColor(Color.parseColor("#FFB400"));
        mOffPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.mListener = listener;
    }

    public void setStar(int count) {
        mStarCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    public int getStar() {
        return mStarCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (28 * mDensity);
        // 28dp per star, for example 56 px at density 2 gives a 280 × 56 request when the parent
        // leaves it free.
        setMeasuredDimension(resolveSize(star * STAR_COUNT, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass its touches on to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Maps x to a 1-based cell: width 280 gives 56 px cells, so x = 130 gives 2 + 1 =
                // 3 stars.
                int count = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
                // A drag can leave the view: x = -10 gives 0 + 1 = 1, and x = 300 gives 6, which
                // clamps to 5.
                count = Math.max(1, Math.min(STAR_COUNT, count));
                // Skips moves within the same cell, so the listener fires once per change rather
                // than on every event.
                if (count != mStarCount) {
                    setStar(count);
                    if (mListener != null) {
                        mListener.onRatingChange(count);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Runs once per gesture, on release, so accessibility click handling sees the
                    // tap.
                    performClick();
                }
                // Consuming ACTION_DOWN is what makes the later MOVE and UP events reach this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // 90% of half the smaller of cell width and height, so neighbouring stars do not touch.
        float radius = Math.min(cell, getHeight()) / 2 * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(mStar, i < mStarCount ? mOnPaint : mOffPaint);
        }
    }

    /** A five-pointed star around (cx, cy), its points on a circle of the given radius. */
    private void buildStar(float cx, float cy, float radius) {
        mStar.reset();
        float inner = radius * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Steps of 36 degrees starting at -90, which is straight up; even k are the outer
            // points and odd k the inner corners at 0.4 of the radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        // Closing joins the tenth corner back to the top point, so the fill covers the whole star.
        mStar.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int starCount);
    }
}
