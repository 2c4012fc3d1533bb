/*
 * Handles two in-call buttons by kind: 0 toggles the speakerphone and redraws its icon, and any
 * other value moves the activity into picture-in-picture mode.
 */
package app.call2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.RequestBuilder;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.binding.AudioCallScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCallControlListener implements View.OnClickListener {

    public final AudioCallActivity activity;

    public final int kind;

    public AudioCallControlListener(AudioCallActivity aca, int i) {
        this.kind = i;
        this.activity = aca;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            int requestCode = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity, "this$0");
            // Picture-in-picture needs API 24, so on older devices the click does nothing; from
            // API 26 the activity's own parameters are passed in.
            if (Build.VERSION.SDK_INT >= 24) {
                if (Build.VERSION.SDK_INT >= 26) {
                    audioCallActivity.enterPictureInPictureMode(audioCallActivity.buildPictureInPictureParams());
                } else {
                    audioCallActivity.enterPictureInPictureMode();
                }
            }

        } else {
            int requestCode2 = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity2, "this$0");
            // The flag is flipped inside the argument, so the engine and the icon both use the new
            // value: false becomes true, speakerphone turns on and ic_call_speaker is loaded.
            audioCallActivity2.getRtcEngine().setEnableSpeakerphone(audioCallActivity2.isSpeakerOn = !audioCallActivity2.isSpeakerOn);
            RequestBuilder<Drawable> requestBuilder = audioCallActivity2.getRequestManager().load(audioCallActivity2.isSpeakerOn ? R.drawable.ic_call_speaker : R.drawable.ic_call_speaker_off).circleCrop();
            AudioCallScreenBinding screen = audioCallActivity2.binding;
            if (screen == null) {
                // Reading the binding before it is set throws here with the name screen; the null
                // assignment below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                screen = null;
            }
            requestBuilder.into(screen.ivSpeaker);
        }
    }
}
