/*
 * Holds the no-internet banner's root and its text field as two typed references. getRoot returns
 * whichever root view the caller passed in.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of no_internet_view: the root is the banner text itself.
 */
public final class ScheduleDaysBinding implements ViewBinding {
    public final MaterialTextView rootView;
    /**
     * It has the same type as rootView, so the caller may pass the very same view for both.
     */
    public final MaterialTextView tvNoInternet;

    public ScheduleDaysBinding(MaterialTextView rootView, MaterialTextView tvNoInternet) {
        this.rootView = rootView;
        this.tvNoInternet = tvNoInternet;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.rootView;
    }
}
