/*
 * Handles popup menu choices for a ProfessionalInfoActivity. It stores the requested pick state on
 * the activity, then starts camera access, a document picker or an image picker depending on the
 * chosen item. The activity and pick state come in as the two untyped constructor arguments and
 * are cast only when a click arrives.
 */
package app.dispatch;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;



import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;





import app.imagezoom.BaseActivity;

import java.io.File;













// Shared callback holder: {@code kind} selects the body for methods that have several variants.
public final class ActionDispatcher implements Continuation, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    /**
     * When used as a menu listener, this must be a ProfessionalInfoActivity, or onMenuItemClick
     * throws ClassCastException.
     */
    public final Object primary;
    /**
     * When used as a menu listener, this must be a ProfessionalInfoActivity.PickState, cast at
     * click time.
     */
    public final Object secondary;

    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public final Object execute() {
        throw new UnsupportedOperationException();
    }

    public final Object apply(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void onFileReady(File file) {
        throw new UnsupportedOperationException();
    }

    public final void onResult(Object provider) {
        throw new UnsupportedOperationException();
    }

    public final Object get() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Both casts run before the null check, so a wrong type fails even when the item is null.
        ProfessionalInfoActivity activity = (ProfessionalInfoActivity) this.primary;
        ProfessionalInfoActivity.PickState pickState = (ProfessionalInfoActivity.PickState) this.secondary;
        if (menuItem == null) {
            return false;
        }
        switch (menuItem.getItemId()) {
            case R.id.popupCamera1:
                // The state is stored before the request starts, so the activity already holds it
                // once camera access is asked for.
                activity.pickState = pickState;
                BaseActivity.requestCameraAccess(activity);
                return true;
            case R.id.popupDocument:
                activity.pickState = pickState;
                activity.openDocumentPicker(null);
                return true;
            case R.id.popupGallery1:
                activity.pickState = pickState;
                activity.launchImagePicker(null);
                return true;
            default:
                // An unrecognised item id clears any pending pick back to IdlePick and returns
                // false, so the click is reported as unhandled.
                activity.pickState = ProfessionalInfoActivity.PickState.IdlePick.INSTANCE;
                return false;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        throw new UnsupportedOperationException();
    }
}
