/*
 * Runs an email verification screen. It reads the email and a fromLogin flag from the intent's
 * "data" bundle, shows the email in the message text, and closes with a toast if the email is
 * blank. When fromLogin is set, it shows progress and observes a LiveData built from an
 * EmailOtpSender for that email, passing each result to OtpResultHandler through FunctionObserver.
 * The back, verify and close buttons then get their click listeners.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.ixrevio.doctorsapp.R;

import app.listeners.ClickActionListener;

import app.common.UtilsKt;

import app.binding.EmailVerificationBinding;

import app.imagezoom.BaseActivity;

import app.article.handlers.ClickDispatcher;

import app.listeners2.ClickRouter;

import app.auth2.EmailOtpSender;

import kotlin.text.StringsKt;

import app.ui.signup.OtpResultHandler;

public final class EmailVerificationActivity extends BaseActivity{

    public static final int EMPTY_STATE = 0;
    public EmailVerificationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated only while still null, so an already set binding is reused.
        if (binding == null) {
            binding = EmailVerificationBinding.inflate(getLayoutInflater());
        }
        setContentView(binding.getRoot());
        // A missing intent or bundle gives an empty email and fromLogin false, so the blank check
        // below finishes the screen.
        Bundle bundle = getIntent()!=null?getIntent().getBundleExtra("data"):null;
        String email = bundle !=null? bundle.getString("email", "") : "";
        boolean fromLogin = bundle != null ? bundle.getBoolean("fromLogin") : false;
        binding.txtMsg.setText(getString(R.string.email_verification_text,email));

        // isBlank is true for empty or whitespace-only text, such as "  ". The return keeps the
        // listeners from being attached to a finishing screen.
        if (StringsKt.isBlank(email)){
            UtilsKt.showActivityToast(this, getString(R.string.email_not_found));
            finish();
            return;
        }

        if (fromLogin){
            UtilsKt.showActivityProgress(this);
            onRequestStarted();
            // Observing with this activity as the lifecycle owner ties updates to the screen's
            // lifecycle.
            LiveData data = UtilsKt.toLiveData(new EmailOtpSender(email, null));
            data.observe(this, new FunctionObserver(new OtpResultHandler(this)));
        }

        // The back and verify listeners both receive the email; the close listener receives only
        // the activity.
        binding.btnBack.setOnClickListener(new ClickRouter(2,this,email));
        binding.btnVerifyOtp.setOnClickListener(new ClickDispatcher(2,this,email));
        binding.imgClose.setOnClickListener(new ClickActionListener(this,9));

    }

    public static final int CLASS_INIT = 0;

    // Reads the screen's AuthViewModel before a code request or check is made through it (as
    // ClickDispatcher case 2 does with getAuthViewModel()).
    public final void onRequestStarted() {
        getAuthViewModel();
    }

    // Called before the code is checked; errors are shown as toasts, so there is nothing else to
    // clear on the screen.
    public final void clearError() {
        onRequestStarted();
    }

    // Observer that hands each value to a Kotlin function.
    public static final class FunctionObserver implements androidx.lifecycle.Observer {
        public final kotlin.jvm.functions.Function1 function;

        public FunctionObserver(kotlin.jvm.functions.Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            // Each value is passed on unchanged, and the function's return value is discarded.
            this.function.invoke(value);
        }
    }
}
