/*
 * Retrofit callback for a profile request. On success it publishes the profile and hands it on; on
 * every other outcome it turns the result into a user-visible notification. A profile reaches the
 * app's profile holder and onProfileLoaded only when the HTTP call succeeds and the status field
 * in the body is 200. Otherwise a notification titled with the app name is raised through
 * FcmNotificationManager, which also supplies the strings because it is a Context. A body status
 * of 401 selects the session-expired text. Any other status, an unsuccessful HTTP response or a
 * transport failure selects the generic error text.
 */
package app.fcm;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.fcm.FcmNotificationManager;

import com.ixrevio.doctorsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the manager for strings and notifications, the app for the shared profile holder, and the
 * continuation to run with the loaded profile.
 */
public final class ProfileCallback implements Callback<ProfileResponse> {
  public final App app;
  public final FcmNotificationManager notificationManager;
  public final Function1<ProfileResponseDataNew, Unit> onProfileLoaded;

  public ProfileCallback(FcmNotificationManager notificationManager,
      App app,
      Function1<ProfileResponseDataNew, Unit> onProfileLoaded) {
    this.notificationManager = notificationManager;
    this.app = app;
    this.onProfileLoaded = onProfileLoaded;
  }

  @Override
  public final void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
    String message;
    String title;
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    AppLogger.logger.debug("checkInitializeMe: onResponse()");
    // Both branches are needed: isSuccessful checks only the HTTP code, while the application
    // status checked below comes from the body.
    if (response.isSuccessful()) {
      ProfileResponse body = response.body();
      // A null body is replaced with a default ProfileResponse so that the status read cannot
      // throw, and its status then picks the branch.
      if (body == null) {
        body = new ProfileResponse();
      }
      int status = body.getStatus();
      // The profile is stored in the app's holder before onProfileLoaded runs, so the continuation
      // sees the same value already published. The early return means no notification is shown on
      // success.
      if (status == 200) {
        ProfileResponseDataNew data = body.getProfileData();
        this.app.getProfileData().setValue(data);
        this.onProfileLoaded.invoke(data);
        return;
      } else if (status == 401) {
        title = this.notificationManager.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        message = this.notificationManager.getString(
            com.ixrevio.doctorsapp.R.string.msg_notification_error_session_expired);
      } else {
        title = this.notificationManager.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        message = this.notificationManager.getString(
            com.ixrevio.doctorsapp.R.string.msg_notification_error);
      }
    } else {
      title = this.notificationManager.getString(R.string.app_name);
      Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
      message = this.notificationManager.getString(
          com.ixrevio.doctorsapp.R.string.msg_notification_error);
    }
    // Each branch that reaches here has assigned message, and the check fails fast if getString
    // returned null.
    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
    FcmNotificationManager.showNotification(this.notificationManager, title, message);
  }

  /**
   * Transport-level failures, with no response at all, log the throwable's message and stack trace
   * and then show the same generic error notification as a failed HTTP status.
   */
  @Override
  public final void onFailure(Call<ProfileResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    AppLogger.logger.debug(
        new StringBuilder("checkInitializeMe: onFailure(): ").append(t.getMessage()).toString());
    t.printStackTrace();
    String title = this.notificationManager.getString(R.string.app_name);
    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
    String message = this.notificationManager.getString(
        com.ixrevio.doctorsapp.R.string.msg_notification_error);
    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
    FcmNotificationManager.showNotification(this.notificationManager, title, message);
  }
}
