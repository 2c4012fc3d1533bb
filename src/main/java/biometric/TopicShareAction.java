/*
 * Captures the splash activity and the share's data map; when invoked as a Function0 it calls
 * ShareLinkHandler.openTopic with them and returns Unit.
 */
package biometric;

import com.ixrevio.doctorsapp.ui.auth.ShareLinkHandler;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the shared topic once the biometric check lets the splash go on.
 */
public final class TopicShareAction extends Lambda implements Function0 {
    public final SplashScreenActivity activity;
    public final HashMap shareData;

    public TopicShareAction(SplashScreenActivity activity, HashMap shareData) {
        // The Lambda base is told the arity, 0, matching Function0.
        super(0);
        this.activity = activity;
        this.shareData = shareData;
    }

    @Override
    public final Object invoke() {
        ShareLinkHandler.openTopic(this.activity, this.shareData);
        return Unit.INSTANCE;
    }
}
