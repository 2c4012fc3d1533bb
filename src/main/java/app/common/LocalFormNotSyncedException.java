/*
 * Checked exception signalling that locally held form data is out of step with the remote copy.
 */
package app.common;

public final class LocalFormNotSyncedException extends Exception {
    public LocalFormNotSyncedException() {
        super("Local form data is not synced with remote");
    }
}
