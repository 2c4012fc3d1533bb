/*
 * Caches item sizes by item index and groups them into lines, starting a new line when the line's
 * width would pass maxWidth or its item count would pass maxItemsPerLine. setItemSize and
 * removeItems drop the line holding the affected item and every line after it, then recalculate
 * lays out only the items beyond the remaining lines. Every method does nothing, and lineIndexOf
 * returns -1, while maxWidth is not positive. While frozen, lines stay as they are, but item sizes
 * are still stored and removed.
 */
package ui.flow;

import android.graphics.Point;
import android.util.SparseArray;

public final class FlowLayoutCache {
    /**
     * Zero or negative disables the item limit, because the check only applies when the value is
     * positive.
     */
    public final int maxItemsPerLine;

    public int maxWidth;

    // While set, lines are neither invalidated nor rebuilt.
    public boolean frozen = false;

    /**
     * Keys are expected to run from 0 without gaps; recalculate and the shift in removeItems stop
     * at the first missing index, so later sizes are never laid out.
     */
    public final SparseArray<Point> itemSizes;
    /**
     * Keys are line numbers 0 to size minus 1, since lineIndexOf and recalculate look lines up by
     * their position.
     */
    public final SparseArray<FlowLine> lines;

    public FlowLayoutCache(int maxItemsPerLine, int maxWidth) {
        this.maxItemsPerLine = maxItemsPerLine;
        this.maxWidth = maxWidth;
        this.itemSizes = new SparseArray<>();
        this.lines = new SparseArray<>();
    }

    public final void removeItems(int start, int count) {
        if (!hasMaxWidth()) {
            return;
        }
        invalidateFrom(start);
        SparseArray<Point> sizes = this.itemSizes;
        // The count is clipped to the stored sizes. With 5 sizes, removeItems(3, 4) removes only
        // keys 3 and 4.
        if (start + count > sizes.size()) {
            count = sizes.size() - start;
        }
        for (int offset = 0; offset < count; offset++) {
            sizes.remove(start + offset);
        }
        // Later sizes are moved down to close the gap.
        for (int key = start + count; count > 0 && sizes.get(key, null) != null; key++) {
            sizes.put(key - count, sizes.get(key));
            sizes.remove(key);
        }
        recalculate();
    }

    /**
     * Ties go to the later item: heights 40, 60 and 60 give maxHeightIndex of the third item.
     */
    public static void addToLine(FlowLine line, Point point, int i) {
        line.itemCount++;
        line.totalWidth += point.x;
        line.maxHeight = Math.max(point.y, line.maxHeight);
        if (point.y == line.maxHeight) {
            line.maxHeightIndex = i;
        }
    }

    // Drops the line holding the given item and every line after it.
    public final void invalidateFrom(int i) {
        if (this.frozen) {
            return;
        }
        int lineIndex = lineIndexOf(i);
        FlowLine lineAt = this.lines.get(lineIndex, null);
        // An item beyond the cached lines gets index -1. Dropping the last line then lets
        // recalculate rebuild it and fit the item there if there is room.
        if (lineAt == null && this.lines.size() > 0) {
            SparseArray<FlowLine> sparseArray = this.lines;
            sparseArray.remove(sparseArray.size() - 1);
        }
        while (lineAt != null) {
            this.lines.remove(lineIndex);
            lineIndex++;
            lineAt = this.lines.get(lineIndex, null);
        }
    }

    public final int lineIndexOf(int i) {
        if (!hasMaxWidth()) {
            return -1;
        }
        int itemTotal = 0;
        for (int lineIndex = 0; lineIndex < this.lines.size(); lineIndex++) {
            itemTotal += this.lines.get(lineIndex).itemCount;
            if (itemTotal >= i + 1) {
                return lineIndex;
            }
        }
        return -1;
    }

    // Lays out the items that are not yet part of a line.
    public final void recalculate() {
        FlowLine lineAt;
        if (hasMaxWidth() && !this.frozen) {
            int itemsInLine = 0;
            int lineIndex = 0;
            int itemIndex = 0;
            while (true) {
                SparseArray<FlowLine> sparseArray = this.lines;
                if (lineIndex >= sparseArray.size()) {
                    break;
                }
                // After this loop, itemIndex equals the number of items already placed, which is
                // the first unplaced index.
                itemIndex += this.lines.get(lineIndex).itemCount;
                lineIndex++;
            }
            if (itemIndex >= this.itemSizes.size()) {
                itemIndex = -1;
            }
            Point pointAt = this.itemSizes.get(itemIndex, null);
            int size = this.lines.size();
            if (!hasMaxWidth()) {
                lineAt = null;
            } else {
                // The first unplaced item belongs to no line, so lineIndexOf returns -1 and a new
                // line starts at key lines.size(); cached lines are not extended here.
                lineAt = this.lines.get(lineIndexOf(itemIndex), null);
            }
            if (lineAt == null) {
                lineAt = new FlowLine();
            } else {
                size = lineIndexOf(itemIndex);
            }
            FlowLine flowLine = lineAt;
            int lineWidth = flowLine.totalWidth;
            while (pointAt != null) {
                lineWidth += pointAt.x;
                itemsInLine++;
                // Start a new line when the item exceeds the width or the item limit.
                if (flowLine.itemCount > 0 && (lineWidth > this.maxWidth || (this.maxItemsPerLine > 0 && itemsInLine > this.maxItemsPerLine))) {
                    this.lines.put(size, flowLine);
                    flowLine = new FlowLine();
                    addToLine(flowLine, pointAt, itemIndex);
                    size++;
                    lineWidth = pointAt.x;
                    itemsInLine = 1;
                } else {
                    addToLine(flowLine, pointAt, itemIndex);
                }
                itemIndex++;
                pointAt = this.itemSizes.get(itemIndex, null);
            }
            // An empty trailing line is not stored, so lines only ever hold lines with at least
            // one item.
            if (flowLine.itemCount > 0) {
                this.lines.append(size, flowLine);
            }
        }
    }

    public final void setItemSize(int i, Point point) {
        if (!hasMaxWidth()) {
            return;
        }
        SparseArray<Point> sizes = this.itemSizes;
        // Point.equals compares x and y, so setting an unchanged size leaves the lines untouched.
        if (sizes.get(i, null) == null || !sizes.get(i).equals(point)) {
            invalidateFrom(i);
            sizes.put(i, point);
            recalculate();
        }
    }

    public final boolean hasMaxWidth() {
        return this.maxWidth > 0;
    }
}
