/*
 * Feeds every touch that reaches the RecyclerView to a GestureDetector and records, on
 * ACTION_DOWN, which child was pressed and its adapter position. The detector's tap, double-tap
 * and long-press callbacks then report that recorded child to the listener.
 */
package com.ixrevio.doctorsapp.agora.layout;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps on a RecyclerView's items into click, double-click and long-click calls.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    /**
     * Written on each ACTION_DOWN and read by the gesture callbacks that follow.
     */
    private View childView;
    private int childPosition;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDoubleClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.mListener = listener;
        this.mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap on empty space leaves childView null, so no click is reported.
                // onSingleTapConfirmed fires only after the double-tap timeout passes without a
                // second tap.
                if (childView != null && mListener != null) {
                    mListener.onItemClick(childView, childPosition);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (childView != null && mListener != null) {
                    mListener.onItemDoubleClick(childView, childPosition);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (childView != null && mListener != null) {
                    mListener.onItemLongClick(childView, childPosition);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            childView = view.findChildViewUnder(e.getX(), e.getY());
            // A child can still have NO_POSITION, for instance while it is being removed, and that
            // -1 is then passed to the listener.
            childPosition = childView == null ? RecyclerView.NO_POSITION : view.getChildAdapterPosition(childView);
        }
        // Every event is fed, not only DOWN, so the detector sees whole gestures.
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the touch with the RecyclerView, so scrolling and child clicks
        // still work.
        return false;
    }
}
