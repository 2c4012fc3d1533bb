/*
 * Drives a profile-editing screen. onCreate inflates the layout once, checks that every required
 * view is present, wires the click listeners and fills the form each time the app's shared profile
 * data emits a value. Picked images and uploaded documents come back through onImageSelected and
 * onUploadFinished. Each result carries a singleton target marker that says which field it belongs
 * to. A picked profile image is shown cropped to a circle and kept in profileUri. Certificate
 * files fill two slots in order via showPickedFile, with Uri.EMPTY marking a free slot. The
 * EditProfileViewModel is resolved lazily from this activity's store, factory and creation extras.
 */
package com.ixrevio.doctorsapp.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.util.dobEditText.DobEditText;

import app.imagezoom.BaseActivity;
import app.binding.EditProfileScreen;
import listeners.PopupMenuClickListener;
import app.profile.EditProfileNavigationClickListener;
import app.profile.EditProfileSubmitClickListener;
import app.profile.EditProfileToolbarClickListener;
import app.profile.EditProfileViewModel;

import kotlin.Unit;

import files.FileUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class EditProfileActivity extends BaseActivity {

    /**
     * Code given to the listeners of the profile image and the back arrow; other controls reuse
     * the same listener classes with codes 1 to 3.
     */
    public static final int INITIAL_CODE = 0;
    /**
     * ViewModelLazy creates the EditProfileViewModel on first access and returns that same
     * instance afterwards; at that moment the three providers hand it this activity's store,
     * default factory and default creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditProfileViewModel.class),
    new ViewModelStoreProvider(this),
    new DefaultFactoryProvider(this),
    new CreationExtrasProvider(this));
    /**
     * Null until onCreate inflates the layout; every method that touches a view reads it through
     * this field, so it must be set first.
     */
    public EditProfileScreen binding;
    /**
     * Starts as Uri.EMPTY and takes the Uri of a picked profile image in onImageSelected.
     */
    public Uri profileUri = Uri.EMPTY;

    /**
     * Uri.EMPTY means the certificate slot is free; showPickedFile fills slot 1 first and only
     * then slot 2.
     */
    public Uri extraCert1Uri = Uri.EMPTY;
    public Uri extraCert2Uri = Uri.EMPTY;

    /**
     * Markers that tell onImageSelected which field a picked image belongs to; each subclass keeps
     * one INSTANCE, and its equals matches any object of the same subclass, not only that
     * instance.
     */
    public abstract static class ImageTarget {
        public static final class ProfileImage extends ImageTarget {
            public static final ProfileImage INSTANCE = new ProfileImage();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                return o instanceof ProfileImage;
            }

            /**
             * A fixed hash keeps hashCode consistent with the type-only equals.
             */
            @Override
            public final int hashCode() { return -397350074; }

            @Override
            public final String toString() { return "Profile"; }
        }
        public static final class ExtraCertImage extends ImageTarget {
            public static final ExtraCertImage INSTANCE = new ExtraCertImage();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                return o instanceof ExtraCertImage;
            }

            @Override
            public final int hashCode() { return 1150253233; }

            @Override
            public final String toString() { return "ExtraCert"; }
        }
    }
    /**
     * Marker for the field an uploaded document belongs to, checked in onUploadFinished; as with
     * ImageTarget, equality depends only on the subclass.
     */
    public abstract static class DocumentTarget {
        public static final class ExtraCertDocument extends DocumentTarget {
            public static final ExtraCertDocument INSTANCE = new ExtraCertDocument();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                return o instanceof ExtraCertDocument;
            }

            @Override
            public final int hashCode() { return 1875453399; }

            @Override
            public final String toString() { return "ExtraCert"; }
        }
    }

    /**
     * Synchronized on the activity, so two results never run through here at the same time. An
     * image for the profile marker replaces profileUri and is shown circle-cropped, with a
     * placeholder while it loads. An image for the certificate marker goes into the next free
     * certificate slot. Any other target changes no field.
     */
    @Override
    public final synchronized void onImageSelected(Uri uri, Object target) {
        if (Intrinsics.areEqual(target, ImageTarget.ProfileImage.INSTANCE)) {
            profileUri = uri;
            Glide.with(this)
                    .load(uri)
                    .circleCrop()
                    .placeholder(R.drawable.ic_person_placeholder)
                    .into(binding.ivUpdateProfile);
        } else if (Intrinsics.areEqual(target, ImageTarget.ExtraCertImage.INSTANCE)) {
            showPickedFile(uri);
        }
        // Cleared on every call, whichever branch ran, including when the target matched neither
        // marker.
        pendingImageTarget = null;
    }

    /**
     * Only a result tagged with the certificate document marker is shown: filePath is wrapped as a
     * file Uri and placed in the next free certificate slot. Any other tag only clears the pending
     * marker.
     */
    @Override
    public final synchronized void onUploadFinished(Object object, String filePath, String fileName) {
        if (Intrinsics.areEqual(object, DocumentTarget.ExtraCertDocument.INSTANCE)) {
            Uri fileUri = Uri.fromFile(new File(filePath));
            showPickedFile(fileUri);
        }
        pendingDocumentTarget = null;
    }

    /**
     * Opens the select_file_menu popup anchored on the tapped view; its listener gets code 10,
     * this activity and the certificate image marker as its tag.
     */
    public final void showFileMenu (View view) {
        Object tag = ImageTarget.ExtraCertImage.INSTANCE;

        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.select_file_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenuClickListener(10, this, tag));

        popup.show();
    }
    /**
     * Fills slot 1 while extraCert1Uri is still Uri.EMPTY and reveals the second slot's container;
     * otherwise it writes slot 2. So with picks A, B and C, slot 1 keeps A and slot 2 ends with C,
     * because C overwrites B. Either way the field shows the file's name and the slot's upload
     * icon becomes a close cross.
     */
    public final void showPickedFile(Uri uri) {
        if (Intrinsics.areEqual(extraCert1Uri, Uri.EMPTY)) {
            extraCert1Uri = uri;
            binding.edtExtraCert1.setText(FileUtils.getFileFromUri(uri).getName());
            binding.clExtraCert2.setVisibility(View.VISIBLE);
            getRequestManager().load(R.drawable.ic_close_cross).into(binding.ivUploadExtraCert1);
        } else {
            extraCert2Uri = uri;
            binding.edtExtraCert2.setText(FileUtils.getFileFromUri(uri).getName());
            getRequestManager().load(R.drawable.ic_close_cross).into(binding.ivUploadExtraCert2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is inflated only once; every required view must be present in the layout
        if (binding == null) {
            // Inflated without attaching to a parent, because setContentView attaches the root
            // afterwards.
            View view = getLayoutInflater().inflate(R.layout.activity_edit_profile, null, false);
            MaterialButton btnSubmit = requireView(view, R.id.btn_submit);
            CountryCodePicker ccp = requireView(view, R.id.ccp);
            ConstraintLayout clExtraCert2 = requireView(view, R.id.cl_extra_cert_2);
            TextInputEditText edtAddress = requireView(view, R.id.edt_address);
            DobEditText edtCareerStartDate = requireView(view, R.id.edt_career_start_date);
            TextInputEditText edtCity = requireView(view, R.id.edt_city);
            TextInputEditText edtCurrentAffiliatedHospitals = requireView(view, R.id.edt_current_affiliated_hospitals);
            TextInputEditText edtEmail = requireView(view, R.id.edt_email);
            TextInputEditText edtExperienceSummary = requireView(view, R.id.edt_experience_summary);
            TextInputEditText edtExtraCert1 = requireView(view, R.id.edt_extra_cert_1);
            TextInputEditText edtExtraCert2 = requireView(view, R.id.edt_extra_cert_2);
            TextInputEditText edtId = requireView(view, R.id.edt_id);
            TextInputEditText edtLicensingNumber = requireView(view, R.id.edt_licensing_number);
            TextInputEditText edtName = requireView(view, R.id.edt_name);
            TextInputEditText edtPhoneNumber = requireView(view, R.id.edt_phone_number);
            AppCompatImageButton ivBackArrow = requireView(view, R.id.ivBackArrow);
            AppCompatImageView ivUpdateProfile = requireView(view, R.id.iv_update_profile);
            AppCompatImageView ivUploadExtraCert1 = requireView(view, R.id.iv_upload_extra_cert_1);
            AppCompatImageView ivUploadExtraCert2 = requireView(view, R.id.iv_upload_extra_cert_2);
            TextInputLayout tilExtraCert1 = requireView(view, R.id.til_extra_cert_1);
            TextInputLayout tilExtraCert2 = requireView(view, R.id.til_extra_cert_2);
            // These two views are only checked for presence and are not kept in the binding.
            requireView(view, R.id.til_phone);
            requireView(view, R.id.tvAddPicture);
            MaterialTextView tvEditEmail = requireView(view, R.id.tv_edit_email);
            MaterialTextView tvEditPhoneNumber = requireView(view, R.id.tv_edit_phone_number);
            // The root is cast to ScrollView, so the layout's top-level element must be one, or a
            // ClassCastException is thrown.
            binding = new EditProfileScreen((ScrollView) view, btnSubmit, ccp,
                    clExtraCert2, edtAddress, edtCareerStartDate, edtCity, edtCurrentAffiliatedHospitals,
                    edtEmail, edtExperienceSummary, edtExtraCert1, edtExtraCert2, edtId,
                    edtLicensingNumber, edtName, edtPhoneNumber, ivBackArrow, ivUpdateProfile,
                    ivUploadExtraCert1, ivUploadExtraCert2, tilExtraCert1, tilExtraCert2, tvEditEmail,
                    tvEditPhoneNumber);
        }
        // Runs on every onCreate, using either the binding just built or the one kept from before.
        setContentView(binding.rootView);

        // The profile image and the submit button share one listener class, told apart by codes 0
        // and 1; the certificate upload icons use the same class with codes 2 and 3.
        binding.ivUpdateProfile.setOnClickListener(new EditProfileSubmitClickListener(this, INITIAL_CODE));

        binding.ivBackArrow.setOnClickListener(new EditProfileToolbarClickListener(this, INITIAL_CODE));

        binding.btnSubmit.setOnClickListener(new EditProfileSubmitClickListener(this, 1));
        // Observed with this activity as the lifecycle owner; every emitted profile overwrites all
        // form fields, including text the user has already changed.
        getApp().profileData.observe(this, new FunctionObserver(
            value -> {
                // Each emitted value must be a ProfileResponseDataNew, or this cast throws
                // ClassCastException.
                ProfileResponseDataNew profile = (ProfileResponseDataNew) value;
                Glide.with(this)
                        .load(profile.getProfileImage())
                        .circleCrop()
                        .placeholder(R.drawable.ic_person_placeholder)
                        .into(binding.ivUpdateProfile);
                binding.edtName.setText(profile.getName());

                binding.edtEmail.setText(profile.getEmail());

                // The text returned by StringsKt.replace must be a plain integer. Integer.parseInt throws
                // NumberFormatException on anything else, including an empty string.
                int countryCode = Integer.parseInt(StringsKt.replace(profile.getDialCode(), "+", "", false));
                // For example, a dial code of "+44" is stripped to "44" and parsed to 44, and the
                // picker then selects the country for that code.
                binding.ccp.setCountryForPhoneCode(countryCode);
                binding.edtPhoneNumber.setText(profile.getPhoneNumber());

                binding.edtAddress.setText(profile.getAddress());
                binding.edtCity.setText(profile.getCity());
                binding.edtCareerStartDate.setText(profile.getCareerStart());
                binding.edtLicensingNumber.setText(profile.getCouncilNumber());
                binding.edtCurrentAffiliatedHospitals.setText(profile.getHospitals());
                binding.edtExperienceSummary.setText(profile.getAbout());
                binding.edtId.setText(profile.getDoctorId());

                // The wrapped lambda returns Unit.INSTANCE as its Kotlin-style result.
                return Unit.INSTANCE;
            }
        ));
        // Each certificate slot gets three handlers: its text input layout, its text field and its
        // upload icon. They use the navigation, toolbar and submit listener classes, with codes 1,
        // 1, 2 for slot 1 and 2, 2, 3 for slot 2.
        binding.tilExtraCert1.setOnClickListener(new EditProfileNavigationClickListener(this, 1));

        binding.edtExtraCert1.setOnClickListener(new EditProfileToolbarClickListener(this, 1));

        binding.ivUploadExtraCert1.setOnClickListener(new EditProfileSubmitClickListener(this, 2));

        binding.tilExtraCert2.setOnClickListener(new EditProfileNavigationClickListener(this, 2));

        binding.edtExtraCert2.setOnClickListener(new EditProfileToolbarClickListener(this, 2));

        binding.ivUploadExtraCert2.setOnClickListener(new EditProfileSubmitClickListener(this, 3));

        // Navigation listener codes 3 and 0 serve the phone number and email edit links; codes 1
        // and 2 went to the certificate layouts above.
        binding.tvEditPhoneNumber.setOnClickListener(new EditProfileNavigationClickListener(this, 3));

        binding.tvEditEmail.setOnClickListener(new EditProfileNavigationClickListener(this, 0));
    }

    // Looks up a required child view, failing with its resource name when it is absent
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // findChildViewById searches the root's descendants. Because the cast is unchecked, a view
        // of the wrong type fails with ClassCastException where the caller assigns it, not here.
        T found = (T) ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name, so the message names the
            // exact layout ID.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
