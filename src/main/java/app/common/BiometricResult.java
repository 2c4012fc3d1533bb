package app.common;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.Intrinsics;

/**
 * A general class to handle the result of a biometric authentication attempt.
 */
public abstract class BiometricResult {

    /**
     * Represents a successful biometric authentication attempt.
     *
     * @param result The [BiometricPrompt.AuthenticationResult] for this successful result.
     */
    public static final class Success extends BiometricResult {
        /**
         * Throws if result is null, before the instance exists.
         */
        public Success(BiometricPrompt.AuthenticationResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
        }
    }

    /**
     * Represents a failed biometric authentication attempt.
     *
     * @param errorCode The error code.
     * @param errString The error message.
     */
    public static final class Failure extends BiometricResult {
        public final String errorMessage;
        public final int errorCode;

        /**
         * Throws if errString is null; the message is exposed as errorMessage and the code is kept
         * as given, with no range check.
         */
        public Failure(int errorCode, String errString) {
            Intrinsics.checkNotNullParameter(errString, "errString");
            this.errorCode = errorCode;
            this.errorMessage = errString;
        }
    }

    /**
     * Represents the user stopping the biometric authentication.
     */
    public static final class Canceled extends BiometricResult {
        /**
         * One shared instance, so a cancel can be recognised by identity as well as by type.
         */
        public static final Canceled instance = new Canceled();
    }
}
