/*
 * Abstract binding for a doctor detail item. It holds the profile image and specialties views
 * passed in by a subclass and keeps the current DoctorDetail in mDoctorDetail. setDoctorDetail is
 * left to the subclass, which stores the value and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorDetailBinding extends ViewDataBinding {

    public static final int NONE;
    public DoctorDetail mDoctorDetail;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final MaterialTextView specialtiesView;

    static {
        NONE = 0;
    }

    public DoctorDetailBinding(Object iBindingComponent,
            View iRoot,
            CircleImageView iFieldProfileImage,
            MaterialTextView iFieldSpecialtiesView) {
        // Passes zero observed local fields, so no field of DoctorDetail is watched for changes;
        // only setDoctorDetail triggers an update.
        super(iBindingComponent, iRoot, 0);
        this.profileImage = iFieldProfileImage;
        this.specialtiesView = iFieldSpecialtiesView;
    }

    public abstract void setDoctorDetail(@Nullable DoctorDetail doctorDetail);
}
