/*
 * Removes the end icon from the sign-up email layout. EmailTextWatcher posts it whenever the field
 * does not hold exactly one e-mail address.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.graphics.drawable.Drawable;

import app.binding.SignUpFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearIconRunnable implements Runnable {
    public final SignUpActivity activity;

    @Override
    public final void run() {
        SignUpFormBinding signUpFormBinding = this.activity.binding;
        if (signUpFormBinding == null) {
            // Throws UninitializedPropertyAccessException if this runs before the activity's
            // onCreate has set binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding.emailLayout.setEndIconDrawable((Drawable) null);
    }

    public ClearIconRunnable(SignUpActivity activity) {
        this.activity = activity;
    }
}
