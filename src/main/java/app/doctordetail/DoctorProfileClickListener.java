/*
 * Click listener for the doctor profile screen that opens another activity for one doctor. Which
 * activity opens is fixed by an action code given at construction.
 */
package app.doctordetail;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.common.UtilsKt;

public final class DoctorProfileClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch in onClick; every other value, negative ones included, takes the
     * image zoom path.
     */
    public final int action;
    public final DoctorDetailActivity activity;
    public final DoctorDetailData doctor;

    // Action 0 opens the doctor's articles; any other action zooms the profile image.
    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0 -> {
                Intent intent = new Intent(this.activity, DoctorArticlesActivity.class);
                intent.putExtra("name", this.doctor.getName());
                // The id is sent as its string form, via String.valueOf, under the "id" key.
                intent.putExtra("id", String.valueOf(this.doctor.getId()));
                intent.putExtra("profile", this.doctor.getProfileImage());
                this.activity.startActivity(intent);
            }

            default -> {
                Intent intent = new Intent(this.activity, ImageZoomActivity.class);
                // Unlike the articles branch, the profile image goes through stringOrEmpty before
                // being put in the "url" extra.
                intent.putExtra("url", UtilsKt.stringOrEmpty(this.doctor.getProfileImage()));
                this.activity.startActivity(intent);
            }
        }

    }

    public DoctorProfileClickListener(DoctorDetailActivity activity, DoctorDetailData doctor, int action) {
        this.action = action;
        this.activity = activity;
        this.doctor = doctor;
    }
}
