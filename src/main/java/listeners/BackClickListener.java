package listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

/**
 * Click listener shared by the call screens. Kind 2 shows or hides the call's bottom sheet (the
 * target is its BottomSheetBehavior); kind 11 mutes or unmutes the microphone of an
 * AudioCallActivity target.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind == 2) {
            BottomSheetBehavior sheet = (BottomSheetBehavior) this.target;
            // A hidden sheet comes back collapsed; any other state hides it.
            sheet.setState(sheet.getState() == BottomSheetBehavior.STATE_HIDDEN ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        AudioCallActivity activity = (AudioCallActivity) this.target;
        activity.setMuted(!activity.isMuted());
        activity.getRtcEngine().muteLocalAudioStream(activity.isMuted());
        activity.binding.ivMute.setImageResource(activity.isMuted() ? R.drawable.ic_call_mic_mute : R.drawable.ic_call_mic);
    }
}
