/*
 * Dismisses the popup held in slot 0 of a shared one-element array when a touch ends.
 * ReactionItemLongClickListener writes its tooltip popup into such a slot.
 */
package app.reaction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {
    public final PopupWindow[] windows;

    public PopupDismissTouchListener(PopupWindow[] windows) {
        this.windows = windows;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Other actions, or an empty slot, do nothing.
        if (event.getAction() != 1 || this.windows[0] == null) {
            return false;
        }
        PopupWindow popupWindow = this.windows[0];
        popupWindow.dismiss();
        // Always returns false, so the touch still reaches other handlers.
        return false;
    }
}
