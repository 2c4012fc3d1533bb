/*
 * Keeps an inflated layout's outer view and its list together, and getRoot returns the outer view
 * as ViewBinding requires.
 */
package layouts;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of bottom_sheet_comment_option_menu: a vertical root holding the options list.
 */
public final class ScheduleDaysBinding implements ViewBinding {
    public final View root;
    /**
     * Stored as a plain View, so callers must cast it back to RecyclerView to set its adapter.
     */
    public final View content;

    public ScheduleDaysBinding(LinearLayoutCompat root, RecyclerView content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
