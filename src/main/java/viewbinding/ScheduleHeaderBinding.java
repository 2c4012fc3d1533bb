package viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a one-view row: the root layout and the single view inside it (the notification
 * section header text, or the specialty check box).
 */
public final class ScheduleHeaderBinding implements ViewBinding {
    public final ViewGroup root;
    public final View content;

    public ScheduleHeaderBinding(ViewGroup root, View content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public ViewGroup getRoot() {
        return this.root;
    }
}
