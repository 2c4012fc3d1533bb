package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.AuthenticatorUtils;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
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
    /**
     * Shows a prompt that accepts weak biometrics or the device credential. An empty title throws,
     * while a null fragment manager or an already saved state only logs and never calls callback.
     */
    public static final void authenticate(FragmentActivity activity, String str, String subtitle, final Function1<? super BiometricResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Main executor, so callback always runs on the UI thread.
        Executor executor = ContextCompat.getMainExecutor(activity);
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public final void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                timber.log.Timber.Forest.e("App Biometric: Authentication error: " + errString + " | " + errorCode);
                // The errorCode and message are passed through unchanged.
                callback.invoke(new BiometricResult.Failure(errorCode, errString.toString()));
            }

            @Override
            public final void onAuthenticationFailed() {
                timber.log.Timber.Forest.e("App Biometric: Authentication failed");
                // A single unrecognized attempt is reported as Canceled while the prompt stays
                // open, so callback may fire several times for one prompt.
                callback.invoke(BiometricResult.Canceled.INSTANCE);
            }

            @Override
            public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                timber.log.Timber.Forest.e("App Biometric: Authentication succeeded!");
                callback.invoke(new BiometricResult.Success(result));
            }
        };
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        BiometricViewModel viewModel = new ViewModelProvider(activity).get(BiometricViewModel.class);
        viewModel.d = executor;
        viewModel.e = authCallback;
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // 33023 is 32768 + 255, the BIOMETRIC_WEAK | DEVICE_CREDENTIAL combination named in the
        // message.
        if (!AuthenticatorUtils.isSupportedCombination(33023)) {
            throw new IllegalArgumentException(StringHelper.appendIntAndString(new StringBuilder("Authenticator combination is unsupported on API "), Build.VERSION.SDK_INT, ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL"));
        }
        boolean credentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(33023);
        String credentialText = null;
        // Negative text is always null here, so this throws only when the combination does not
        // allow device credential.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo(str, subtitle, 33023);
        String string;
        if (supportFragmentManager == null) {
            string = "Unable to start authentication. Client fragment manager was null.";
        } else {
            // Committing a fragment after onSaveInstanceState would throw, so the prompt is
            // skipped instead.
            if (!supportFragmentManager.isStateSaved()) {
                // Reuse the prompt fragment if it is already attached, otherwise add a new one.
                BiometricFragment fragment = (BiometricFragment) supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                boolean useCredentialFlow = false;
                if (fragment == null) {
                    fragment = new BiometricFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("host_activity", true);
                    fragment.setArguments(bundle);
                    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                    transaction.f(0, fragment, "androidx.biometric.BiometricFragment", 1);
                    transaction.d();
                    supportFragmentManager.y(true);
                    supportFragmentManager.E();
                }
                BiometricViewModel fragmentModel = fragment.a;
                fragmentModel.f = promptInfo;
                int sdkInt = Build.VERSION.SDK_INT;
                fragmentModel.g = null;
                BiometricViewModel textModel;
                if (fragment.h()) {
                    textModel = fragment.a;
                    // Credential text is set only when h() holds; otherwise k stays null.
                    credentialText = fragment.getString(R.string.confirm_device_credential_password);
                } else {
                    textModel = fragment.a;
                }
                textModel.k = credentialText;
                Context context = fragment.getContext();
                // Decides whether to go straight to the device credential screen.
                check: {
                    // On API 29, with no fingerprint, face or iris (taken from arguments, else
                    // detected), it goes straight to the credential flow.
                    if (sdkInt == 29) {
                        Bundle arguments = fragment.getArguments();
                        Context fingerprintContext = fragment.getContext();
                        if (!arguments.getBoolean("has_fingerprint",
                                sdkInt >= 23 && fingerprintContext != null && fingerprintContext.getPackageManager() != null
                                && androidx.biometric.k0_2.a(fingerprintContext.getPackageManager()))) {
                            Bundle faceArguments = fragment.getArguments();
                            Context faceContext = fragment.getContext();
                            if (!faceArguments.getBoolean("has_face",
                                    sdkInt >= 29 && faceContext != null && faceContext.getPackageManager() != null
                                    && androidx.biometric.l0_2.a(faceContext.getPackageManager()))) {
                                Bundle irisArguments = fragment.getArguments();
                                Context irisContext = fragment.getContext();
                                if (!irisArguments.getBoolean("has_iris",
                                        sdkInt >= 29 && irisContext != null && irisContext.getPackageManager() != null
                                        && androidx.biometric.l0_2.b(irisContext.getPackageManager()))) {
                                    useCredentialFlow = true;
                                    break check;
                                }
                            }
                        }
                    }
                    // The credential flow is also used when h() holds and canAuthenticate(255)
                    // reports anything other than 0.
                    if (fragment.h() && new BiometricManager(new BiometricManager.DefaultInjector(context)).canAuthenticate(255) != 0) {
                        useCredentialFlow = true;
                    }
                }
                BiometricViewModel stateModel = fragment.a;
                if (useCredentialFlow) {
                    stateModel.n = true;
                    fragment.j();
                    return;
                }
                if (stateModel.p) {
                    // When p is set, the prompt starts after 600 ms instead of at once.
                    fragment.b.postDelayed(new BiometricFragment.f_2(fragment), 600L);
                    return;
                }
                fragment.o();
                return;
            }
            string = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", string);
    }

    public static final void checkAvailability(Context context, Function1<? super BiometricAvailability, Unit> callback) {
        BiometricAvailability availability;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Codes match the log texts below: 0 success, 1 hardware unavailable, 11 none enrolled, 12
        // no hardware, 15 update required, -1 unknown, -2 unsupported.
        int status = new BiometricManager(new BiometricManager.DefaultInjector(context)).canAuthenticate(33023);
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
                        // Any other code returns without calling callback, so the caller gets no
                        // result.
                        return;
                    }
                    timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED | 15");
                    availability = new BiometricAvailability.Unavailable("Biometric security update required. | 15");
                }
            } else {
                timber.log.Timber.Forest.e("App Biometric Available: BIOMETRIC_ERROR_NONE_ENROLLED | 11");
                // The enroll settings action exists from API 30; earlier versions report
                // Unavailable.
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                    // Requests enrollment for the same authenticator set that was checked.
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
