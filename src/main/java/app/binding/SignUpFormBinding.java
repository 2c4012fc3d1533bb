/*
 * Declares the views of a sign-up form as final fields. These are inputs for name, email, phone
 * with a country code picker, gender, password and its confirmation, the layouts wrapping email,
 * phone and gender, an add-picture image and label, and back, submit and contact controls. The
 * class has no variables or setters. SignUpFormBindingImpl supplies every view from its slot
 * array, and this constructor just stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class SignUpFormBinding extends ViewDataBinding {
public SignUpFormBinding(Object _bindingComponent, View _root, final MaterialButton submitButton, final CountryCodePicker countryCodePicker, final TextInputEditText genderEdit, final TextInputEditText confirmPasswordEdit, final TextInputEditText emailEdit, final TextInputEditText nameEdit, final TextInputEditText passwordEdit, final TextInputEditText phoneEdit, final AppCompatImageView addPictureImage, final AppCompatImageButton backArrowButton, final LinearLayout contactLayout, final TextInputLayout emailLayout, final TextInputLayout genderLayout, final TextInputLayout phoneLayout, final AppCompatTextView addPictureText) {
        // A local field count of 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.countryCodePicker = countryCodePicker;
        this.genderEdit = genderEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.addPictureImage = addPictureImage;
        this.backArrowButton = backArrowButton;
        this.contactLayout = contactLayout;
        this.emailLayout = emailLayout;
        this.genderLayout = genderLayout;
        this.phoneLayout = phoneLayout;
        this.addPictureText = addPictureText;
    }
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Filled from the view with id ccp; the phone number itself is in phoneEdit.
     */
    public final CountryCodePicker countryCodePicker;

    /**
     * Filled from the view with id edt_gender, which genderLayout wraps.
     */
    public final TextInputEditText genderEdit;

    public final TextInputEditText confirmPasswordEdit;

    public final TextInputEditText emailEdit;

    public final TextInputEditText nameEdit;

    public final TextInputEditText passwordEdit;

    public final TextInputEditText phoneEdit;

    /**
     * Filled from ivAddPicture; addPictureText below comes from tvAddPicture.
     */
    public final AppCompatImageView addPictureImage;

    /**
     * Filled from ivBackArrow, slot 1.
     */
    public final AppCompatImageButton backArrowButton;

    @NonNull
    public final LinearLayout contactLayout;

    /**
     * emailLayout, genderLayout and phoneLayout come from tilEmail, til_gender and til_phone.
     * Neither password layout has a field here.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout genderLayout;

    public final TextInputLayout phoneLayout;

    @NonNull
    public final AppCompatTextView addPictureText;

}
