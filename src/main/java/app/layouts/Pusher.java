package app.layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list screen with one button, an included empty state and a recycler view
 * (variant 5: fragment_notes_list).
 */
public final class Pusher implements ViewBinding {
    public final View root;
    public final Object button;
    public final Object emptyState;
    public final Object rv;
    public final int variant;

    public Pusher(View root, Object button, Object emptyState, Object rv, int variant) {
        this.root = root;
        this.button = button;
        this.emptyState = emptyState;
        this.rv = rv;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
