/*
 * Click handler for the call screen, with its behaviour picked by the action code given at
 * construction: 0 ends or leaves the call, and any other value toggles the local microphone. How a
 * call ends depends on the activity's callState and call flags. Before the receiver accepts, the
 * screen just closes. Old or follow-up calls go to finishCall. Otherwise the session is saved
 * through AuthViewModel, and the LiveData result is passed to EndCallResponseHandler. The mute
 * branch keeps the activity's isAudioMuted flag, the RTC engine and the mic icon in step.
 */
package app.call.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.auth2.AuthViewModel;

import app.binding.CallActivityBinding;

import app.common.UtilsKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CallAcceptMuteClickListener implements View.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallAcceptMuteClickListener(final IxrevioCallActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final IxrevioCallActivity activity = this.activity;
        switch (action) {
            case 0: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any state other than AcceptedByReceiver means no session was accepted, so the
                // activity closes with result code 0 (RESULT_CANCELED) and nothing is saved.
                if (!Intrinsics.areEqual(activity.callState, IxrevioCallActivity.CallState.AcceptedByReceiver.INSTANCE)) {
                    activity.setResult(0);
                    activity.finish();
                } else if (Intrinsics.areEqual(activity.isOldCall, "1") || Intrinsics.areEqual(activity.isFollowUpCall, "1")) {
                    activity.finishCall();
                } else {
                    activity.showProgress();
                    String str = activity.sessionId;
                    // The saved session runs from callStartTime to the current time, and both ends
                    // are formatted by UtilsKt.formatTimestamp before sending.
                    String formatTimestamp = UtilsKt.formatTimestamp(activity.callStartTime);
                    String formatTimestamp2 = UtilsKt.formatTimestamp(System.currentTimeMillis());
                    ProfileResponseDataNew profile = (ProfileResponseDataNew) activity.getApp().getProfileData().getValue();
                    String num = profile == null ? null : Integer.valueOf(profile.getId()).toString();
                    // If no profile is loaded yet, "0" is sent as the user id instead of null.
                    String safeNum = num == null ? "0" : num;
                    LiveData SaveSession = AuthViewModel.saveSession(str, formatTimestamp, formatTimestamp2, safeNum, "1");
                    IxrevioCallActivity.EndCallResponseHandler endCallResponseHandler = new IxrevioCallActivity.EndCallResponseHandler(activity);
                    // The activity is the lifecycle owner, so EndCallResponseHandler only receives
                    // the result while the activity is active.
                    SaveSession.observe(activity, new IxrevioCallActivity.FunctionObserver(endCallResponseHandler));
                }
                return;
            }

            default: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The flag is flipped first so the engine call and the icon choice below both read
                // the new state. For example, false becomes true, which mutes the stream and shows
                // ic_call_mic_mute.
                activity.isAudioMuted = !activity.isAudioMuted;
                activity.getRtcEngine().muteLocalAudioStream(activity.isAudioMuted);

                CallActivityBinding screen = activity.screen;
                if (screen != null) {
                    Drawable iconRes;
                    if (activity.isAudioMuted) {
                        iconRes = ContextCompat.getDrawable(activity, R.drawable.ic_call_mic_mute);
                    } else {
                        iconRes = ContextCompat.getDrawable(activity, R.drawable.ic_call_mic);
                    }
                    screen.micButton.setIcon(iconRes);
                } else {
                    // A null binding means screen was never set. This call throws, so the throw
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                return;
            }
        }
    }
}
