/*
 * Item decoration that gives each neighbouring item half the spacing on each side, so inner gaps
 * add up to one full spacing, while items on the outer edges get a full spacing toward that edge.
 * On the first layout pass it reads the orientation and span count from the layout manager and
 * caches them. For each item it then works out the column index and whether the item sits in the
 * first or last row or column, and widens those sides.
 */
package app.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    /**
     * orientation and spanCount use -1 to mean "not read yet". They are filled on the first
     * getItemOffsets call and then kept, so a later change of layout manager is not picked up.
     */
    public int orientation = -1;
    public int spanCount = -1;
    public final int halfSpacing;

    public GridSpacingItemDecoration(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen._15sdp);
        // Integer division: a spacing of 15 px gives 7 px per side, so inner gaps are 14 px.
        this.halfSpacing = spacing / 2;
    }

    /**
     * Returns how many lanes one item occupies: 1 for grid, staggered and linear managers, and -1
     * for any other manager or no manager.
     */
    public static int getLaneCount(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanSizeLookup().getClass();
            return 1;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return 1;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        }
        return -1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int orientationType;
        boolean z;
        int laneCountUpTo;
        int laneCountUpTo2;
        boolean z2;
        boolean z3;
        boolean z4 = false;
        
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == -1) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch
            // too. VERTICAL is 1 and HORIZONTAL is 0, and an unknown manager defaults to vertical.
            if (lm instanceof LinearLayoutManager) {
                orientationType = ((LinearLayoutManager) lm).getOrientation();
            } else if (lm instanceof GridLayoutManager) {
                orientationType = ((GridLayoutManager) lm).getOrientation();
            } else if (lm instanceof StaggeredGridLayoutManager) {
                orientationType = ((StaggeredGridLayoutManager) lm).getOrientation();
            } else {
                orientationType = 1;
            }
            orientation = orientationType;
        }
        
        if (spanCount == -1) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // Grid is tested before linear because a grid is also a LinearLayoutManager. A plain
            // linear list counts as one span.
            if (lm instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) lm).getSpanCount();
            } else if (lm instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            } else if (lm instanceof LinearLayoutManager) {
                spanCount = 1;
            } else {
                spanCount = -1;
            }
        }
        
        RecyclerView.LayoutManager layoutManager3 = parent.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager3);
        
        int itemCount = layoutManager3.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        int laneCount = getLaneCount(parent);
        
        RecyclerView.LayoutManager lm2 = parent.getLayoutManager();
        int spanIndex = 0;
        
        if (lm2 instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm2).getSpanSizeLookup();
            int sc = spanCount;
            lookup.getClass();
            // The lane index is the position modulo the span count, e.g. position 7 with 3 spans
            // gives 1.
            spanIndex = position % sc;
        } else if (lm2 instanceof StaggeredGridLayoutManager) {
            spanIndex = position % spanCount;
        } else if (lm2 instanceof LinearLayoutManager) {
            spanIndex = 0;
        } else {
            spanIndex = -1;
        }
        
        // Unknown layout managers leave spanCount at -1, so only the zero offsets set by the
        // superclass remain.
        if (spanCount < 1) {
            return;
        }
        
        // Half spacing between items, full spacing on the outer edges
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;
        
        int i = spacing;
        
        // First-row test for vertical lists. Each item counts as one lane, so the loop sums
        // position + 1, and every position below spanCount qualifies; with 3 spans, positions 0–2
        // get a full top.
        if (orientation == 1) {
            if (position == 0) {
                z = true;
            } else {
                if (position < spanCount) {
                    laneCountUpTo = 0;
                    for (int i4 = position; -1 < i4; i4--) {
                        laneCountUpTo += getLaneCount(parent);
                    }
                } else {
                    laneCountUpTo = 0;
                }
                z = position < spanCount && laneCountUpTo <= spanCount;
            }
        } else {
            z = spanIndex == 0;
        }
        
        if (z) {
            outRect.top = i;
        }
        
        // Leading-edge test: in a vertical list the first column gets a full left, and in a
        // horizontal list the first spanCount positions do.
        if (orientation == 1) {
            z2 = spanIndex == 0;
        } else if (position == 0) {
            z2 = true;
        } else {
            if (position < spanCount) {
                laneCountUpTo2 = 0;
                for (int i5 = position; -1 < i5; i5--) {
                    laneCountUpTo2 += getLaneCount(parent);
                }
            } else {
                laneCountUpTo2 = 0;
            }
            z2 = position < spanCount && laneCountUpTo2 <= spanCount;
        }
        
        if (z2) {
            outRect.left = i;
        }
        
        // Trailing-edge test: in a vertical list the last column (spanIndex + 1 == spanCount) gets
        // a full right. In a horizontal list the last-block test shown below for the bottom
        // applies instead.
        if (orientation == 1) {
            z3 = spanIndex + laneCount == spanCount;
        } else {
            if (position >= itemCount - spanCount) {
                int i6 = 0;
                for (int i9 = position; i9 < itemCount; i9++) {
                    i6 += getLaneCount(parent);
                }
                laneCountUpTo = i6;
            } else {
                laneCountUpTo = 0;
            }
            z3 = position >= itemCount - spanCount && laneCountUpTo <= spanCount - spanIndex;
        }
        
        if (z3) {
            outRect.right = i;
        }
        
        // Last-row test: the items from position to the end must fit in the columns from spanIndex
        // onward. With 7 items and 3 spans, position 6 qualifies (index 0, 1 item left, 1 ≤ 3),
        // but position 5 does not (index 2, 2 items left, 2 > 1).
        if (orientation == 1) {
            boolean z5 = position >= itemCount - spanCount;
            int i7 = 0;
            if (z5) {
                for (int i8 = position; i8 < itemCount; i8++) {
                    i7 += getLaneCount(parent);
                }
            }
            
            if (z5 && i7 <= spanCount - spanIndex) {
                z4 = true;
            }
        } else if (spanIndex + laneCount == spanCount) {
            z4 = true;
        }
        
        if (z4) {
            outRect.bottom = i;
        }
    }
}
