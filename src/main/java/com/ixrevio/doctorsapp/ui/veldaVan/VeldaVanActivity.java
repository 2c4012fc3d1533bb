/*
 * Builds the lab order upload screen: onCreate inflates the layout, binds its views into a
 * ScreenViews and registers labLauncher. onPostCreate then sets up the toolbar, the country picker
 * tied to the phone field, the investigation list adapter and click listeners on the draft card,
 * the laboratory and gender fields and the buttons. Every view access goes through screen(), so no
 * view may be touched before onCreate has set binding. Investigations are added through
 * onLabSelected, which appends them to the adapter, and an image through onImageSelected, which
 * stores it in selectedFile and previews it. Both view models are created lazily from the
 * activity's own store, factory and extras.
 */
package com.ixrevio.doctorsapp.ui.veldaVan;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import binding.ScreenViews;

import app.callbacks.AppDialogClickListener;
import app.callbacks.AppRequestBuilder;

import app.common.UtilsKt;

import consultation.listeners.DialogDismissListener;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Unit;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import files.FileUtils;

import kotlin.jvm.functions.Function1;

import app.imagezoom.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.labs.investigation.InvestigationAdapter;

import java.io.File;

import app.laboratory.search.LaboratorySearchViewModel;

import app.locale.LocaleUtils;

import app.veldavan.listeners.CountryPickerListener;
import app.veldavan.listeners.DraftActionClickListener;
import app.veldavan.listeners.LabDeleteConfirmListener;
import app.veldavan.listeners.SubmitOrderClickListener;
import app.veldavan.listeners.VeldaVanViewModel;
import app.veldavan.listeners.UploadOptionsClickListener;

public final class VeldaVanActivity extends BaseActivity {

    /**
     * Set once in onCreate from the inflated upload layout; it is read through screen(), which
     * throws while it is still null.
     */
    public ScreenViews binding;
    /**
     * Integer code 0 handed to the shared click listeners; other views pass 1 or 2 to the same
     * listener classes.
     */
    public static final int DEFAULT_VALUE = 0;
    public Laboratory selectedLaboratory;
    public boolean isDraftSelected;
    /**
     * Image file stored by onImageSelected; it stays null until then.
     */
    public File selectedFile;
    public Integer selectedIndex;
    /**
     * Assigned in onCreate; it is null before that runs.
     */
    public ActivityResultLauncher<Intent> labLauncher;

