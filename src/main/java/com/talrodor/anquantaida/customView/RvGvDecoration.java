package com.talrodor.anquantaida.customView;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical grid of spanCount columns: outer margin at the left and right edges,
 * rowSpace under every row, columnSpace on each side of an inner column gap (so two tiles are
 * 2 * columnSpace apart) and topSpace above the first row.
 * Example: (dp10, dp10, dp5, 2, dp10) gives 10dp edges, 10dp between rows, 10dp between columns.
 */
public class RvGvDecoration extends RecyclerView.ItemDecoration {

    private final int mEdgeSpace;
    private final int mRowSpace;
    private final int mColumnSpace;
    private final int mSpanCount;
    private final int mTopSpace;

    public RvGvDecoration(int edgeSpace, int rowSpace, int columnSpace, int spanCount, int topSpace) {
        this.mEdgeSpace = edgeSpace;
        this.mRowSpace = rowSpace;
        this.mColumnSpace = columnSpace;
        this.mSpanCount = spanCount;
        this.mTopSpace = topSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        outRect.left = column == 0 ? mEdgeSpace : mColumnSpace;
        outRect.right = column == mSpanCount - 1 ? mEdgeSpace : mColumnSpace;
        outRect.top = position < mSpanCount ? mTopSpace : 0;
        outRect.bottom = mRowSpace;
    }
}
