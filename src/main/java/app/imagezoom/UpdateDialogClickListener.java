/*
 * Handles the two buttons of an app-update dialog: kind 0 opens the store listing, trying the
 * market scheme and then the web page, and any other kind records the current time under
 * ignore_update in the AuthPrefs preferences.
 */
package app.imagezoom;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public UpdateDialogClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                Intent data = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.clinicapp"));

                // If neither the market link nor the web link resolves to an app, the click does
                // nothing.
                if (data.resolveActivity(baseActivity.getPackageManager()) == null) {
                    data = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.clinicapp"));
                    if (data.resolveActivity(baseActivity.getPackageManager()) == null) {
                        return;
                    }
                }

                // Request code 600 marks this launch when its result returns to the activity.
                baseActivity.startActivityForResult(data, 600);
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("AuthPrefs", 0);
                // Mode 0 is MODE_PRIVATE; apply writes asynchronously, and the stored millisecond
                // timestamp replaces any earlier value.
                sharedPreferences.edit().putLong("ignore_update", currentTimeMillis).apply();
                return;
        }
    }
}
