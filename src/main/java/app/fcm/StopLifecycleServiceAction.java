/*
 * Zero-argument action that stops AppLifeCycleService, using the notification manager it holds as
 * the Context.
 */
package app.fcm;

import android.content.Context;
import android.content.Intent;

import com.ixrevio.doctorsapp.AppLifeCycleService;
import com.ixrevio.doctorsapp.fcm.FcmNotificationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops {@link AppLifeCycleService}.
 */
public final class StopLifecycleServiceAction extends Lambda<Unit> implements Function0<Unit> {
  public final FcmNotificationManager manager;

  public StopLifecycleServiceAction(FcmNotificationManager manager) {
    super(0);
    this.manager = manager;
  }

  @Override
  public final Unit invoke() {
    // FcmNotificationManager is a Context, so it can both build the explicit Intent and issue
    // stopService. Stopping a service that isn't running does nothing.
    Context context = this.manager;
    context.stopService(new Intent(context, AppLifeCycleService.class));
    return Unit.INSTANCE;
  }
}
