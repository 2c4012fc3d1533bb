/*
 * Lets the user draw a signature on a pad and hands the saved image back to the activity that
 * started it. onCreate inflates the layout, looks up each required view by id, stores them in
 * binding, and attaches listeners to the cancel and clear buttons. The save listener is attached
 * only after the pad's first layout pass. When the base activity reports the written image through
 * onSignatureSaved, the Uri goes back as the result data and the screen closes.
 */
package com.ixrevio.doctorsapp.ui.signature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.signaturePad.DoodleCanvas;

import app.binding.ViewHolderFields;
import app.clicks.ClickRouter;
import app.discussion.CommentActionRunnable;
import app.imagezoom.BaseActivity;
import app.signature.SignatureClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Signature drawn with a finger. Save writes the strokes to a PNG in the cache (BaseActivity
 * toImageUri) and returns its file Uri as the result data; back leaves without a result.
 */
public final class CreateSignatureActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the root layout and the seven child views found in onCreate. It is assigned only after
     * every lookup has succeeded.
     */
    public ViewHolderFields binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_create_signature, null, false);
        // missingId moves to the next id before each lookup. When a lookup returns null, control
        // falls out of the nested ifs with missingId naming the absent view; a layout without
        // btnClear, for example, ends with missingId equal to R.id.btnClear.
        int missingId = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.signaturePad;
                DoodleCanvas signaturePad = (DoodleCanvas) ViewBindings.findChildViewById(view, R.id.signaturePad);
                if (signaturePad != null) {
                    missingId = R.id.llActions;
                    LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llActions);
                    if (llActions != null) {
                        missingId = R.id.btnClear;
                        MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnClear);
                        if (btnClear != null) {
                            missingId = R.id.cvSignature;
                            MaterialCardView cvSignature = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSignature);
                            if (cvSignature != null) {
                                missingId = R.id.tvSignHere;
                                MaterialTextView tvSignHere = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSignHere);
                                if (tvSignHere != null) {
                                    this.binding = new ViewHolderFields((ConstraintLayout) view, btnCancel, btnSave, signaturePad, llActions, btnClear, cvSignature, tvSignHere);
                                    // setContentView gets the same inflated view whose children
                                    // were checked above, so the references in binding are the
                                    // views actually on screen.
                                    setContentView(view);
                                    btnCancel.setOnClickListener(new ClickRouter(this, 16));
                                    btnClear.setOnClickListener(new SignatureClickListener(this, 0));
                                    // The save listener is set once the pad is laid out, so the
                                    // bitmap it saves has the pad's size.
                                    signaturePad.post(new CommentActionRunnable(this, 6));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id into its full resource
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSignatureSaved(Uri uri) {
        // A null uri throws here, before any result is set.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent();
        intent.setData(uri);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }
}
