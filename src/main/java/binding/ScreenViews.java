/*
 * ViewBinding holder for a form screen. The constructor takes twenty-one views in a fixed order
 * and stores each in the field of the same name; getRoot returns the CoordinatorLayout. The holder
 * creates nothing and does no lookup, so each reference is only as valid as the view passed in.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Holder for activity_upload_lab_order: patient lookup by phone, patient form, laboratory,
 * investigations and the lab-order photo.
 */
public final class ScreenViews implements ViewBinding {
    /**
     * Root of the hierarchy; getRoot returns it typed as View.
     */
    public final CoordinatorLayout root;
    public final MaterialToolbar actionBar;
    public final MaterialButton btnAddLabTest;
    public final MaterialButton btnSubmit;
    /**
     * Widget from the hbb20 CountryCodePicker library, held next to the phone number field.
     */
    public final CountryCodePicker ccp;
    public final ConstraintLayout clUploadSeldaRioOptions;
    public final TextInputEditText edtGender;
    /**
     * A MaterialAutoCompleteTextView rather than a plain text field, so it can show a dropdown of
     * suggestions.
     */
    public final MaterialAutoCompleteTextView edtLaboratory;
    public final TextInputEditText edtPatientName;
    public final TextInputEditText edtPhoneNumber;
    public final TextInputEditText etAddress;
    public final FloatingActionButton fabAddLabInvestigation;
    public final AppCompatImageView ivSeldaRio;
    public final AppCompatImageView ivRemoveSeldaRio;
    public final LinearLayoutCompat llForm;
    public final MaterialCardView mcvSeldaRio;
    /**
     * List view; its adapter and layout manager are set elsewhere, not by this holder.
     */
    public final RecyclerView rvInvestigationList;
    public final TextInputLayout tilGender;
    public final TextInputLayout tilPatientName;
    public final TextInputLayout tilPhoneNumber;
    public final AppCompatTextView txtScreenTitle;

    /**
     * Many parameters share a type: four TextInputEditText, three TextInputLayout, two
     * AppCompatImageView and two MaterialButton. Swapping any two of them still compiles, so the
     * argument order at the call site alone decides which view each field holds.
     */
    public ScreenViews(CoordinatorLayout root, MaterialToolbar actionBar, MaterialButton btnAddLabTest, MaterialButton btnSubmit, CountryCodePicker ccp, ConstraintLayout clUploadSeldaRioOptions, TextInputEditText edtGender, MaterialAutoCompleteTextView edtLaboratory, TextInputEditText edtPatientName, TextInputEditText edtPhoneNumber, TextInputEditText etAddress, FloatingActionButton fabAddLabInvestigation, AppCompatImageView ivSeldaRio, AppCompatImageView ivRemoveSeldaRio, LinearLayoutCompat llForm, MaterialCardView mcvSeldaRio, RecyclerView rvInvestigationList, TextInputLayout tilGender, TextInputLayout tilPatientName, TextInputLayout tilPhoneNumber, AppCompatTextView txtScreenTitle) {
        this.root = root;
        this.actionBar = actionBar;
        this.btnAddLabTest = btnAddLabTest;
        this.btnSubmit = btnSubmit;
        this.ccp = ccp;
        this.clUploadSeldaRioOptions = clUploadSeldaRioOptions;
        this.edtGender = edtGender;
        this.edtLaboratory = edtLaboratory;
        this.edtPatientName = edtPatientName;
        this.edtPhoneNumber = edtPhoneNumber;
        this.etAddress = etAddress;
        this.fabAddLabInvestigation = fabAddLabInvestigation;
        this.ivSeldaRio = ivSeldaRio;
        this.ivRemoveSeldaRio = ivRemoveSeldaRio;
        this.llForm = llForm;
        this.mcvSeldaRio = mcvSeldaRio;
        this.rvInvestigationList = rvInvestigationList;
        this.tilGender = tilGender;
        this.tilPatientName = tilPatientName;
        this.tilPhoneNumber = tilPhoneNumber;
        this.txtScreenTitle = txtScreenTitle;
    }

    /**
     * Declared as View rather than CoordinatorLayout; code that needs the layout type reads the
     * root field instead of casting.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
