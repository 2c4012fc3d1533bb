/*
 * Handles two controls on the professional-info screen, selected by the kind passed to the
 * constructor. Kind 0 toggles the first document: with none selected it opens the file menu for
 * FirstDocumentPick. Otherwise it deletes the local file, clears activity.firstDocument, restores
 * the upload icon and empties the certificate text field. Any other kind opens a
 * CountryPickerDialog over activity.countries.
 */
package app.ui.signup;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import app.binding.ActivityProfessionalInfoBinding;

import dialogs.CountryPickerDialog;

import java.io.File;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class UploadClickListener implements View.OnClickListener {
    // 0: pick or clear the first document, otherwise: open the country picker
    public final int kind;
    public final ProfessionalInfoActivity activity;

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        ProfessionalInfoActivity professionalInfoActivity = this.activity;
        switch (kind) {
            case 0:
                {
                    DiffUtil.ItemCallback companion = ProfessionalInfoActivity.DOCUMENT_DIFF;
                    Intrinsics.checkNotNullParameter(professionalInfoActivity, "this$0");
                    ProfessionalInfoActivity.DocumentItem documentItem = professionalInfoActivity.firstDocument;
                    if (documentItem == null) {
                        // The menu is anchored to the tapped view, so view must not be null here.
                        Intrinsics.checkNotNull(view);
                        professionalInfoActivity.showFileMenu(view, ProfessionalInfoActivity.PickState.FirstDocumentPick.INSTANCE);
                    } else {
                        File file = documentItem.file;
                        if (file != null) {
                            file.delete();
                        }
                        professionalInfoActivity.firstDocument = null;
                        com.bumptech.glide.RequestBuilder requestBuilder = professionalInfoActivity.getRequestManager().load(R.drawable.ic_file_upload);
                        ActivityProfessionalInfoBinding binding = professionalInfoActivity.binding;
                        if (binding != null) {
                            // Unlike the second document in BackOrUploadClickListener, clearing
                            // this one also empties educationCertInput.
                            requestBuilder.into(binding.educationCertUploadImage);
                            ActivityProfessionalInfoBinding binding2 = professionalInfoActivity.binding;
                            if (binding2 != null) {
                                binding2.educationCertInput.setText("");
                            } else {
                                // binding is read twice, and each read throws
                                // UninitializedPropertyAccessException naming screen if it was
                                // never set.
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                    }
                    return;
                }
            default:
                {
                    DiffUtil.ItemCallback companion = ProfessionalInfoActivity.DOCUMENT_DIFF;
                    Intrinsics.checkNotNullParameter(professionalInfoActivity, "this$0");
                    // With no countries loaded the tap does nothing, so the dialog never opens on
                    // an empty list.
                    if (!((Collection) professionalInfoActivity.countries).isEmpty()) {
                        // The dialog gets the activity's current list and a CountryPickListener
                        // bound to the same activity.
                        CountryPickerDialog countryPickerDialog = new CountryPickerDialog(professionalInfoActivity, professionalInfoActivity.countries, new com.ixrevio.doctorsapp.ui.auth.signUp.CountryPickListener(professionalInfoActivity));
                        countryPickerDialog.show();
                    }
                    return;
                }
        }
    }

    public UploadClickListener(ProfessionalInfoActivity professionalInfoActivity, int i) {
        this.kind = i;
        this.activity = professionalInfoActivity;
    }
}
