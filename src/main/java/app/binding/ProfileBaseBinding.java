package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the doctor profile binding (activity_view_profile): the views the screen reaches and the
 * bound profile. q_2 is the root view. The fields are named for the screen's listeners: shareButton
 * (tv_view_more) opens the wallet history, editButton (iv_share) shares the profile, optionsButton
 * (change_profile) opens the picture menu and profileImageEdit (change_pic) uploads the picked one.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public static int J = ViewDataBinding.getBuildSdkInt();
    public final View q_2;
    public final MaterialToolbar toolbar;
    public final MaterialButton deleteButton;
    public final MaterialCheckBox visibilitySwitch;
    public final MaterialButton profileImageEdit;
    public final MaterialButton optionsButton;
    public final AppCompatImageView editButton;
    public final CircleImageView profileImage;
    public final MaterialTextView amountText;
    public final MaterialCardView shareButton;
    public ProfileResponseDataNew profile;

    public ProfileBaseBinding(DataBindingComponent bindingComponent, View root, MaterialToolbar toolbar, MaterialButton deleteButton, MaterialCheckBox visibilitySwitch, MaterialButton profileImageEdit, MaterialButton optionsButton, AppCompatImageView editButton, CircleImageView profileImage, MaterialTextView amountText, MaterialCardView shareButton) {
        super(bindingComponent, root, 0);
        this.q_2 = root;
        this.toolbar = toolbar;
        this.deleteButton = deleteButton;
        this.visibilitySwitch = visibilitySwitch;
        this.profileImageEdit = profileImageEdit;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.profileImage = profileImage;
        this.amountText = amountText;
        this.optionsButton = optionsButton;
    }

    public abstract void setProfile(ProfileResponseDataNew profile);
}
