/*
 * Routes a view click to one of many handlers, chosen by the integer action stored with a target
 * object when the listener is built. Every handler except action 0 casts the target to the one
 * screen, sheet, dialog, adapter or view holder it serves. It then navigates, goes back, toggles a
 * checkbox image, clears a search field, shows a toast or alert, or launches another screen for a
 * result. The longest path checks a doctor's professional sign-up form and builds a multipart
 * request from form fields, intent extras, the stored push token and chosen files, then observes
 * the result. Another builds a share link for a discussion topic and passes it to Firebase Dynamic
 * Links to be shortened.
 */
package app.ui.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import com.ixrevio.doctorsapp.ui.auth.resetPassword.ResetPasswordActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.ExploreGroupsActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity;
import com.ixrevio.doctorsapp.ui.globalSearch.HomeSearchActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity;

import app.callbacks.DialogActionClickListener;
import app.callback.TaggedCallback;
import app.ui.sort.CommentSortBottomSheet;
import norteza.NorteZaSheet;
import app.common.DynamicLinkBuilder;
import app.common.ShareType;
import app.common.UtilsKt;
import consultation.listeners.ConsultationUiState;
import app.labs.LabListFragment;
import app.labs.investigation.LabSelectionHandler;
import app.consultation.list.ClosedConsultationFragment;
import app.prescription.ui.PrescriptionListFragment;
import ui.dialogs.IntendedDoctorDialog;
import app.locale.LocaleUtils;
import app.article.handlers.CommentReplyAdapter;
import app.article.handlers.CommentsAdapter;
import app.auth2.SignUpRequest;
import app.ui.signup.LoginResultHandler;
import app.laboratory.search.LaboratorySearchSheet;
import app.laboratory.search.LaboratorySearchViewModel;
import app.discussion.CommentAdapter;
import app.ui.featuredgroups.FeaturedGroupsFragment;
import app.ui.toggle.CheckboxToggleHandler;
import app.imagezoom.BaseActivity;
import app.insurance.InsuranceClaimAdapter;
import app.ui.addnote.AddNoteDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shared click listener; {@code action} selects which handler runs for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler in onClick; the caller must pair it with a target of the type that
     * handler casts to.
     */
    public final int action;
    /**
     * Object the chosen handler acts on; its runtime type must match the cast for the action, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Only stores the pair; nothing is checked until a click arrives.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The view is used only by action 20, which anchors its popup menu on it; every other handler
     * works from the target alone.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Action 0 has no handler, so a click on a listener built with it always throws.
                throw new UnsupportedOperationException();
            }
            case 1: {
                BaseActivity activity = (BaseActivity) this.target;
                Intent intent = new Intent(activity, IxrevioCallActivity.class);
                // The called screen reads the custom OPEN_CALL action to know it was opened from
                // this entry point.
                intent.setAction("OPEN_CALL");
                // The sum is FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP. A call screen
                // already in the task is brought to the front and given the new intent, and the
                // screens above it are cleared; no second copy is stacked.
                intent.setFlags(67108864 | 536870912);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                ImageZoomActivity activity = (ImageZoomActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 3: {
                CommentsAdapter.CommentViewHolder holder = (CommentsAdapter.CommentViewHolder) this.target;
                holder.itemView.callOnClick();
                return;
            }
            case 4: {
                CommentReplyAdapter adapter = (CommentReplyAdapter) this.target;
                Integer commentType = adapter.commentType;
                ArticleComments parentComment = adapter.parentComment;
                adapter.onReplyClick.invoke(commentType, parentComment);
                return;
            }
            case 5: {
                CreateArticleActivity activity = (CreateArticleActivity) this.target;
                // The path is the current language code from LocaleUtils followed by
                // articles-create, so the page opens in the language the app is set to.
                String url = "https://www.clinic.example/" + LocaleUtils.getCurrentLanguage(activity) + "/articles-create";
                // Any exception while resolving or starting the browser is caught and dropped, for
                // example when no app can handle the link. The click then does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION.
                    intent.addFlags(1);
                    List<ResolveInfo> handlers;
                    // From API 23 the flag value 131072 (MATCH_ALL) counts every app that can view
                    // the link, not only default handlers. This count decides between the chooser
                    // and a direct launch.
                    if (Build.VERSION.SDK_INT >= 23) {
                        handlers = activity.getPackageManager().queryIntentActivities(intent, 131072);
                    } else {
                        handlers = activity.getPackageManager().queryIntentActivities(intent, 0);
                    }
                    // Let the user pick when more than one app can open the link
                    if (handlers.size() > 1) {
                        activity.startActivity(Intent.createChooser(intent, null));
                    } else {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 6: {
                ConsentActivity activity = (ConsentActivity) this.target;
                // Flips the agreement flag on each click, so two clicks return it to where it
                // started.
                activity.fromMenu ^= true;
                // Glide loads the tick image when the flag is now true and the empty box when
                // false, so the image always shows the new state.
                RequestBuilder<?> request = activity.getRequestManager()
                        .load(activity.fromMenu ? R.drawable.blue_tick : R.drawable.checkbox_unsel);
                request.into((AppCompatImageView) activity.binding.rbAgree);
                return;
            }
            case 7: {
                ResetPasswordActivity activity = (ResetPasswordActivity) this.target;
                // Goes through the back dispatcher, so any callbacks the screen registered run
                // before it closes.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 8: {
                // Validates the professional details, then submits the sign-up form
                ProfessionalInfoActivity activity = (ProfessionalInfoActivity) this.target;
                String message;
                // Each failed check sets message and breaks out of this labelled block to the
                // toast after it. Only a full pass reaches the submit code, which returns on its
                // own.
                validation: {
                    // At least one of generalist or specialist must be chosen; both may be chosen
                    // together.
                    if (!activity.screen.generalistCheckBox.isChecked() && !activity.isSpecialist()) {
                        message = "Please select Generalist or specialist";
                        break validation;
                    }
                    boolean specialist = activity.isSpecialist();
                    ArrayList<Category> specialties = activity.specialties;
                    // A specialist must tick at least one specialty; the loop stops at the first
                    // checked one.
                    if (specialist) {
                        boolean noneChecked = true;
                        for (Category category : specialties) {
                            if (category.getChecked()) {
                                noneChecked = false;
                                break;
                            }
                        }
                        if (noneChecked) {
                            message = "Please select any one specialties";
                            break validation;
                        }
                    }
                    // A missing country shows a string-resource toast and returns at once,
                    // skipping the shared message toast.
                    if (activity.selectedCountry == null) {
                        UtilsKt.showToastResource(activity, R.string.please_select_country);
                        return;
                    }
                    // The raw field text is trimmed, so input made only of spaces counts as empty.
                    String careerDate = StringsKt.trim(
                            (CharSequence) String.valueOf(activity.screen.carrierStartDateInput.getText())).toString();
                    if (careerDate.length() == 0) {
                        message = "Please enter career start date";
                        break validation;
                    }
                    Date date;
                    try {
                        date = UtilsKt.parseDate(careerDate, "yyyy-MM-dd", java.util.TimeZone.getDefault());
                    } catch (Exception e) {
                        message = "Please enter valid date";
                        break validation;
                    }
                    // The parsed date is formatted back and compared with the input, so only text
                    // that reads exactly as yyyy-MM-dd passes. If the parser rolled 2023-02-30
                    // over to 2023-03-02, the two strings would differ and the date would be
                    // refused.
                    if (!Objects.equals(UtilsKt.formatDateDefaultZone(date, "yyyy-MM-dd"), careerDate)) {
                        message = "Please enter valid date";
                        break validation;
                    }
                    // Any instant not before now is refused, including a date that parses to the
                    // present moment.
                    if (date.getTime() >= System.currentTimeMillis()) {
                        message = "You can not enter future date as Career Start Date.";
                        break validation;
                    }
                    // A second check reads the career date through the activity getter, which the
                    // request also uses, while the checks above read the input field directly.
                    if (StringsKt.isBlank(activity.getCareerDate())) {
                        message = "Please enter career start date";
                        break validation;
                    }
                    if (StringsKt.isBlank(activity.getCouncilNumber())) {
                        message = "Please enter license number";
                        break validation;
                    }
                    if (StringsKt.isBlank(activity.getAddress())) {
                        message = activity.getString(R.string.msg_addressFieldRequired);
                        break validation;
                    }
                    // The education certificate is required and its file must exist on disk. The
                    // second certificate and the other documents are not checked here.
                    ProfessionalInfoActivity.DocumentItem certificate = activity.firstDocument;
                    File certificateFile;
                    boolean hasCertificate = certificate != null
                            && (certificateFile = certificate.file) != null
                            && certificateFile.exists();
                    if (!hasCertificate) {
                        message = "Please select education certificate";
                        break validation;
                    }

                    // The progress indicator appears only after every check has passed, so a
                    // rejected form never shows it.
                    UtilsKt.showActivityProgress(activity);
                    final HashMap param = new HashMap();
                    ArrayList parts = new ArrayList();
                    // The earlier sign-up step's values come from the data bundle extra. When the
                    // intent or the bundle is missing, every text field is sent as an empty
                    // string.
                    Intent intent = activity.getIntent();
                    BaseBundle data;
                    if (intent != null) {
                        data = intent.getBundleExtra("data");
                    } else {
                        data = null;
                    }
                    String name;
                    if (data == null || (name = data.getString("name")) == null) {
                        name = "";
                    }
                    param.put("name", RequestBody.Companion.create(name, MediaType.Companion.parse("text/plain")));
                    String email;
                    if (data == null || (email = data.getString("email")) == null) {
                        email = "";
                    }
                    param.put("email", RequestBody.Companion.create(email, MediaType.Companion.parse("text/plain")));
                    // Bundle.getInt returns 0 for a missing key, and the null-bundle branch also
                    // gives 0, so gender is always sent as a number.
                    param.put("gender", RequestBody.Companion.create(
                            String.valueOf(data != null ? data.getInt("gender") : 0),
                            MediaType.Companion.parse("text/plain")));
                    String password;
                    if (data == null || (password = data.getString("password")) == null) {
                        password = "";
                    }
                    param.put("password", RequestBody.Companion.create(password, MediaType.Companion.parse("text/plain")));
                    String phoneNumber;
                    if (data == null || (phoneNumber = data.getString("phoneNumber")) == null) {
                        phoneNumber = "";
                    }
                    param.put("phone_number", RequestBody.Companion.create(phoneNumber, MediaType.Companion.parse("text/plain")));
                    String dialCode;
                    if (data == null || (dialCode = data.getString("dialCode")) == null) {
                        dialCode = "";
                    }
                    param.put("dial_code", RequestBody.Companion.create(dialCode, MediaType.Companion.parse("text/plain")));
                    // A Google or Facebook account is linked to the new doctor by its id and type, so it signs in again.
                    param.put("social_id", RequestBody.Companion.create(data == null ? "" : data.getString("socialId", ""), MediaType.Companion.parse("text/plain")));
                    param.put("social_type", RequestBody.Companion.create(data == null ? "" : data.getString("socialType", ""), MediaType.Companion.parse("text/plain")));
                    param.put("country_code", RequestBody.Companion.create(LocaleUtils.getSavedCountry(activity).getCode(), MediaType.Companion.parse("text/plain")));
                    param.put("council_number", RequestBody.Companion.create(activity.getCouncilNumber(), MediaType.Companion.parse("text/plain")));
                    param.put("career_date", RequestBody.Companion.create(activity.getCareerDate(), MediaType.Companion.parse("text/plain")));
                    param.put("address", RequestBody.Companion.create(activity.getAddress(), MediaType.Companion.parse("text/plain")));
                    // The device type is sent as the fixed text 2.
                    param.put("device_type", RequestBody.Companion.create("2", MediaType.Companion.parse("text/plain")));

                    // Mode 0 is MODE_PRIVATE. The saved push token is sent, or an empty string
                    // when none was saved.
                    SharedPreferences preferences = activity.getSharedPreferences("FcmPrefs", 0);
                    String token = preferences.getString("Token", "");
                    param.put("device_token", RequestBody.Companion.create(token == null ? "" : token, MediaType.Companion.parse("text/plain")));
                    // The two speciality keys are independent, so a doctor who is both sends
                    // specialities[0]=1 and specialities[1]=2.
                    if (activity.isSpecialist()) {
                        param.put("specialities[0]", RequestBody.Companion.create("1", MediaType.Companion.parse("text/plain")));
                    }
                    if (activity.screen.generalistCheckBox.isChecked()) {
                        param.put("specialities[1]", RequestBody.Companion.create("2", MediaType.Companion.parse("text/plain")));
                    }

                    // Only checked specialties are sent, under indexes with no gaps. With
                    // categories A, B and C where B is unchecked, A's id goes in categories[0] and
                    // C's id in categories[1].
                    if (activity.isSpecialist()) {
                        ArrayList<Category> checkedSpecialties = new ArrayList<>();
                        for (Category category : specialties) {
                            if (category.getChecked()) {
                                checkedSpecialties.add(category);
                            }
                        }
                        int index = 0;
                        for (Category category : checkedSpecialties) {
                            String key = "categories[" + index + "]";
                            String categoryId = category.getId().toString();
                            param.put(key, RequestBody.Companion.create(categoryId, MediaType.Companion.parse("text/plain")));
                            index++;
                        }
                    }

                    // Hospitals with blank names are dropped before numbering, so three rows with
                    // a blank middle one become hospitals[0] and hospitals[1].
                    ArrayList<ProfessionalInfoActivity.HospitalEntry> hospitals = activity.hospitals;
                    ArrayList<ProfessionalInfoActivity.HospitalEntry> namedHospitals = new ArrayList<>();
                    for (ProfessionalInfoActivity.HospitalEntry hospital : hospitals) {
                        if (!StringsKt.isBlank(hospital.name)) {
                            namedHospitals.add(hospital);
                        }
                    }
                    int hospitalIndex = 0;
                    for (ProfessionalInfoActivity.HospitalEntry hospital : namedHospitals) {
                        String key = "hospitals[" + hospitalIndex + "]";
                        String hospitalName = hospital.name;
                        param.put(key, RequestBody.Companion.create(hospitalName, MediaType.Companion.parse("text/plain")));
                        hospitalIndex++;
                    }

                    ProfessionalInfoActivity.DocumentItem educationCertificate = activity.firstDocument;
                    // Each document's file, or null when no document was picked, is passed to
                    // addFilePart with its part name. How a null file is treated is left to that
                    // helper.
                    ProfessionalInfoActivity.addFilePart(parts, educationCertificate != null ? educationCertificate.file : null, "educational_certificate");
                    ProfessionalInfoActivity.DocumentItem privateCertificate = activity.secondDocument;
                    ProfessionalInfoActivity.addFilePart(parts, privateCertificate != null ? privateCertificate.file : null, "private_practice_certificate");
                    Intent profileIntent = activity.getIntent();
                    BaseBundle profileData;
                    if (profileIntent != null) {
                        profileData = profileIntent.getBundleExtra("data");
                    } else {
                        profileData = null;
                    }
                    String profileImage = "";
                    if (profileData != null) {
                        String path = profileData.getString("profileImage");
                        if (path != null) {
                            profileImage = path;
                        }
                    }
                    // The profile image path is read from the same bundle extra. It is added as a
                    // part only when it is not blank.
                    if (!StringsKt.isBlank(profileImage)) {
                        ProfessionalInfoActivity.addFilePart(parts, new File(profileImage), "profile_image");
                    }

                    int documentIndex = 0;
                    // Other documents are numbered in list order from 0, with no filtering.
                    for (ProfessionalInfoActivity.DocumentItem document : activity.otherDocuments) {
                        ProfessionalInfoActivity.addFilePart(parts, document.file, "other_documents[" + documentIndex + "]");
                        documentIndex++;
                    }

                    // Submission state is marked before the request starts. The request is wrapped
                    // as LiveData and observed with the activity as lifecycle owner, so
                    // LoginResultHandler gets results only while the screen is active.
                    activity.startSubmit();
                    LiveData result = UtilsKt.toLiveData(new SignUpRequest(param, parts, null));
                    LoginResultHandler resultHandler = new LoginResultHandler(activity);
                    result.observe(activity, new com.ixrevio.doctorsapp.ui.auth.signUp.FunctionObserver(resultHandler));
                    return;
                }
                // Reached only through a break from the validation block, with the message of the
                // first check that failed.
                UtilsKt.showToast(activity, message);
                return;
            }
            case 9: {
                CommentSortBottomSheet sheet = (CommentSortBottomSheet) this.target;
                // Only selects the following option when it is not already selected; the click
                // never clears it.
                if (!((RadioButton) sheet.binding.followingList).isChecked()) {
                    ((RadioButton) sheet.binding.followingList).setChecked(true);
                }
                return;
            }
            case 10: {
                NorteZaSheet sheet = (NorteZaSheet) this.target;
                OutcomeOption selected = null;
                // The first checked outcome wins, and any later checked ones are ignored.
                for (Object item : sheet.outcomeOptions) {
                    if (((OutcomeOption) item).getChecked()) {
                        selected = (OutcomeOption) item;
                        break;
                    }
                }
                // The sheet is dismissed before the callback gets the chosen option. With nothing
                // checked, the sheet stays open and shows a toast.
                if (selected != null) {
                    sheet.dismissSheet();
                    sheet.onOptionSelected.invoke(selected);
                } else {
                    UtilsKt.showFragmentToast(sheet, "Please select an option");
                }
                return;
            }
            case 11: {
                LabListFragment fragment = (LabListFragment) this.target;
                // When the state's isLoading flag is false, an alert asks for the complaint and
                // diagnosis notes and nothing is launched. Otherwise the investigation screen
                // opens.
                if (!((ConsultationUiState) fragment.viewModel.getValue()).isLoading) {
                    String error = fragment.getString(R.string.error_fill_cc_and_dia_in_notes);
                    String ok = fragment.getString(R.string.ok);
                    UtilsKt.showCancelableAlert(fragment, error, ok, new DialogActionClickListener(3));
                } else {
                    ActivityResultLauncher<Intent> launcher = fragment.investigationLauncher;
                    // The launcher can be null, and then the click does nothing.
                    if (launcher != null) {
                        Intent intent = new Intent(fragment.requireContext(), AddNewInvestigationActivity.class);
                        Calendar calendar = Calendar.getInstance();
                        // The unique id joins the current time in milliseconds and the patient id
                        // as text. A time of 1000 and patient 42 give 100042.
                        StringBuilder builder = new StringBuilder().append(calendar.getTimeInMillis());
                        ConsultationDetailResponseData consultation = fragment.consultation;
                        String uniqueId = builder.append(consultation.getPatientData().getId()).toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("patientId", String.valueOf(fragment.consultation.getPatientData().getId()));
                        bundle.putString("consultationId", String.valueOf(fragment.consultation.getId()));
                        bundle.putString("consultationIdFullId", fragment.consultation.getConsultationId());
                        bundle.putString("uniqueId", uniqueId);
                        bundle.putString("patientName", fragment.consultation.getPatientData().getName());
                        intent.putExtras(bundle);
                        launcher.launch(intent);
                    }
                }
                return;
            }
            case 12: {
                AddNewInvestigationActivity activity = (AddNewInvestigationActivity) this.target;
                // Opens the laboratory search sheet with the activity's lab view model, its
                // hasPendingResult flag and a handler that passes the chosen lab back to the
                // activity.
                new LaboratorySearchSheet(activity, (LaboratorySearchViewModel) activity.getLabViewModel(),
                        activity.hasPendingResult, new LabSelectionHandler(activity)).show();
                return;
            }
            case 13: {
                AddNoteDialog noteDialog = (AddNoteDialog) this.target;
                noteDialog.dialog.dismiss();
                return;
            }
            case 14: {
                PrescriptionListFragment fragment = (PrescriptionListFragment) this.target;
                // When the state's hasError flag is false, the same notes alert is shown and the
                // prescription screen is not opened.
                if (!((ConsultationUiState) fragment.viewModel.getValue()).hasError) {
                    String error = fragment.getString(R.string.error_fill_cc_and_dia_in_notes);
                    String ok = fragment.getString(R.string.ok);
                    UtilsKt.showCancelableAlert(fragment, error, ok, new DialogActionClickListener(5));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // The unique id is built as in the lab case: current milliseconds followed by
                    // the patient id.
                    StringBuilder builder = new StringBuilder().append(calendar.getTimeInMillis());
                    ConsultationDetailResponseData consultationDetail = fragment.consultationDetail;
                    String uniqueId = builder.append(consultationDetail.getPatientData().getId()).toString();
                    // The host activity is asked to finish before the new screen starts. The
                    // fragment's context is still used to build and start the intent in this same
                    // call.
                    fragment.requireActivity().finish();
                    Intent intent = new Intent(fragment.requireContext(), AddNewPrescriptionActivity.class);
                    intent.putExtra("patientId", String.valueOf(fragment.consultationDetail.getPatientData().getId()));
                    intent.putExtra("consultationId", String.valueOf(fragment.consultationDetail.getId()));
                    intent.putExtra("consultationIdFullId", fragment.consultationDetail.getConsultationId());
                    intent.putExtra("uniqueId", uniqueId);
                    intent.putExtra("doctorId", String.valueOf(fragment.consultationDetail.getId()));
                    intent.putExtra("patientName", fragment.consultationDetail.getPatientData().getName());
                    intent.putExtra("type", fragment.consultationDetail.getPatientData().getName());
                    fragment.startActivity(intent);
                }
                return;
            }
            case 15: {
                AddNewMedicineActivity activity = (AddNewMedicineActivity) this.target;
                // Opens the type field's suggestion list without the user typing.
                activity.screen.typeField.showDropDown();
                return;
            }
            case 16: {
                AddNewPrescriptionActivity activity = (AddNewPrescriptionActivity) this.target;
                ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                // The medicine screen is launched for a result only when the launcher has been
                // set; otherwise nothing happens.
                if (launcher != null) {
                    launcher.launch(new Intent(activity, AddNewMedicineActivity.class));
                }
                return;
            }
            case 17: {
                GroupDiscussionActivity activity = (GroupDiscussionActivity) this.target;
                GroupTopicItem topic = activity.groupTopic;
                // Without a loaded topic the click does nothing and no progress is shown.
                if (topic != null) {
                    UtilsKt.showActivityProgress(activity);
                    GroupDiscussionActivity.ShareLinkHandler shareHandler = new GroupDiscussionActivity.ShareLinkHandler(activity);
                    GroupDiscussionActivity.ErrorToastHandler errorHandler = new GroupDiscussionActivity.ErrorToastHandler(activity);
                    // The link path is en, then the share type value, then the topic id. The query
                    // holds the topic's display data, with null numbers replaced by 0 and null
                    // text by an empty string, so the opened link can show the topic before
                    // loading it.
                    Uri uri = Uri.parse("https://www.clinic.example/").buildUpon().appendPath("en")
                            .appendPath(ShareType.SHARE_DF_TOPIC.getValue())
                            .appendPath(String.valueOf(UtilsKt.intOrZero(topic.getId())))
                            .appendQueryParameter("groupName", UtilsKt.stringOrEmpty(topic.getGroupName()))
                            .appendQueryParameter("topicId", String.valueOf(UtilsKt.intOrZero(topic.getId())))
                            .appendQueryParameter("topicName", UtilsKt.stringOrEmpty(topic.getName()))
                            .appendQueryParameter("description", UtilsKt.stringOrEmpty(topic.getDescription()))
                            .appendQueryParameter("memberCount", String.valueOf(topic.getMembersCount()))
                            .appendQueryParameter("totalPosts", String.valueOf(UtilsKt.intOrZero(topic.getPostsCount())))
                            .appendQueryParameter("bannerImage", UtilsKt.stringOrEmpty(topic.getBannerImage()))
                            .appendQueryParameter("ISFOLLOWING", String.valueOf(UtilsKt.intOrZero(topic.isJoin())))
                            .build();
                    String topicName = UtilsKt.stringOrEmpty(topic.getName());
                    String bannerImage = UtilsKt.stringOrEmpty(topic.getBannerImage());
                    // The summary uses the singular word only for exactly 1. One member and 5
                    // posts read as ( 1 member-word, 5 posts-word ), and 0 takes the plural.
                    String summary = "( " + UtilsKt.intOrZero(topic.getMembersCount()) + ' '
                            + activity.getString(UtilsKt.intOrZero(topic.getMembersCount()) == 1
                                    ? R.string.forum_member : R.string.members)
                            + ", " + UtilsKt.intOrZero(topic.getPostsCount()) + ' '
                            + activity.getString(UtilsKt.intOrZero(topic.getPostsCount()) == 1
                                    ? R.string.forum_post : R.string.post)
                            + " )";
                    // Shortening runs asynchronously. The share and error handlers built above go
                    // into the link builder, and the progress shown earlier is left for them to
                    // handle.
                    com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.shortLinkAsync(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance(), new DynamicLinkBuilder(activity, uri, topicName, bannerImage,
                            summary, shareHandler, errorHandler, false));
                }
                return;
            }
            case 18: {
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) this.target;
                // Forwards the click to the comment icon, so both run that icon's listener.
                holder.binding.commentIcon.callOnClick();
                return;
            }
            case 19: {
                GroupTopicActivity activity = (GroupTopicActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 20: {
                CreateEditPostActivity activity = (CreateEditPostActivity) this.target;
                // The popup is anchored on the clicked view. Item clicks go to a TaggedCallback
                // for the same activity with action 26.
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.select_image_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new TaggedCallback(activity, 26));
                popupMenu.show();
                return;
            }
            case 21: {
                CheckboxToggleHandler handler = (CheckboxToggleHandler) this.target;
                // Flips the handler's checked flag first and then picks the tick or empty-box
                // image from the new value.
                Integer icon = (handler.checked ^= true) ? R.drawable.blue_tick : R.drawable.checkbox_unsel;
                handler.requestManager.load(icon).into((AppCompatImageView) handler.binding.checkIcon);
                return;
            }
            case 22: {
                FeaturedGroupsFragment fragment = (FeaturedGroupsFragment) this.target;
                fragment.startActivity(new Intent(fragment.requireContext(), ExploreGroupsActivity.class));
                return;
            }
            case 23: {
                HomeSearchActivity activity = (HomeSearchActivity) this.target;
                // getText can return null, so the field is cleared only when it has text storage.
                Editable text = ((TextInputEditText) activity.screen.searchInput).getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 24: {
                HomeActivity activity = (HomeActivity) this.target;
                activity.startActivity(new Intent(activity, RecentChatActivity.class));
                return;
            }
            case 25: {
                ClosedConsultationFragment fragment = (ClosedConsultationFragment) this.target;
                Editable text = ((TextInputEditText) fragment.binding.etSearch).getText();
                if (text != null) {
                    text.clear();
                }
                // Resets the queries to a list holding one empty string, not an empty list.
                fragment.searchQueries = CollectionsKt.arrayListOf("");
                // No refresh is started while a load is in progress, so a clear during loading
                // leaves the list as it is until the next load.
                if (!fragment.loading) {
                    fragment.refresh();
                }
                return;
            }
            case 26: {
                IntendedDoctorDialog doctorDialog = (IntendedDoctorDialog) this.target;
                try {
                    // Any exception from dismissing is printed and dropped, so the click never
                    // crashes the screen.
                    doctorDialog.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 27: {
                InsuranceBundlesActivity activity = (InsuranceBundlesActivity) this.target;
                activity.refresh();
                return;
            }
            case 28: {
                InsuranceClaimAdapter.ConsultationClaimViewHolder holder = (InsuranceClaimAdapter.ConsultationClaimViewHolder) this.target;
                // The context comes from the card's root view and is used for both the string
                // lookup and the toast.
                Context context = ((MaterialCardView) holder.getBinding().rootCard).getContext();
                String comingSoon = context.getString(R.string.coming_soon);
                UtilsKt.baseToast(context, comingSoon);
                return;
            }
            case 30: {
                ((CreateEditPostActivity) this.target).submitPost();
                return;
            }
            default: {
                // Handles every action without a case of its own, including 29, numbers above 30
                // and negative numbers. Any such target that is not a lab claim holder throws
                // ClassCastException.
                InsuranceClaimAdapter.LabClaimViewHolder holder = (InsuranceClaimAdapter.LabClaimViewHolder) this.target;
                Context context = holder.getBinding().getRoot().getContext();
                String comingSoon = context.getString(R.string.coming_soon);
                UtilsKt.baseToast(context, comingSoon);
                return;
            }
        }
    }
}
