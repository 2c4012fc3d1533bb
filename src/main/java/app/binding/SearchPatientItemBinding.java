/*
 * Holds the avatar, verified icon and name text of a patient search row together with the
 * SearchPatientItem it shows. Subclasses pass in the views and implement setSearchItem.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SearchPatientItemBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final CircleImageView avatarImage;

    public final AppCompatImageView verifiedIcon;

    public final MaterialTextView nameText;

    /** The currently bound search patient entity. */
    public SearchPatientItem searchItem;

    public SearchPatientItemBinding(Object componentRef,
            View root,
            CircleImageView avatarImage,
            AppCompatImageView verifiedIcon,
            MaterialTextView nameText) {
        // 0 tells ViewDataBinding that no observable fields are watched.
        super(componentRef, root, 0);
        this.avatarImage = avatarImage;
        this.verifiedIcon = verifiedIcon;
        this.nameText = nameText;
    }

    /**
     * Replaces the bound search patient.
     */
    public abstract void setSearchItem(SearchPatientItem newItem);
}
