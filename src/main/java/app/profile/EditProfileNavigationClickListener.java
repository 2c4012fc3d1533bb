/*
 * Routes taps on the profile-editing screen by the action code given at construction. It either
 * launches a separate editor activity for the e-mail or the phone number, or asks the editing
 * activity to show its file menu anchored at the tapped view. Each instance keeps one action and
 * one activity for its lifetime.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity;

public final class EditProfileNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileNavigationClickListener(EditProfileActivity editProfileActivity, int i) {
        this.action = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the e-mail editor, 1 and 2 show the upload menu, other values open the phone editor
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, EditEmailActivity.class));
                return;
            case 1:
                this.activity.showFileMenu(view);
                return;
            // Makes the same call as case 1, so codes 1 and 2 behave the same.
            case 2:
                this.activity.showFileMenu(view);
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, EditPhoneNumberActivity.class));
                return;
        }
    }
}
