/*
 * Draws a short text label centred on a filled rounded rectangle whose corner radius equals the
 * padding; the setters change the fill, the text or its colour, and only a text change asks for a
 * new layout, because only the text affects the measured size.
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
 * The discount tag on a recharge option (e.g. "8折优惠"): the label text on a rounded patch of the
 * label colour. With wrap_content it takes the size of the text plus padding.
 */
public class SaleView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final RectF mRect = new RectF();
    private String mLabelText = "";
    /**
     * 4dp in pixels, for example 8px at density 2; it is used both as padding in onMeasure and as
     * the corner radius in onDraw.
     */
    private final float mPad;

    public SaleView(Context context) {
        this(context, null);
    }

    public SaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPad = 4 * density;
        mBgPaint.setColor(Color.parseColor("#FF3939"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setLabelText(String text) {
        // A null text becomes empty, so measureText and drawText never receive null.
        mLabelText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setLabelTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Width gets three pads beside the text and height two pads around the font's
        // ascent-descent span; at density 2 a text 60px wide gives ceil(60 + 24) = 84px, which
        // resolveSize keeps under wrap_content unless the parent's limit is smaller, and replaces
        // with the given size under an exact size.
        int w = (int) Math.ceil(mTextPaint.measureText(mLabelText) + 3 * mPad);
        int h = (int) Math.ceil(fm.descent - fm.ascent + 2 * mPad);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mPad, mPad, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The baseline is placed so the text's ascent-descent box is centred vertically: with
        // ascent -10 and descent 3 the baseline is height/2 + 3.5.
        canvas.drawText(mLabelText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
