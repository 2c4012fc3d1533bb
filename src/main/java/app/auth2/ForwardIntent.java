/*
 * Wraps a zero-argument Kotlin function that, when invoked, passes a stored Intent and
 * SplashScreenActivity to SplashScreenActivity.startHomeOrNotification. The splash screen can
 * therefore hold this navigation step and run it later.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

public final class ForwardIntent extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
	public final android.content.Intent intent;
	public final SplashScreenActivity activity;
	
	
	@Override
	public final Object invoke() {
		SplashScreenActivity.startHomeOrNotification(this.intent, this.activity);
		return kotlin.Unit.INSTANCE;
	}
	
	/**
	 * The arity of 0 given to the function-reference base matches invoke, which takes no
	 * arguments.
	 */
	public ForwardIntent(android.content.Intent intent, SplashScreenActivity activity) {
		super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "operation",
		      "onOpenHomeScreen$operation$22(Landroid/content/Intent;Lcom/ixrevio/doctorsapp/ui/auth/SplashScreenActivity;)V",
		      0);
		this.intent = intent;
		this.activity = activity;
	}
}
