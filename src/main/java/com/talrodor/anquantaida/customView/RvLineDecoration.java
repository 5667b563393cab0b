package com.talrodor.anquantaida.customView;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list: sideSpace left and right of every row, rowSpace above the first
 * row and under every row.
 */
public class RvLineDecoration extends RecyclerView.ItemDecoration {

    private final int mSideSpace;
    private final int mRowSpace;

    public RvLineDecoration(int sideSpace, int rowSpace) {
        this.mSideSpace = sideSpace;
        this.mRowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = mSideSpace;
        outRect.right = mSideSpace;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? mRowSpace : 0;
        outRect.bottom = mRowSpace;
    }
}
