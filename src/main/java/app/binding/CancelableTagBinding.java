/*
 * Wraps a layout whose root view is a single Chip, so one Chip object fills both public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.ixrevio.doctorsapp.R;

public final class CancelableTagBinding {

    @NonNull
    public final Chip labelChip;
    @NonNull
    public final Chip rootChip;

    @NonNull
    public static CancelableTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflates with the parent only for layout parameters and attachToRoot false, so the
        // caller adds the chip to a parent.
        View root = inflater.inflate(R.layout.item_view_cancelable_tag, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // If the layout root is not a Chip, this cast throws ClassCastException.
        Chip chip = (Chip) root;
        // Both fields reference the same inflated Chip.
        return new CancelableTagBinding(chip, chip, 0);
    }

    public CancelableTagBinding(@NonNull Chip rootChip, @NonNull Chip labelChip, int flags){
        this.rootChip = rootChip;
        this.labelChip = labelChip;
    }
}
