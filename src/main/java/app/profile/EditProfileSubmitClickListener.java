/*
 * Handles the taps on the edit-profile form, chosen by action code: an image-source popup for the
 * profile picture, validation and submission of the whole form, or removal of an attached extra
 * certificate. Submission reads each field from the activity's binding and stops at the first
 * failed check with a toast. It then shows progress and builds an UpdateProfileCall from the
 * trimmed fields, the image file and the non-empty certificate URIs. The result LiveData goes to
 * ProfileSaveResponseHandler, and Uri.EMPTY marks an empty certificate slot throughout.
 */
package app.profile;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.RequestBuilder;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;
import com.ixrevio.doctorsapp.ui.profile.FunctionObserver;

import app.binding.EditProfileScreen;
import app.common.UtilsKt;
import listeners.PopupMenuClickListener;
import kotlin.collections.CollectionsKt;
import files.FileUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class EditProfileSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileSubmitClickListener(EditProfileActivity editProfileActivity, int i) {
        this.action = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        // Resource that Glide loads back into a certificate slot's icon after that slot is
        // cleared.
        Integer uploadIcon = R.drawable.ic_file_upload;
        EditProfileActivity activity = this.activity;
        // Stays null unless a profile image URI was chosen, and is passed as it is to the update
        // call.
        File file = null;
        // 0 picks the profile image, 1 validates and submits the form,
        // 2 and other values clear the first or second extra certificate (or pick one if empty)
        switch (this.action) {
            case 0: {
                // This target is handed to the menu's item listener together with the activity.
                EditProfileActivity.ImageTarget.ProfileImage target = EditProfileActivity.ImageTarget.ProfileImage.INSTANCE;
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(11, activity, target));
                popupMenu.show();
                return;
            }
            case 1: {
                // Each field read checks the binding again, and a null binding throws rather than
                // skipping validation.
                EditProfileScreen binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Trimmed before the checks, so "  A " becomes "A" (length 1) and fails the
                // two-character minimum.
                String name = StringsKt.trim(String.valueOf(binding.edtName.getText())).toString();
                if (StringsKt.isBlank(name) || name.length() < 2) {
                    UtilsKt.showActivityToast(activity, activity.getString(R.string.name_error_min_limit));
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Address and city only need to be non-blank after trimming, and have no length
                // limit.
                String address = StringsKt.trim(String.valueOf(binding.edtAddress.getText())).toString();
                if (StringsKt.isBlank(address)) {
                    UtilsKt.showActivityToast(activity, activity.getString(R.string.no_address_added));
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                String city = StringsKt.trim(String.valueOf(binding.edtCity.getText())).toString();
                if (StringsKt.isBlank(city)) {
                    UtilsKt.showActivityToast(activity, activity.getString(R.string.error_city_required));
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Checked after trimming, so a value of spaces only becomes "" and is caught here.
                String careerStartDate = StringsKt.trim(String.valueOf(binding.edtCareerStartDate.getText())).toString();
                if (careerStartDate.length() == 0) {
                    UtilsKt.showActivityToast(activity, "Please enter career start date");
                    return;
                }
                Date date;
                try {
                    // Parsed in UTC with the pattern yyyy-MM-dd, and any exception from parsing is
                    // reported as an invalid date.
                    date = UtilsKt.parseDate(careerStartDate, "yyyy-MM-dd", TimeZone.getTimeZone("UTC"));
                } catch (Exception e) {
                    UtilsKt.showActivityToast(activity, "Please enter valid date");
                    return;
                }
                // the parsed date must format back to exactly the entered text
                if (!Intrinsics.areEqual(UtilsKt.formatDate(date, "yyyy-MM-dd", TimeZone.getTimeZone("UTC")), careerStartDate)) {
                    // If parsing accepts "2020-1-5", it formats back as "2020-01-05", which
                    // differs from the input, so it is rejected here.
                    UtilsKt.showActivityToast(activity, "Please enter valid date");
                    return;
                }
                // The entered day counts as its 00:00 UTC instant, and it is rejected when that
                // instant is not before the current time, so any later day always fails.
                if (date.getTime() >= System.currentTimeMillis()) {
                    UtilsKt.showActivityToast(activity, "You can not enter future date as Career Start Date.");
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Hospitals must be non-blank, but the experience summary below is not checked and
                // may be empty.
                String hospitals = StringsKt.trim(String.valueOf(binding.edtCurrentAffiliatedHospitals.getText())).toString();
                if (StringsKt.isBlank(hospitals)) {
                    UtilsKt.showActivityToast(activity, activity.getString(R.string.error_current_affiliated_hospitals_required));
                    return;
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                String experienceSummary = StringsKt.trim(String.valueOf(binding.edtExperienceSummary.getText())).toString();
                // Progress is shown only after every check passes, and ProfileSaveResponseHandler
                // dismisses it when a result arrives.
                UtilsKt.showActivityProgress(activity);
                EditProfileViewModel viewModel = (EditProfileViewModel) activity.viewModel.getValue();
                Uri uri = activity.profileUri;
                // Both null and Uri.EMPTY mean no new profile image, which leaves file null.
                if (uri != null && !Intrinsics.areEqual(uri, Uri.EMPTY)) {
                    file = FileUtils.fromUri(activity.profileUri);
                }
                // Both slots are listed in order, certificate 1 first and then certificate 2.
                Iterable certificateUris = (Iterable) CollectionsKt.listOf(new Uri[]{activity.extraCert1Uri, activity.extraCert2Uri});
                ArrayList<Object> certificates = new ArrayList<>();
                for (Object item : certificateUris) {
                    // Only Uri.EMPTY entries are dropped and the order is kept, so with only slot
                    // 2 filled the list holds that single entry.
                    if (!Intrinsics.areEqual((Uri) item, Uri.EMPTY)) {
                        certificates.add(item);
                    }
                }
                // resultLiveData wraps the call, and the observer below receives its Result.
                LiveData data = UtilsKt.resultLiveData(new UpdateProfileCall(file, name, address, city, careerStartDate, hospitals, experienceSummary, (java.util.List) certificates, null));
                ProfileSaveResponseHandler handler = new ProfileSaveResponseHandler(activity);
                // The activity is the lifecycle owner, so results are delivered only while it is
                // active, and the observer is removed when it is destroyed.
                data.observe(activity, new FunctionObserver(handler));
                return;
            }
            case 2: {
                // A filled slot is cleared and an empty one opens the file menu instead, so the
                // same control switches between removing and attaching.
                if (!Intrinsics.areEqual(activity.extraCert1Uri, Uri.EMPTY)) {
                    EditProfileScreen binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    binding.edtExtraCert1.setText("");
                    // Resetting to Uri.EMPTY keeps this slot out of the certificate list on the
                    // next submit.
                    activity.extraCert1Uri = Uri.EMPTY;
                    RequestBuilder<Drawable> requestBuilder = activity.getRequestManager().load(uploadIcon);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    requestBuilder.into(binding.ivUploadExtraCert1);
                    // The second slot's container is hidden only when both slots are now empty.
                    if (Intrinsics.areEqual(activity.extraCert2Uri, Uri.EMPTY)) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        View clExtraCert2 = binding.clExtraCert2;
                        clExtraCert2.setVisibility(View.GONE);
                    }
                } else {
                    activity.showFileMenu(view);
                }
                return;
            }
            default: {
                // Mirrors case 2 for the second slot, and again hides clExtraCert2 only when slot
                // 1 is also empty.
                if (!Intrinsics.areEqual(activity.extraCert2Uri, Uri.EMPTY)) {
                    EditProfileScreen binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    binding.edtExtraCert2.setText("");
                    activity.extraCert2Uri = Uri.EMPTY;
                    RequestBuilder<Drawable> requestBuilder = activity.getRequestManager().load(uploadIcon);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    requestBuilder.into(binding.ivUploadExtraCert2);
                    if (Intrinsics.areEqual(activity.extraCert1Uri, Uri.EMPTY)) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        View clExtraCert2 = binding.clExtraCert2;
                        clExtraCert2.setVisibility(View.GONE);
                    }
                } else {
                    activity.showFileMenu(view);
                }
                return;
            }
        }
    }
}
