/*
 * Groups the views of one doctor search row in typed final fields, so the list can set the name,
 * photo, online badge, rating, experience, location and specialties directly. Unlike the other
 * holders it does not implement ViewBinding. getRoot is an ordinary method with the same shape, so
 * code that expects a ViewBinding cannot take it. The constructor only stores each argument in its
 * field.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of item_view_search_doctor, one doctor row of the doctor search list.
 */
public final class ItemViewSearchDoctorBinding {
    public final MaterialCardView rootView;
    public final MaterialButton btnRating;
    /**
     * ivDocOnline and ivDocProfilePic are both CircleImageView, so swapping them at the
     * constructor call compiles.
     */
    public final CircleImageView ivDocOnline;
    public final CircleImageView ivDocProfilePic;
    public final LinearLayout llExperience;
    public final LinearLayout llLocation;
    public final LinearLayout llRating;
    public final Space spcExperience;
    public final Space spcLocation;
    public final AppCompatTextView tvDocName;
    public final AppCompatTextView tvExperience;
    public final AppCompatTextView tvLocation;
    public final AppCompatTextView tvReviews;
    public final MaterialTextView tvSpecialties;

    /**
     * The arguments are positional, and the runs of LinearLayout, Space and AppCompatTextView
     * share types. Passing two of them in the wrong order compiles but binds the wrong views.
     * Nothing here is null-checked.
     */
    public ItemViewSearchDoctorBinding(MaterialCardView rootView, MaterialButton btnRating, CircleImageView ivDocOnline, CircleImageView ivDocProfilePic, LinearLayout llExperience, LinearLayout llLocation, LinearLayout llRating, Space spcExperience, Space spcLocation, AppCompatTextView tvDocName, AppCompatTextView tvExperience, AppCompatTextView tvLocation, AppCompatTextView tvReviews, MaterialTextView tvSpecialties) {
        this.rootView = rootView;
        this.btnRating = btnRating;
        this.ivDocOnline = ivDocOnline;
        this.ivDocProfilePic = ivDocProfilePic;
        this.llExperience = llExperience;
        this.llLocation = llLocation;
        this.llRating = llRating;
        this.spcExperience = spcExperience;
        this.spcLocation = spcLocation;
        this.tvDocName = tvDocName;
        this.tvExperience = tvExperience;
        this.tvLocation = tvLocation;
        this.tvReviews = tvReviews;
        this.tvSpecialties = tvSpecialties;
    }

    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
