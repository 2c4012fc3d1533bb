package daysbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of item_view_doctor_schedule_days: the root is the list of one day's times itself.
 */
public final class ScheduleDaysBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public ScheduleDaysBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
