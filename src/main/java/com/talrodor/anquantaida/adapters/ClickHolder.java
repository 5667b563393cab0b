/*
 * Base for view holders whose whole row is clickable. The constructor registers the holder as the
 * row's click listener, and onClick asks the subclass through listener() on each tap, so a
 * listener set later still takes effect.
 */
package com.talrodor.anquantaida.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 整行可点的 ViewHolder：点击时把用户看到的位置交给 listener()，列表重新布局中的点击不报。
 */
public abstract class ClickHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface OnPositionClick {
        void onItemClick(int position);
    }

    ClickHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    abstract OnPositionClick listener();

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        OnPositionClick listener = listener();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(position);
        }
    }
}
