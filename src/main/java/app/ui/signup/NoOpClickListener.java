/*
 * Click listener whose modes both leave the view unchanged; mode 0 is used for SpecialtyAdapter's
 * rows, and any other value falls to the second branch, which only reads DoctorDetailActivity's
 * constant.
 */
package app.ui.signup;

import android.view.View;

import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public final int type;

    // The clicks do nothing; only the owning classes are touched.
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int staticInit = SpecialtyAdapter.SpecialtyViewHolder.STATIC_INIT;
                return;
            }
            default: {
                int staticInit = DoctorDetailActivity.STATIC_INIT;
                return;
            }
        }
    }

    public NoOpClickListener(int type) {
        this.type = type;
    }
}
