/*
 * Holds the three views of the pending session feedback sheet and its root, each passed in by the
 * caller and stored unchanged.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holder for bottom_sheet_pending_session_feedback (the feedback form: submit button, input and the
 * feedback already left).
 */
public final class BottomSheetPendingSessionFeedbackBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton btnSubmit;
    public final TextInputEditText etFeedback;
    public final MaterialTextView tvFeedback;

    /**
     * The caller finds the views; this constructor does no lookups and no null checks.
     */
    public BottomSheetPendingSessionFeedbackBinding(LinearLayoutCompat root, MaterialButton btnSubmit, TextInputEditText etFeedback, MaterialTextView tvFeedback) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
        this.tvFeedback = tvFeedback;
    }

    /**
     * Declared to return View, so callers get the LinearLayoutCompat root without its concrete
     * type.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
