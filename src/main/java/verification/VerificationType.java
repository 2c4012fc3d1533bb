package verification;

/**
 * How the forgot-password screen reaches the account: by e-mail or by phone. isVerified is set once
 * the OTP for that route has been sent.
 */
public abstract class VerificationType {
    public boolean isVerified;

    public static final class Email extends VerificationType {
    }

    public static final class Phone extends VerificationType {
    }
}
