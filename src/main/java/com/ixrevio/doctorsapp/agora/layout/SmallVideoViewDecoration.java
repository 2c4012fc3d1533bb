/*
 * Pads each small video tile by 12 raw pixels on every side, not density-scaled, so neighbouring
 * tiles sit 24 pixels apart.
 */
package com.ixrevio.doctorsapp.agora.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the small video tiles apart.
 */
public class SmallVideoViewDecoration extends RecyclerView.ItemDecoration {
    private static final int divider = 12;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = divider;
        outRect.right = divider;
        outRect.top = divider;
        outRect.bottom = divider;
    }
}
