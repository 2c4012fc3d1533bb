/*
 * Runs the local sign-out that BaseResponseHandler passes to windUpApp. It empties every key in
 * the AuthPrefs store, clears the app's profile, and then leaves the sign-in screen through its
 * back-press dispatch.
 */
package app.auth2;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function0 {

    public final SignInActivity activity;

    public LogoutAction(SignInActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override public Object invoke() {

        SignInActivity context = activity;

        Intrinsics.checkNotNullParameter(context, "context");

        context
                .getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                .edit().clear().apply();

        context.getApp().clearProfile();

        SignInActivity.dispatchBackPressed(context);

        return Unit.INSTANCE;
    }
}
