/*
 * Screen where the user chooses a signature image and sends it. onCreate looks up the toolbar,
 * preview, error text and two buttons, fails at once if any is missing, and attaches the select
 * and upload listeners. A chosen image arrives either through onImageSelected from the base
 * activity or as a drawn signature in onActivityResult. Both paths go through showSignature, which
 * records selectedUri, clears any error and loads the preview. showError and clearErrors switch
 * the error text between visible and gone.
 */
package com.ixrevio.doctorsapp.ui.signature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import app.clicks.ClickRouter;
import app.imagezoom.BaseActivity;
import app.ui.listeners.ViewClickListener;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks a signature image (camera, gallery, or drawn on CreateSignatureActivity) and uploads it.
 * selectedUri stays Uri.EMPTY until an image has been picked, and the upload click then does
 * nothing.
 */
public final class UploadSignatureActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Uri.EMPTY marks that nothing is chosen yet. showSignature never assigns it, so after the
     * first pick this field holds a real image Uri.
     */
    public Uri selectedUri = Uri.EMPTY;
    public MaterialToolbar toolbar;
    public AppCompatImageView ivSignature;
    public MaterialTextView tvError;

    /** LiveData observer calling a Kotlin function; equal when the functions are equal. */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        /**
         * The wrapped Kotlin function; each value passed to onChanged is handed to it unchanged.
         */
        public final Function1 function;

        public ObserverAdapter(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        /**
         * Two adapters are equal when both are Observer and FunctionAdapter and their delegate
         * functions are equal. equals and hashCode depend only on the function, so the two stay
         * consistent.
         */
        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_upload_signature, null, false);
        this.toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tb);
        this.ivSignature = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSignature);
        this.tvError = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvError);
        MaterialButton btnSelect = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSelect);
        MaterialButton btnUpload = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUpload);
        // All five views are checked together, so the message does not say which one was absent.
        if (this.toolbar == null || this.ivSignature == null || this.tvError == null || btnSelect == null || btnUpload == null) {
            throw new NullPointerException("Missing required view in activity_upload_signature");
        }
        // The cast requires the layout's root to be a CoordinatorLayout; any other root type
        // throws ClassCastException.
        setContentView((CoordinatorLayout) view);
        setTitle("");
        // The toolbar becomes the action bar, so the up arrow enabled below is drawn on it and its
        // taps reach onSupportNavigateUp.
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // The select button opens the camera / draw / gallery menu.
        btnSelect.setOnClickListener(new ViewClickListener(this, 16));
        btnUpload.setOnClickListener(new ClickRouter(this, 17));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up closes the screen without setting a result.
        finish();
        return true;
    }

    @Override
    public final void onImageSelected(Uri uri, Object obj) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The base class runs its own handling first, then the preview is updated from the same
        // uri.
        super.onImageSelected(uri, obj);
        showSignature(uri);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 100 is the drawn signature coming back from CreateSignatureActivity.
        if (requestCode == 100 && resultCode == -1 && intent != null && intent.getData() != null) {
            showSignature(intent.getData());
        }
    }

    public final void showSignature(Uri uri) {
        // An empty Uri is ignored, so the previous selection and its preview stay in place.
        if (Intrinsics.areEqual(uri, Uri.EMPTY)) {
            return;
        }
        this.selectedUri = uri;
        clearErrors();
        // The image is loaded into the preview through the base activity's request manager.
        getRequestManager().load(uri).into(this.ivSignature);
    }

    public final void showError(String message) {
        this.tvError.setText(message);
        this.tvError.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every new selection, so an earlier error is not left showing next to a valid
     * image.
     */
    public final void clearErrors() {
        this.tvError.setText("");
        this.tvError.setVisibility(View.GONE);
    }
}
