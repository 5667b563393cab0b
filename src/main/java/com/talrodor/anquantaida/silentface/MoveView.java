/*
 * A SurfaceView that follows the finger. The down event records where inside the view it was
 * touched, and each move places the view so that point stays under the finger.
 */
package com.talrodor.anquantaida.silentface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

/**
 * 实时监控的摄像头预览小窗，可以用手指拖动，拖动范围限制在父布局内
 */
public class MoveView extends SurfaceView {
    private float downX;
    private float downY;

    public MoveView(Context context) {
        super(context);
    }

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset of the finger from the view's left edge in screen coordinates; for
                // example, raw x 300 with view x 250 stores 50.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps that offset: with offset 50 and raw x 420, the view moves to x 370.
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                View parent = (View) getParent();
                if (parent != null) {
                    // Clamped to the range from 0 to parent width minus own width. If the view is
                    // wider than its parent, the upper bound is negative and max pins x to 0.
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setX(x);
                setY(y);
                return true;
            default:
                // Other actions, including up and cancel, get the default SurfaceView handling.
                return super.onTouchEvent(event);
        }
    }
}
