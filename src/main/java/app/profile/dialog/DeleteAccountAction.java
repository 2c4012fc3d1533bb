package app.profile.dialog;

/**
 * Choice reported by DeleteAccountDialog. Delegate (also reachable as Confirm) asks for the
 * account to be deleted; ConfirmDialogResult closes the dialog without doing anything.
 */
public abstract class DeleteAccountAction {
    public static final Delegate Confirm = Delegate.INSTANCE;

    public static final class ConfirmDialogResult extends DeleteAccountAction {
        public static final ConfirmDialogResult INSTANCE = new ConfirmDialogResult();

        @Override
        public final String toString() {
            return "ConfirmDialogResult";
        }
    }

    public static final class Delegate extends DeleteAccountAction {
        public static final Delegate INSTANCE = new Delegate();

        @Override
        public final String toString() {
            return "Delegate";
        }
    }
}
