/*
 * Handles two taps on the profile view screen. Action 0 opens the wallet history. Any other code
 * shares the doctor's profile: it asks Firebase Dynamic Links for a short link, which
 * DynamicLinkBuilder builds from a link carrying the doctor id as the doctorId query parameter,
 * together with the name and image. ShareLinkCallback and ErrorToastCallback receive the outcome.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;
import com.ixrevio.doctorsapp.ui.profile.ShareLinkCallback;
import com.ixrevio.doctorsapp.ui.profile.ErrorToastCallback;
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity;

import app.common.DynamicLinkBuilder;
import app.common.UtilsKt;

public final class ViewProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ViewProfileActivity activity;

    public ViewProfileClickListener(ViewProfileActivity viewProfileActivity, int i) {
        this.action = i;
        this.activity = viewProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewProfileActivity activity = this.activity;
        // 0 opens the wallet history, other values build a share link for the profile
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(activity, WalletHistoryActivity.class));
                return;
            default: {
                ProfileResponseDataNew profile = (ProfileResponseDataNew) activity.getApp().profileData.getValue();
                // With no profile loaded in the app-wide LiveData the tap does nothing and no
                // progress is shown.
                if (profile != null) {
                    UtilsKt.showActivityProgress(activity);
                    ShareLinkCallback onSuccess = new ShareLinkCallback(activity);
                    ErrorToastCallback onError = new ErrorToastCallback(activity);
                    Uri uri = Uri.parse("https://www.clinic.example/en/").buildUpon()
                            .appendQueryParameter("doctorId", String.valueOf(profile.getId())).build();
                    // Objects.toString turns a null name or image into an empty string before
                    // either reaches the builder.
                    String name = java.util.Objects.toString(profile.getName(), "");
                    String image = java.util.Objects.toString(profile.getProfileImage(), "");
                    // The title uses the same null-safe name, so a missing name gives an empty
                    // title.
                    String title = name;
                    com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.shortLinkAsync(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance(), new DynamicLinkBuilder(activity, uri, name, image, title, onSuccess, onError, true));
                }
                return;
            }
        }
    }
}
