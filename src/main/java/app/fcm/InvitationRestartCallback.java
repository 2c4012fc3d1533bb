/*
 * Two-argument callback that takes an error code and an error message once an invitation listen
 * request reports back. It clears the service's restart-in-progress flag, then only logs the
 * outcome.
 */
package app.fcm;

import com.ixrevio.doctorsapp.fcm.AppFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

public final class InvitationRestartCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
  public final AppFirebaseMessagingService service;

  public InvitationRestartCallback(AppFirebaseMessagingService service) {
    super(2);
    this.service = service;
  }

  @Override
  public final Unit invoke(Integer errorCode, String error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // The flag is cleared before anything is logged, so it drops whichever code arrives.
    service.setRestartInProgress(false);
    AppLogger.logger.info("FCM_Restart: Listen for Invitation Success.");
    // Unboxing a null errorCode throws NullPointerException. The value -1 takes the branch that
    // logs the code and message, and any other value logs the online state.
    if (errorCode != -1) {
      AppLogger.logger.info("FCM_Restart: Doctor online");
    } else {
      AppLogger.logger.info(
          "FCM_Restart: errorCode-" + errorCode + ", error-" + error);
          AppLogger.logger.info(errorCode + " | " + error);
    }
    return Unit.INSTANCE;
  }
}
