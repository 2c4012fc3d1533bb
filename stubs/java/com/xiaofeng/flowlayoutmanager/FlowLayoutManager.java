// Stand-in for FlowLayoutManager: a RecyclerView.LayoutManager that places items left to right and wraps to a new
// line when the next item does not fit (or the per-line limit is reached); lines align left or right; scrolls
// vertically. Used because the library is not available.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;
    private int itemsPerLine;
    private int scrollOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    /**
     * Only limits of one item per line or none can be set in this stub; the library also offers
     * maxItemsPerLine(n).
     */
    public FlowLayoutManager singleItemPerLine() {
        itemsPerLine = 1;
        requestLayout();
        return this;
    }

    public FlowLayoutManager removeItemPerLineLimit() {
        itemsPerLine = 0;
        requestLayout();
        return this;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int x = left;
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = itemWidth(view);
            boolean full = itemsPerLine > 0 && line.size() >= itemsPerLine;
            if (!line.isEmpty() && (full || x + width > right)) {
                layoutLine(line, top - scrollOffset, right - x);
                top += lineHeight;
                x = left;
                lineHeight = 0;
                line.clear();
            }
            line.add(view);
            x += width;
            lineHeight = Math.max(lineHeight, itemHeight(view));
        }
        layoutLine(line, top - scrollOffset, right - x);
        contentHeight = top + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    private void layoutLine(List<View> line, int top, int free) {
        int x = getPaddingLeft() + (alignment == Alignment.RIGHT ? Math.max(0, free) : 0);
        for (View view : line) {
            int width = itemWidth(view);
            layoutDecoratedWithMargins(view, x, top, x + width, top + itemHeight(view));
            x += width;
        }
    }

    private int itemWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int itemHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }
}
