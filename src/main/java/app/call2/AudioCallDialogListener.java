/*
 * Handles the two buttons of the microphone permission dialog by kind. Kind 0 opens this app's
 * system details page so the user can grant the permission there. Any other value asks for
 * RECORD_AUDIO again.
 */
package app.call2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCallDialogListener implements DialogInterface.OnClickListener {

    public final AudioCallActivity activity;

    public final int kind;

    public AudioCallDialogListener(AudioCallActivity aca, int i) {
        this.kind = i;
        this.activity = aca;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            int i2 = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity, "this$0");
            // The answer comes back to the activity's onRequestPermissionsResult tagged with
            // request code 1384.
            ActivityCompat.requestPermissions(audioCallActivity, new String[]{"android.permission.RECORD_AUDIO"}, 1384);
        } else {
            int i3 = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity2, "this$0");
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package-scheme URI built from the app's own package name selects which app's
            // settings page opens.
            intent.setData(Uri.fromParts("package", audioCallActivity2.getPackageName(), (String) null));
            audioCallActivity2.startActivity(intent);
        }
    }
}
