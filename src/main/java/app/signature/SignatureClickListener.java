/*
 * Handles both buttons of the signature pad screen through one listener class, chosen by kind.
 * Each click reads the canvas from the activity's binding. Kind 0 clears the canvas, and every
 * other kind saves it as an image through toImageUri unless nothing was drawn.
 */
package app.signature;

import android.view.View;

import com.ixrevio.doctorsapp.signaturePad.DoodleCanvas;
import com.ixrevio.doctorsapp.ui.signature.CreateSignatureActivity;

import app.binding.ViewHolderFields;
import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of the signature pad screen: 0 clears the pad, 1 saves the drawing (an empty pad is
 * refused with a message).
 */
public final class SignatureClickListener implements View.OnClickListener {
    public final CreateSignatureActivity activity;
    public final int kind;

    public SignatureClickListener(CreateSignatureActivity createSignatureActivity, int i) {
        this.activity = createSignatureActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        ViewHolderFields binding = this.activity.binding;
        // A null binding throws Kotlin's uninitialized-property exception naming screen, not a
        // NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        DoodleCanvas doodleCanvas = (DoodleCanvas) binding.sixth;
        switch (this.kind) {
            case 0:
                doodleCanvas.clear();
                return;
            // Any kind other than 0 takes the save path.
            default:
                if (doodleCanvas.isEmpty()) {
                    UtilsKt.showActivityToast(this.activity, "Please draw your signature");
                    return;
                }
                this.activity.toImageUri(doodleCanvas);
                return;
        }
    }
}
