package app.common;

import android.os.Build;

/**
 * The two authenticator checks BiometricHelper runs before building its prompt, with the same rules
 * as androidx.biometric's own (package-private) AuthenticatorUtils.
 */
public final class AuthenticatorUtils {
    private AuthenticatorUtils() {
    }

    /** 15 is BIOMETRIC_STRONG, 255 BIOMETRIC_WEAK and 32768 DEVICE_CREDENTIAL. */
    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 32783:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}
