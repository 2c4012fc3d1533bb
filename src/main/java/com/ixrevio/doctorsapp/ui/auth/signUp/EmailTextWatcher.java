/*
 * Watches the sign-up email field and, after each edit, posts a runnable to the email layout. The
 * runnable either shows a done icon or clears it, depending on whether the trimmed text is exactly
 * one address found by UtilsKt.extractEmails.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.UtilsKt;

import app.binding.SignUpFormBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class EmailTextWatcher implements TextWatcher {
    public final SignUpActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public EmailTextWatcher(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable leaves the icon as it is.
        if (editable != null) {
            String string = StringsKt.trim(editable.toString()).toString();
            boolean notEmpty = true;
            if (string.length() <= 0) {
                notEmpty = false;
            }
            // The whole input must be exactly one e-mail address
            if (notEmpty && UtilsKt.extractEmails(string).size() == 1 && Intrinsics.areEqual(UtilsKt.extractEmails(string).get(0), string)) {
                SignUpFormBinding signUpFormBinding = this.activity.binding;
                if (signUpFormBinding != null) {
                    signUpFormBinding.emailLayout.post(new ShowDoneIconRunnable(this.activity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            SignUpFormBinding signUpFormBinding2 = this.activity.binding;
            if (signUpFormBinding2 != null) {
                signUpFormBinding2.emailLayout.post(new ClearIconRunnable(this.activity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
