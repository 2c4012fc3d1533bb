/*
 * Zero-argument action that restarts invitation listening. It first swaps the app's pending logout
 * callback for ClearInvitationCallback. It then calls listenForInvitation with an
 * InvitationRestartCallback bound to the service, and that callback resets the service's
 * restart-in-progress flag when the app reports a result.
 */
package app.fcm;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.fcm.AppFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

/**
 * Replaces the app's pending callback with a no-op and starts listening for invitations again.
 */
public final class RestartInvitationAction extends Lambda<Unit> implements Function0<Unit> {
  public final App app;
  public final AppFirebaseMessagingService service;

  public RestartInvitationAction(App app, AppFirebaseMessagingService service) {
    super(0);
    this.app = app;
    this.service = service;
  }

  @Override
  public final Unit invoke() {
    // The swap happens before listening resumes, so the new listen starts with the placeholder
    // callback already in place.
    app.setPendingLogoutCallback(ClearInvitationCallback.INSTANCE);
    AppLogger.LogWriter log = AppLogger.logger;
    log.info("FCM_Restart: Remove Invitation Callback Success.");
    int requestCode = AppFirebaseMessagingService.DEFAULT_REQUEST_CODE;
    service.getClass();
    log.info("FCM_Restart: Listen for Invitation.");
    app.listenForInvitation(new InvitationRestartCallback(service));
    return Unit.INSTANCE;
  }
}
