/*
 * Plain holder that groups six views of a header row: a root layout, two dividers, and title,
 * subtitle and value texts. It does no inflating or binding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class HeaderViews {
    public final ViewGroup rootLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    /**
     * References are stored exactly as passed, with no lookup or null check.
     */
    public HeaderViews(
            ViewGroup rootLayout,
            View dividerTop,
            View dividerBottom,
            TextView titleView,
            TextView subtitleView,
            TextView valueView) {
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
