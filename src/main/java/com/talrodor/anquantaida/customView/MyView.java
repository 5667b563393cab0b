/*
 * setScores copies the scores and requests a redraw; onDraw plots them inside the padding minus a
 * 16dp margin. The x axis spreads the points evenly from left to right, and the y axis maps 0 to
 * the bottom and 100 to the top through yOf. The guide lines come first, then for each score a
 * segment from the previous point, a dot and its label.
 */
package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The score curve of 我的成绩: one point per exam score (0 to 100) in the order given, joined by
 * a line, over faint guide lines at 0, 60 and 100. Each point is labelled with its score.
 */
public class MyView extends View {

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds its own copy, so changes to the caller's list show only after setScores is called
     * again.
     */
    private final List<Integer> mScores = new ArrayList<>();
    private final float mDensity;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths, radii and text size are in dp, multiplied by this density.
        mDensity = context.getResources().getDisplayMetrics().density;
        mGridPaint.setColor(Color.parseColor("#EEEEEE"));
        mGridPaint.setStrokeWidth(mDensity);
        mLinePaint.setColor(Color.parseColor("#05A0EE"));
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScores(List<Integer> scores) {
        mScores.clear();
        if (scores != null) {
            mScores.addAll(scores);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margin inside the padding, so dots and labels at 0 or 100 are not cut off at the edges.
        float pad = 16 * mDensity;
        float left = getPaddingLeft() + pad, right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad, bottom = getHeight() - getPaddingBottom() - pad;
        for (int guide : new int[]{0, 60, 100}) {
            float y = yOf(guide, top, bottom);
            canvas.drawLine(left, y, right, y, mGridPaint);
        }
        int n = mScores.size();
        // Spaces n points across the width, for example 300 px wide and 4 scores gives a step of
        // 100. With one score the point sits in the middle, and with none only the guides are
        // drawn.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < n; i++) {
            // Only the position is clamped: a score of 120 is plotted at the 100 line, but its
            // label still reads 120.
            int score = Math.max(0, Math.min(100, mScores.get(i)));
            float x = n > 1 ? left + step * i : (left + right) / 2;
            float y = yOf(score, top, bottom);
            // The first point has no predecessor, so the line starts from the second point.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mLinePaint);
            }
            canvas.drawCircle(x, y, 3 * mDensity, mLinePaint);
            canvas.drawText(String.valueOf(mScores.get(i)), x, y - 6 * mDensity, mTextPaint);
            lastX = x;
            lastY = y;
        }
    }

    private static float yOf(int score, float top, float bottom) {
        // Linear mapping, for example top 16, bottom 216 and score 60 give 216 - 200 × 0.6 = 96.
        return bottom - (bottom - top) * score / 100f;
    }
}
