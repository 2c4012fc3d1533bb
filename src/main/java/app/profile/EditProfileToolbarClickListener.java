/*
 * Handles taps on the edit-profile toolbar and upload controls. Action 0 passes the press to the
 * activity's back dispatcher, so registered back callbacks still run. Every other code shows the
 * activity's file menu anchored at the tapped view.
 */
package app.profile;

import android.view.View;

import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;

public final class EditProfileToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileToolbarClickListener(EditProfileActivity editProfileActivity, int i) {
        this.action = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 navigates back, other values show the upload menu
        switch (this.action) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.activity.showFileMenu(view);
                return;
            default:
                this.activity.showFileMenu(view);
                return;
        }
    }
}
