/*
 * Wraps a zero-argument Kotlin function that opens HomeActivity from the captured
 * SplashScreenActivity. It then finishes that activity along with the activities below it in the
 * task that share its affinity.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

public final class OpenHomeScreen extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
	public final SplashScreenActivity activity;
	
	
	@Override
	public final Object invoke() {
		int delay = SplashScreenActivity.$stable;
		SplashScreenActivity activity = this.activity;
		
		android.content.Intent intent = new android.content.Intent(activity, HomeActivity.class);
		
		activity.startActivity(intent);
		// finishAffinity comes after startActivity, so HomeActivity is already requested when the
		// splash screen and the screens beneath it are finished. Back navigation from home then
		// does not return to them.
		activity.finishAffinity();
		return kotlin.Unit.INSTANCE;
	}
	
	public OpenHomeScreen(SplashScreenActivity activity) {
		super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "operation",
		      "onOpenHomeScreen$operation$23(Lcom/ixrevio/doctorsapp/ui/auth/SplashScreenActivity;)V", 0);
		this.activity = activity;
	}
}
