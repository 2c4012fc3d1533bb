/*
 * Item decoration that surrounds each RecyclerView item with a fixed spacing without doubling it
 * between neighbours. Every item gets the spacing on its leading sides, and only the last item,
 * row or column also gets it on the trailing side. The kind of list is detected once from the
 * layout manager and cached in layoutType.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int layoutType;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // The initial layoutType is -1, so the layout is detected on first use unless the field is
        // changed.
        this.layoutType = -1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int childPosition = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // GridLayoutManager maps to 2. Any other manager maps to 0 if it scrolls horizontally and
        // to 1 otherwise, and a null manager throws.
        if (this.layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                this.layoutType = 2;
            } else {
                Intrinsics.checkNotNull(layoutManager);
                this.layoutType = !layoutManager.canScrollHorizontally() ? 1 : 0;
            }
        }

        int i = this.layoutType;
        int i2 = this.spacing;
        
        if (i == 0) { // Horizontal Linear
            outRect.left = i2;
            outRect.right = childPosition == itemCount - 1 ? i2 : 0;
            outRect.top = i2;
            outRect.bottom = i2;
        } else if (i == 1) { // Vertical Linear
            outRect.left = i2;
            outRect.right = i2;
            outRect.top = i2;
            outRect.bottom = childPosition == itemCount - 1 ? i2 : 0;
        } else if (i == 2 && (layoutManager instanceof GridLayoutManager)) { // Grid
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Rows round up: 7 items in 3 spans give (7 + 2) / 3 = 3 rows. Positions 6–8 then form
            // the last row and get a bottom spacing, while position 5 (5 % 3 == 2) gets a right
            // spacing.
            int rowCount = (itemCount + spanCount - 1) / spanCount;
            
            outRect.left = i2;
            outRect.right = childPosition % spanCount == spanCount - 1 ? i2 : 0;
            outRect.top = i2;
            outRect.bottom = childPosition / spanCount == rowCount - 1 ? i2 : 0;
        }
    }
}
