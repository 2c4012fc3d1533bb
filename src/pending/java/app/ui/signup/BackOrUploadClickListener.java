package app.ui.signup;

import android.view.View;

import androidx.recyclerview.widget.s_2;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import app.binding.ActivityProfessionalInfoBinding;

import java.io.File;

import qk.k_2;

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
                    s_2.e_2 companion = ProfessionalInfoActivity.companion;
                    k_2.e(activity, "this$0");
                    // Going through the dispatcher lets registered back callbacks run instead of
                    // closing directly.
                    activity.getOnBackPressedDispatcher().b();
                    return;
                }
            default:
                {
                    s_2.e_2 companion = ProfessionalInfoActivity.companion;
                    k_2.e(activity, "this$0");
                    ProfessionalInfoActivity.DocumentItem documentItem = activity.secondDocument;
                    // An empty slot opens the picker; a filled slot is cleared instead.
                    if (documentItem == null) {
                        k_2.b(view);
                        activity.pickDocument(view, ProfessionalInfoActivity.PickState.SecondDocumentPick.INSTANCE);
                    } else {
                        File file = documentItem.file;
                        // The file is deleted before the reference is dropped; a failed delete is
                        // ignored.
                        if (file != null) {
                            file.delete();
                        }
                        // Cleared before the binding check, so a null screen throws with the
                        // document already gone.
                        activity.secondDocument = null;
                        com.bumptech.glide.n_2 requestBuilder = activity.getRequestManager().s(R.drawable.ic_file_upload);
                        ActivityProfessionalInfoBinding activityProfessionalInfoBinding = activity.screen;
                        if (activityProfessionalInfoBinding != null) {
                            requestBuilder.N(activityProfessionalInfoBinding.privatePracticeUploadImage);
                        } else {
                            k_2.i("screen");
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
