/*
 * Shows a bottom sheet with an earlier feedback text, an input field and a submit button.
 * Launcher.show creates the sheet, puts the old feedback in its arguments, sets the onSubmit
 * callback and shows it. onCreateDialog then skips the collapsed state and attaches a listener
 * that expands the sheet on show. onCreateView inflates the layout into a binding kept in screen,
 * and onViewCreated fills the old-feedback label, hides it when blank and wires the submit button.
 */
package feedback;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import databinding.BottomSheetPendingSessionFeedbackBinding;

import app.network.Result;

import app.common.CommonBottomSheetDialogFragment;

import app.listeners3.DispatchingClickListener;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FeedbackBottomSheet extends CommonBottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set once in onCreateView and reused afterwards; every read throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public BottomSheetPendingSessionFeedbackBinding screen;

    /**
     * Takes a string and returns LiveData of the request result. It is set only by Launcher.show
     * and is held on this instance, not in the arguments bundle.
     */
    public kotlin.jvm.functions.Function1<? super String, ? extends LiveData<Result<BaseResponse>>> onSubmit;

    /**
     * Reads the old_feedback argument on first use and caches it; the value is null when there are
     * no arguments or no such key.
     */
    public final Lazy oldFeedback;

    public FeedbackBottomSheet() {
        final class OldFeedbackLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public OldFeedbackLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = FeedbackBottomSheet.this.getArguments();
                return arguments != null ? arguments.getString("old_feedback") : null;
            }
        }
        this.oldFeedback = LazyKt.lazy(new OldFeedbackLoader());
    }

    public static final class Launcher {
        /**
         * Must match the key that OldFeedbackLoader reads.
         */
        private static final String OLD_FEEDBACK = "old_feedback";

        /**
         * A null str is stored as it is and later shows as an empty, hidden label.
         */
        public static void show(FragmentManager fragmentManager, String tag, String str, kotlin.jvm.functions.Function1 onSubmit) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            FeedbackBottomSheet feedbackBottomSheet = new FeedbackBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString(OLD_FEEDBACK, str);
            feedbackBottomSheet.setArguments(bundle);
            feedbackBottomSheet.onSubmit = onSubmit;
            feedbackBottomSheet.show(fragmentManager, tag);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The superclass dialog is cast to BottomSheetDialog, so the superclass must create one.
        Dialog dialog = super.onCreateDialog(bundle);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        if (bottomSheetDialog.getBehavior() == null) {
            bottomSheetDialog.getBehavior();
        }
        // With skipCollapsed set, dragging the sheet down hides it rather than stopping at the
        // collapsed height.
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        dialog.setOnShowListener(new BottomSheetShowListener((com.google.android.material.bottomsheet.BottomSheetDialog) dialog));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates only on the first call; later calls return the root of the existing binding.
        if (this.screen == null) {
            View inflate = inflater.inflate(R.layout.bottom_sheet_pending_session_feedback, viewGroup, false);
            // viewId follows each lookup so the exception names the missing view; if edt_feedback
            // is absent, the message gives its resource name.
            int viewId = R.id.btn_submit;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
            if (materialButton != null) {
                viewId = R.id.edt_feedback;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.edt_feedback);
                if (textInputEditText != null) {
                    viewId = R.id.tv_feedback;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_feedback);
                    if (materialTextView != null) {
                        // The layout root must be a LinearLayoutCompat, or this cast fails.
                        this.screen = new BottomSheetPendingSessionFeedbackBinding((LinearLayoutCompat) inflate, materialButton, textInputEditText, materialTextView);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
        }
        BottomSheetPendingSessionFeedbackBinding emptyStateBinding = this.screen;
        if (emptyStateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        LinearLayoutCompat root = (LinearLayoutCompat) emptyStateBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BottomSheetPendingSessionFeedbackBinding emptyStateBinding = this.screen;
        if (emptyStateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        TextView textView = (MaterialTextView) emptyStateBinding.tvFeedback;
        // A null old feedback becomes an empty string.
        String str = (String) this.oldFeedback.getValue();
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        BottomSheetPendingSessionFeedbackBinding emptyStateBinding2 = this.screen;
        if (emptyStateBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        MaterialTextView tvFeedback = (MaterialTextView) emptyStateBinding2.tvFeedback;
        Intrinsics.checkNotNullExpressionValue(tvFeedback, "tvFeedback");
        String str2 = (String) this.oldFeedback.getValue();
        // Example: "Thanks" leaves isBlank false and the label visible, while "   " or null set it
        // true and the label is gone.
        boolean isBlank = false;
        // Shown (0, VISIBLE) only when the old feedback is non-null and StringsKt.R is false for it;
        // otherwise gone (8).
        if (!(str2 != null && !StringsKt.isBlank(str2))) {
            isBlank = true;
        }
        tvFeedback.setVisibility(!isBlank ? 0 : 8);
        BottomSheetPendingSessionFeedbackBinding emptyStateBinding3 = this.screen;
        if (emptyStateBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((MaterialButton) emptyStateBinding3.btnSubmit).setOnClickListener(new DispatchingClickListener(this, 19));
    }
}
