/*
 * Result type for BiometricHelper.checkAvailability: the shared Ready instance, EnrollRequired
 * when nothing is enrolled on API 30 and up, or Unavailable with a message that ends in the status
 * code.
 */
package app.common;

import android.content.Intent;

public abstract class BiometricAvailability {
    public static final class Ready extends BiometricAvailability {
        public static final Ready INSTANCE = new Ready();
    }

    public static final class EnrollRequired extends BiometricAvailability {
        public EnrollRequired(Intent intent) {
        }
    }

    public static final class Unavailable extends BiometricAvailability {
        public final String message;

        public Unavailable(String str) {
            this.message = str;
        }
    }
}
