/*
 * Carries a failure message together with the exception that caused it.
 */
package app.download.callback;

/**
 * Why a download failed.
 */
public final class DownloadError {
    public final String message;
    public final Exception cause;

    public DownloadError(String message, Exception cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for a null message instead of throwing.
        return String.valueOf(this.message);
    }
}
