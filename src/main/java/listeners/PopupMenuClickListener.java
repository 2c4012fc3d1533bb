package listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;

import app.imagezoom.BaseActivity;

/**
 * Item clicks of the edit profile pickers. Kind 10 is the certificate menu (camera, image or
 * document); any other kind is the profile picture menu (camera or image). The picked image is
 * reported to the activity with the target given here.
 */
public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final EditProfileActivity activity;
    public final Object target;

    public PopupMenuClickListener(int i, EditProfileActivity editProfileActivity, Object obj) {
        this.kind = i;
        this.activity = editProfileActivity;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item == null) {
            return false;
        }
        int itemId = item.getItemId();
        switch (this.kind) {
            case 10:
                if (itemId == R.id.popupCamera1) {
                    BaseActivity.requestCameraAccess(this.activity);
                    return true;
                } else if (itemId == R.id.popupGallery1) {
                    this.activity.launchImagePicker(this.target);
                    return true;
                } else if (itemId == R.id.popupDocument) {
                    this.activity.openDocumentPicker(EditProfileActivity.DocumentTarget.ExtraCertDocument.INSTANCE);
                    return true;
                }
                return false;
            default:
                if (itemId == R.id.popupCamera) {
                    BaseActivity.requestCameraAccess(this.activity);
                    return true;
                } else if (itemId == R.id.popupGallery) {
                    this.activity.launchImagePicker(this.target);
                    return true;
                }
                return false;
        }
    }
}
