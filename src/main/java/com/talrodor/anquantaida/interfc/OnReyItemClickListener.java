package com.talrodor.anquantaida.interfc;

import android.view.View;

/**
 * RecyclerView 条目点击回调
 */
public interface OnReyItemClickListener {
    void onItemClick(View view, int position);
}
