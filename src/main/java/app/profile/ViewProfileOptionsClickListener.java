/*
 * Handles the two option taps on the profile view screen. Action 0 shows the image-selection popup
 * anchored at the tapped view and routes item clicks to a DispatchingListener built with the
 * activity. Any other code opens a DeleteAccountDialog, whose result goes to an
 * ActionObserverCallback on the same activity.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;
import com.ixrevio.doctorsapp.ui.profile.ActionObserverCallback;

import app.profile.dialog.DeleteAccountDialog;
import app.timeline.DispatchingListener;

public final class ViewProfileOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final ViewProfileActivity activity;

    public ViewProfileOptionsClickListener(ViewProfileActivity viewProfileActivity, int i) {
        this.action = i;
        this.activity = viewProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 shows the image menu, other values open the delete account dialog
        switch (this.action) {
            case 0: {
                PopupMenu popupMenu = new PopupMenu(this.activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new DispatchingListener(this.activity, 9));
                popupMenu.show();
                return;
            }
            default: {
                Dialog dialog = new DeleteAccountDialog(this.activity, new ActionObserverCallback(this.activity));
                // Not cancelable, so neither the back key nor an outside tap dismisses it, and
                // only the dialog's own controls close it.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }
}
