/*
 * Holds the views of one schedule time row behind the ViewBinding interface, where getRoot returns
 * rootView.
 */
package itembinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_view_doctor_schedule: the root is the time text itself.
 */
public final class ItemViewDoctorScheduleBinding implements ViewBinding {
    public final MaterialTextView rootView;
    /**
     * The field that takes the time text; only the constructor sets it.
     */
    public final MaterialTextView text;

    public ItemViewDoctorScheduleBinding(MaterialTextView rootView, MaterialTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
