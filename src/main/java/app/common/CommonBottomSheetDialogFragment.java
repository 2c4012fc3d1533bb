/*
 * Base for bottom sheets that share one look: every subclass gets a BottomSheetDialog themed with
 * the CommonBottomSheet style.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixrevio.doctorsapp.R;

public abstract class CommonBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog takes its context from the fragment's layout inflater, and the saved instance
        // state is not used.
        LayoutInflater inflater = getLayoutInflater();
        Context context = inflater.getContext();
        return new BottomSheetDialog(context, R.style.CommonBottomSheet);
    }
}
