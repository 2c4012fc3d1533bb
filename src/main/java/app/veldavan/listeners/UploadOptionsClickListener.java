/*
 * Handles three click actions on the VeldaVan screen, chosen by the action code: code 0 pops up
 * the image-selection menu, code 1 opens the add-investigation screen, and any other code opens
 * the gender dialog.
 */
package app.veldavan.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.timeline.DispatchingListener;

import kotlin.jvm.internal.Intrinsics;

public final class UploadOptionsClickListener implements View.OnClickListener {

    public final int action;

    public final VeldaVanActivity activity;

    public UploadOptionsClickListener(VeldaVanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VeldaVanActivity veldaVanActivity = this.activity;
        switch (action) {
            case 0:
                int popupDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                // Anchored to the clicked view, so the menu appears beside whichever control was
                // tapped; item choices go to a DispatchingListener bound to the activity.
                PopupMenu popupMenu = new PopupMenu(veldaVanActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new DispatchingListener(veldaVanActivity, 11));
                popupMenu.show();
                return;
            case 1:
                int launcherDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = veldaVanActivity.labLauncher;
                // Same launch as SubmitOrderClickListener's code 0; when the activity has no
                // launcher set, the click is ignored.
                if (launcher != null) {
                    launcher.launch(new Intent(veldaVanActivity, (Class<?>) AddNewInvestigationItemActivity.class));
                    return;
                }
                return;
            default:
                int genderDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                // Every code other than 0 and 1 lands here.
                veldaVanActivity.showGenderDialog();
                return;
        }
    }
}
