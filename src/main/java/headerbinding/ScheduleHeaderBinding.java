/*
 * Holds the two view references of the schedule header row and hands the root to callers that use
 * the ViewBinding contract.
 */
package headerbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_view_doctor_schedule_header: the root is the header text itself.
 */
public final class ScheduleHeaderBinding implements ViewBinding {
    public final MaterialTextView rootView;
    /**
     * Kept as its own field next to rootView; code that sets the header text goes through this
     * field.
     */
    public final MaterialTextView text;

    public ScheduleHeaderBinding(MaterialTextView rootView, MaterialTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
