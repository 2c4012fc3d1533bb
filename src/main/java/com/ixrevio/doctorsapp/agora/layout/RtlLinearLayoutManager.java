package com.ixrevio.doctorsapp.agora.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that lays its items out from the right.
 */
public class RtlLinearLayoutManager extends LinearLayoutManager {
    public RtlLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