    /**
     * Built in a field initializer but resolved only on first access, when the producers read the
     * activity's store, factory and extras; reading them here would run before the activity is
     * attached to its application.
     */
    public final ViewModelLazy labViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LaboratorySearchViewModel.class), new LabViewModelStoreProvider(this), new LabViewModelFactoryProvider(this), new LabCreationExtrasProvider(this));
    public final ViewModelLazy uploadViewModel;

    /**
     * Created in onPostCreate; onLabSelected throws UninitializedPropertyAccessException if a
     * result arrives before then.
     */
    public InvestigationAdapter adapter;
    public String gender = "";
    public String selectedLabName = "";
    
    public VeldaVanActivity() {

        // The VeldaVanViewModel lazy follows the same pattern as labViewModel, with its own
        // producer classes that each read this activity.
        this.uploadViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VeldaVanViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    }

    /**
     * Unwraps binding for every view access. throwUninitializedPropertyAccessException always
     * throws; the throw null after it only tells the compiler that control stops there.
     */
    private ScreenViews screen() {
        ScreenViews screen = this.binding;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        return screen;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates only when no binding exists yet, so a binding that is already present is reused
        // rather than replaced.
        if (this.binding == null) {
            // Inflated without a parent and not attached; setContentView attaches the root
            // afterwards.
            View view = getLayoutInflater().inflate(R.layout.activity_upload_lab_order, null, false);
            // Bind every view of the layout; stop at the first one that is missing
            int missingId;
            bind:
            {
                // missingId is updated before each lookup, so when a break leaves the block it
                // names the view that failed. For example, a layout without ccp stops at the fifth
                // lookup with missingId equal to R.id.ccp.
                missingId = R.id.action_bar;
                MaterialToolbar actionBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
                if (actionBar == null) break bind;
                missingId = R.id.app_bar_layout;
                // app_bar_layout is only checked for presence; it is not passed to ScreenViews.
                if (ViewBindings.findChildViewById(view, R.id.app_bar_layout) == null) break bind;
                missingId = R.id.btn_add_lab_test;
                MaterialButton btnAddLabTest = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add_lab_test);
                if (btnAddLabTest == null) break bind;
                missingId = R.id.btn_submit;
                MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (btnSubmit == null) break bind;
                missingId = R.id.ccp;
                CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
                if (ccp == null) break bind;
                missingId = R.id.cl_upload_lab_draft_options;
                ConstraintLayout clUploadSeldaRioOptions = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_upload_lab_draft_options);
                if (clUploadSeldaRioOptions == null) break bind;
                missingId = R.id.edt_gender;
                TextInputEditText edtGender = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_gender);
                if (edtGender == null) break bind;
                missingId = R.id.edt_laboratory;
                MaterialAutoCompleteTextView edtLaboratory = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.edt_laboratory);
                if (edtLaboratory == null) break bind;
                missingId = R.id.edt_patient_name;
                TextInputEditText edtPatientName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_patient_name);
                if (edtPatientName == null) break bind;
                missingId = R.id.edt_phone_number;
                TextInputEditText edtPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edt_phone_number);
                if (edtPhoneNumber == null) break bind;
                missingId = R.id.etAddress;
                TextInputEditText etAddress = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etAddress);
                if (etAddress == null) break bind;
                missingId = R.id.fab_add_lab_investigation;
                FloatingActionButton fabAddLabInvestigation = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab_add_lab_investigation);
                if (fabAddLabInvestigation == null) break bind;
                missingId = R.id.iv_lab_draft;
                AppCompatImageView ivSeldaRio = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_lab_draft);
                if (ivSeldaRio == null) break bind;
                missingId = R.id.iv_remove_lab_draft;
                AppCompatImageView ivRemoveSeldaRio = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_remove_lab_draft);
                if (ivRemoveSeldaRio == null) break bind;
                missingId = R.id.ll_form;
                LinearLayoutCompat llForm = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_form);
                if (llForm == null) break bind;
                missingId = R.id.mcv_lab_draft;
                MaterialCardView mcvSeldaRio = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcv_lab_draft);
                if (mcvSeldaRio == null) break bind;
                missingId = R.id.rvInvestigationList;
                RecyclerView rvInvestigationList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvInvestigationList);
                if (rvInvestigationList == null) break bind;
                missingId = R.id.til_gender;
                TextInputLayout tilGender = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_gender);
                if (tilGender == null) break bind;
                missingId = R.id.til_patient_name;
                TextInputLayout tilPatientName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_patient_name);
                if (tilPatientName == null) break bind;
                missingId = R.id.til_phone_number;
                TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_phone_number);
                if (tilPhoneNumber == null) break bind;
                missingId = R.id.txt_screen_title;
                AppCompatTextView txtScreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_screen_title);
                if (txtScreenTitle == null) break bind;
                // Reached only when every lookup above succeeded; the root is cast to
                // CoordinatorLayout, so the layout's root must be one.
                this.binding = new ScreenViews((CoordinatorLayout) view, actionBar, btnAddLabTest, btnSubmit, ccp,
                        clUploadSeldaRioOptions, edtGender, edtLaboratory, edtPatientName, edtPhoneNumber, etAddress,
                        fabAddLabInvestigation, ivSeldaRio, ivRemoveSeldaRio, llForm, mcvSeldaRio, rvInvestigationList,
                        tilGender, tilPatientName, tilPhoneNumber, txtScreenTitle);
            }
            // Binding is still null here only after a break, so the message carries the resource
            // name of the first missing view, such as one ending in id/ccp.
            if (this.binding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        CoordinatorLayout root = (CoordinatorLayout) screen().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);

        // Registered during onCreate because an activity-result launcher must be registered before
        // the activity reaches STARTED; calling registerForActivityResult later throws
        // IllegalStateException.
        this.labLauncher = registerForActivityResult(new StartActivityForResult(), new CountryPickerListener(this));
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);

        // The setup is done here, after onCreate has set binding, because every screen() call
        // below needs it.
        setSupportActionBar(screen().actionBar);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null; the up arrow is enabled only when it does not.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((CountryCodePicker) screen().ccp).registerCarrierNumberEditText((TextInputEditText) screen().edtPhoneNumber);
        ((CountryCodePicker) screen().ccp).setOnCountryChangeListener(new CountryPickerListener(this));

        // ccp now reads the carrier number from this field, so isValidFullNumber in the watcher
        // checks the chosen country code together with the typed digits.
        TextInputEditText edtPhoneNumber2 = (TextInputEditText) screen().edtPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(edtPhoneNumber2, "edtPhoneNumber");
        TextInputEditText edtPhoneNumber3 = edtPhoneNumber2;
        // Any edit to the phone number hides llForm again and resets btnSubmit to the continue
        // label, whatever state the form was in.
        edtPhoneNumber3.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    screen().llForm.setVisibility(View.GONE);
                    ((MaterialButton) screen().btnSubmit).setText(R.string.lbl_continue);

                    TextInputLayout tilPhoneNumber3 = (TextInputLayout) screen().tilPhoneNumber;
                    // The end icon is a check mark only while ccp judges the full number valid;
                    // otherwise it is cleared with null, so it can switch on every keystroke.
                    tilPhoneNumber3.setEndIconDrawable(((CountryCodePicker) screen().ccp).isValidFullNumber() ? ContextCompat.getDrawable(VeldaVanActivity.this, R.drawable.ic_done_black_24dp) : null);
                }
            }

            // Only afterTextChanged is used; the other two callbacks are required by TextWatcher
            // and do nothing.
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        // The draft card and its remove icon both take code 0, from DEFAULT_VALUE, but with
        // different listener classes.
        screen().mcvSeldaRio.setOnClickListener(new UploadOptionsClickListener(this,DEFAULT_VALUE));
        screen().ivRemoveSeldaRio.setOnClickListener(new DraftActionClickListener(this,DEFAULT_VALUE));

        // Country names in ccp follow the app language: French only when the current language is
        // exactly "fr", English for every other language.
        String currentLanguage = LocaleUtils.getCurrentLanguage(this);
        ((CountryCodePicker) screen().ccp).changeDefaultLanguage(Intrinsics.areEqual(currentLanguage, "fr") ? CountryCodePicker.Language.FRENCH : CountryCodePicker.Language.ENGLISH);

        // SubmitOrderClickListener serves two buttons: code 0 here for btnAddLabTest, and code 1
        // below for btnSubmit.
        screen().btnAddLabTest.setOnClickListener(new SubmitOrderClickListener(this,DEFAULT_VALUE));

        screen().fabAddLabInvestigation.setOnClickListener(new UploadOptionsClickListener(this,1));

        screen().edtLaboratory.setOnClickListener(new DraftActionClickListener(this,1));

        // The adapter holds this action and passes it a number, which the action treats as the
        // index of the investigation to confirm removing.
        RemoveInvestigationAction action = new RemoveInvestigationAction();
        adapter = new InvestigationAdapter(action);
        screen().rvInvestigationList.setAdapter(adapter);

        screen().btnSubmit.setOnClickListener(new SubmitOrderClickListener(this,1));

        // tilGender and edtGender both get listeners with code 2, so taps on the layout and on the
        // text field are both handled.
        screen().tilGender.setOnClickListener(new UploadOptionsClickListener(this,2));

        screen().edtGender.setOnClickListener(new DraftActionClickListener(this,2));

    }

    /**
     * Handles a finished activity result. Only RESULT_OK (-1) with data is used, and the
     * GetInvestigationDataModel under the "lab" extra is appended to the adapter; a cancelled
     * result, missing data or a missing extra leaves the screen unchanged.
     */
    public static void onLabSelected(VeldaVanActivity activity, ActivityResult activityResult) {
        Intent intent;
        Parcelable parcelable = null;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                // API 33 and later use the typed getParcelableExtra. Older versions use the
                // untyped one, which is deprecated from 33, and the cast below enforces the type
                // instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = data.getParcelableExtra("lab", GetInvestigationDataModel.class);
                } else if((intent = data) != null) {
                    parcelable = intent.getParcelableExtra("lab");
                }
                GetInvestigationDataModel labData = (GetInvestigationDataModel) parcelable;
                if (labData != null) {
                    if (activity.adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    activity.adapter.addItem(labData);
                    // 0 is View.VISIBLE: if the draft options are still showing when an
                    // investigation is added, they are swapped for the floating add button; while
                    // they stay hidden, later results leave both views alone.
                    if (activity.screen().clUploadSeldaRioOptions.getVisibility() == 0) {
                        activity.screen().clUploadSeldaRioOptions.setVisibility(View.GONE);
                        activity.screen().fabAddLabInvestigation.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shows a titled list built from R.array.genderArray; the chosen item goes to an
     * AppDialogClickListener constructed with the activity, the same array and code 3.
     */
    public final void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getString(R.string.select_gender);
        AlertDialog.Builder params = builder;
        params.setTitle(title);
        builder.create();
        String[] stringArray = getResources().getStringArray(R.array.genderArray);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        AppDialogClickListener listener = new AppDialogClickListener(this, stringArray, 3);
        params.setItems(stringArray, listener);
        builder.create().show();
    }

    @Override
    public final void onImageSelected(Uri file, Object targetPoint) {
        selectedFile = FileUtils.getFileFromUri(file);
        ((AppRequestBuilder) getRequestManager().asDrawable().load(selectedFile)).placeholder(R.drawable.placeholder_image).into(screen().ivSeldaRio);
        screen().btnAddLabTest.setVisibility(View.GONE);
        screen().ivRemoveSeldaRio.setVisibility(View.VISIBLE);

        pendingImageTarget = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Kotlin Function1 given to InvestigationAdapter; it shows a confirmation dialog instead of
     * removing anything directly.
     */
    private final class RemoveInvestigationAction extends Lambda implements Function1 {
        public RemoveInvestigationAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // obj must be a Number; its int value is the index bound to LabDeleteConfirmListener,
            // and the other arguments go to showConfirmDialog as written.
            UtilsKt.showConfirmDialog(
                    VeldaVanActivity.this,
                    VeldaVanActivity.this.getString(R.string.app_name),
                    VeldaVanActivity.this.getString(R.string.remove_investigation),
                    false,
                    null,
                    new LabDeleteConfirmListener(VeldaVanActivity.this, ((Number) obj).intValue()),
                    true,
                    null,
                    new DialogDismissListener(5),
                    false,
                    null,
                    null,
                    3740
            );
            // Function1 must return a value, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
    }


    /**
     * Observer that hands each value to the result handler it wraps; two such observers are equal
     * when they wrap the same handler.
     */
    public static final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
        /**
         * Both equals and hashCode go by this function, which keeps them consistent.
         */
        public final kotlin.jvm.functions.Function1 function;

        public FunctionObserver(kotlin.jvm.functions.Function1 function) {
            this.function = function;
        }

        @Override
        public final kotlin.Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object o) {
            this.function.invoke(o);
        }

        @Override
        public final boolean equals(Object o) {
            // Equal only to objects that are both Observer and FunctionAdapter with an equal
            // delegate, so two wrappers of one function match when LiveData looks an observer up.
            if ((o instanceof androidx.lifecycle.Observer) && (o instanceof kotlin.jvm.internal.FunctionAdapter)) {
                return Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }
}
