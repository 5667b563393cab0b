/*
 * Callback that hands a tapped row's position and its view to the listener.
 */
package com.talrodor.anquantaida;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}
