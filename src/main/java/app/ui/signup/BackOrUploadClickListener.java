/*
 * Handles two buttons on the professional-info screen, chosen by the kind passed to the
 * constructor. Kind 0 routes a back press through the activity's OnBackPressedDispatcher. Any
 * other kind toggles the second document: with none selected it opens the file menu, and with one
 * selected it deletes the local file, clears activity.secondDocument and restores the upload icon.
 */
package app.ui.signup;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import app.binding.ActivityProfessionalInfoBinding;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BackOrUploadClickListener implements View.OnClickListener {
    // 0: back press, otherwise: pick or clear the second document
    public final int kind;
    public final ProfessionalInfoActivity activity;

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        ProfessionalInfoActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    DiffUtil.ItemCallback companion = ProfessionalInfoActivity.DOCUMENT_DIFF;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back behaviour.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    DiffUtil.ItemCallback companion = ProfessionalInfoActivity.DOCUMENT_DIFF;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ProfessionalInfoActivity.DocumentItem documentItem = activity.secondDocument;
                    if (documentItem == null) {
                        // showFileMenu anchors to the clicked view, so a null view fails here with
                        // an exception.
                        Intrinsics.checkNotNull(view);
                        activity.showFileMenu(view, ProfessionalInfoActivity.PickState.SecondDocumentPick.INSTANCE);
                    } else {
                        File file = documentItem.file;
                        if (file != null) {
                            // A document without a file skips deletion but is still cleared below.
                            file.delete();
                        }
                        activity.secondDocument = null;
                        com.bumptech.glide.RequestBuilder requestBuilder = activity.getRequestManager().load(R.drawable.ic_file_upload);
                        ActivityProfessionalInfoBinding activityProfessionalInfoBinding = activity.binding;
                        if (activityProfessionalInfoBinding != null) {
                            requestBuilder.into(activityProfessionalInfoBinding.privatePracticeUploadImage);
                        } else {
                            // The binding must be set before this click is handled; otherwise this
                            // throws UninitializedPropertyAccessException naming screen, after
                            // secondDocument has already been set to null.
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                    }
                    return;
                }
        }
    }

    public BackOrUploadClickListener(ProfessionalInfoActivity professionalInfoActivity, int i) {
        this.kind = i;
        this.activity = professionalInfoActivity;
    }
}
