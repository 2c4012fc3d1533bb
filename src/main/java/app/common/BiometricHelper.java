/*
 * Wraps AndroidX BiometricPrompt: checkAvailability maps BiometricManager.canAuthenticate to a
 * BiometricAvailability, and authenticate shows a prompt and reports each outcome as a
 * BiometricResult through the caller's callback. Both methods use the authenticator mask 33023,
 * which the unsupported-combination message names as BIOMETRIC_WEAK | DEVICE_CREDENTIAL, so any
 * change to it must be made everywhere it appears. authenticate validates its inputs before it
 * touches the fragment manager. It gives up with only a log line when the activity has already
 * saved its state.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevio.doctorsapp.R;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.misc.StringHelper;

public final class BiometricHelper {
    public static final void authenticate(FragmentActivity activity, String str, String subtitle, final Function1<? super BiometricResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Prompt callbacks run on the main thread, so the caller's callback may update views
        // directly.
        Executor executor = ContextCompat.getMainExecutor(activity);
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public final void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                timber.log.Timber.Forest.e("App Biometric: Authentication error: " + errString + " | " + errorCode);
                // Terminal errors, including the user dismissing the prompt, arrive here with the
                // library's error code.
                callback.invoke(new BiometricResult.Failure(errorCode, errString.toString()));
            }

            @Override
            public final void onAuthenticationFailed() {
                timber.log.Timber.Forest.e("App Biometric: Authentication failed");
                // This is called for each rejected attempt while the prompt stays open, so the
                // callback can receive several Canceled results before a final success or error.
                callback.invoke(BiometricResult.Canceled.instance);
            }

            @Override
            public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                timber.log.Timber.Forest.e("App Biometric: Authentication succeeded!");
                callback.invoke(new BiometricResult.Success(result));
            }
        };
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        BiometricPrompt viewModel = new BiometricPrompt(activity, executor, authCallback);
        // A null or empty title throws IllegalArgumentException before anything is shown.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!AuthenticatorUtils.isSupportedCombination(33023)) {
            throw new IllegalArgumentException(StringHelper.appendIntAndString(new StringBuilder("Authenticator combination is unsupported on API "), Build.VERSION.SDK_INT, ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL"));
        }
        boolean credentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(33023);
        String credentialText = null;
        // No negative button text is passed, so the prompt can be built only if the mask allows
        // device credentials; otherwise this check throws.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        // With device credentials allowed, the prompt offers the screen lock instead of a negative
        // button, so title, subtitle and mask are the only settings.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(str).setSubtitle(subtitle).setAllowedAuthenticators(33023).build();
        String string;
        // In both failure branches only a log line is written and the callback is never invoked,
        // so callers must not rely on getting a result.
        if (supportFragmentManager == null) {
            string = "Unable to start authentication. Client fragment manager was null.";
        } else {
            // authenticate is attempted only while the fragment manager can still commit
            // transactions.
            if (!supportFragmentManager.isStateSaved()) {
                // Reuse the prompt fragment if it is already attached, otherwise add a new one.
                viewModel.authenticate(promptInfo);
                return;
            }
            string = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", string);
    }

    public static final void checkAvailability(Context context, Function1<? super BiometricAvailability, Unit> callback) {
        BiometricAvailability availability;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The status values below are the BiometricManager constants named in each log message.
        int status = BiometricManager.from(context).canAuthenticate(33023);
        if (status == -2) {
            timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_UNSUPPORTED | -2");
            availability = new BiometricAvailability.Unavailable("Biometric unsupported. | -2");
        } else if (status == -1) {
            timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_STATUS_UNKNOWN | -1");
            availability = new BiometricAvailability.Unavailable("Biometric unknown. | -1");
        } else if (status == 0) {
            timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_SUCCESS | 0");
            availability = BiometricAvailability.Ready.INSTANCE;
        } else if (status != 1) {
            if (status != 11) {
                if (status == 12) {
                    timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_NO_HARDWARE | 12");
                    availability = new BiometricAvailability.Unavailable("No biometric features available on this device. | 12");
                } else {
                    if (status != 15) {
                        // Any status not handled here returns without invoking the callback.
                        return;
                    }
                    timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED | 15");
                    availability = new BiometricAvailability.Unavailable("Biometric security update required. | 15");
                }
            } else {
                timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_NONE_ENROLLED | 11");
                // The enrollment settings action exists only from API 30; older devices get
                // Unavailable, with the same text as status 1 but ending in 11.
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                    // Limits the enrollment screen to authenticators that satisfy the same mask.
                    intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 33023);
                    availability = new BiometricAvailability.EnrollRequired(intent);
                } else {
                    availability = new BiometricAvailability.Unavailable("Biometric features are currently unavailable. | 11");
                }
            }
        } else {
            timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_HW_UNAVAILABLE | 1");
            availability = new BiometricAvailability.Unavailable("Biometric features are currently unavailable. | 1");
        }
        callback.invoke(availability);
    }
}
