/*
 * Builds a platform service client for a login request, passing that request's application id and
 * nonce to the superclass constructor.
 */
package app.ui.callbacks3;

import android.content.Context;

import com.facebook.internal.PlatformServiceClient;

public final class ShareDialogButton extends PlatformServiceClient {
    public ShareDialogButton(Context context, LoginClient.Request request) {
        super(context, request.applicationId, request.nonce);
    }
}
