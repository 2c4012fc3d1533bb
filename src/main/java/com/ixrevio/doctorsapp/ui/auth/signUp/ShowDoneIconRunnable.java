/*
 * Sets the done check mark as the end icon of the sign-up email layout. EmailTextWatcher posts it
 * when the field holds exactly one address, and ClearIconRunnable undoes it.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import androidx.core.content.ContextCompat;

import com.ixrevio.doctorsapp.R;

import app.binding.SignUpFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDoneIconRunnable implements Runnable {
    public final SignUpActivity activity;

    @Override
    public final void run() {
        SignUpFormBinding signUpFormBinding = this.activity.binding;
        // Throws UninitializedPropertyAccessException if this runs before onCreate has set
        // binding.
        if (signUpFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        signUpFormBinding.emailLayout.setEndIconDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_done_black_24dp));
    }

    public ShowDoneIconRunnable(SignUpActivity activity) {
        this.activity = activity;
    }
}
