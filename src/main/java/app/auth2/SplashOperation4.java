/*
 * Deferred action that, when run, calls ShareLinkHandler.openArticle with the splash activity and
 * link parameters it captured. The constructor hands FunctionReferenceImpl an arity of 0, an owner
 * class, the name operation and a signature string. These describe the reference and do not change
 * what invoke does.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.ShareLinkHandler;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SplashOperation4 extends FunctionReferenceImpl implements Function0 {

    public final SplashScreenActivity activity;
    public final HashMap<String, String> params;

    public SplashOperation4(SplashScreenActivity splashScreenActivity, HashMap<String, String> hashMap) {
        super(0, Intrinsics.Kotlin.class, "operation",
                "invoke$operation$10(Lcom/ixrevio/doctorsapp/ui/auth/SplashScreenActivity;Ljava/util/HashMap;)V", 0);
        this.activity = splashScreenActivity;
        // The map is stored as passed, not copied, so changes made to it before invoke are seen.
        this.params = hashMap;
    }

    @Override
    public final Object invoke() {
        ShareLinkHandler.openArticle(activity, params);
        return Unit.INSTANCE;
    }
}
