/*
 * Routes a click to one of two unrelated handlers, chosen by kind. Kind 0 treats target as a
 * SelectedImageAdapter and argument as its holder, and reports the clicked entry as
 * ImageLongPressed. Any other kind treats them as a PatientMiniProfileSheet and the profile it
 * lists.
 */
package app.imageselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.patient.profile.PatientMiniProfileSheet;

import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ImageActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImageActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The casts depend on kind: pairing a kind with the wrong target or argument fails with
        // ClassCastException only when the click happens.
        switch (this.kind) {
            case 0: {
                SelectedImageAdapter adapter = (SelectedImageAdapter) this.target;
                SelectedImageAdapter.SelectedImageViewHolder holder = (SelectedImageAdapter.SelectedImageViewHolder) this.argument;
                // The position is read at click time. If the holder is no longer bound it is
                // NO_POSITION (-1), and the click is ignored.
                int position = holder.getAbsoluteAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entry is read from the adapter's current list at click time, so it matches
                // whatever list was last submitted rather than the item bound earlier.
                SelectedImage image = adapter.getCurrentList().get(position);
                Intrinsics.checkNotNull(image);
                adapter.onAction.invoke(new ImageAction.ImageLongPressed(image));
                return;
            }
            default: {
                PatientMiniProfileSheet sheet = (PatientMiniProfileSheet) this.target;
                PatientMiniProfile profile = (PatientMiniProfile) this.argument;
                // The profile is handed to the sheet's callback before the sheet is dismissed.
                sheet.onSelect.invoke(profile);
                sheet.dismiss();
                return;
            }
        }
    }
}
