/*
 * Accepts a hostname only when both it and the session are non-null and the HttpsURLConnection
 * default verifier approves it; a null argument returns false directly.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // Delegates to the platform's default hostname check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
