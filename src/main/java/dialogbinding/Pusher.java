/*
 * Holds the views of one inflated dialog layout and returns its root view as the binding root. The
 * other view fields are kept exactly as given.
 */
package dialogbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_alert_message (variant 4): a title, a message and one confirm button.
 */
public final class Pusher implements ViewBinding {
    public final View root;
    /**
     * The three views are typed Object, so callers must cast each one to its widget type before
     * use.
     */
    public final Object confirmButton;
    public final Object messageView;
    public final Object titleView;
    /**
     * Kept as passed in. getRoot does not depend on it.
     */
    public final int variant;

    public Pusher(View root, Object confirmButton, Object messageView, Object titleView, int variant) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
