/*
 * Holds final references to the views of a form: a toolbar, three auto-complete fields, three text
 * inputs, a submit button, a progress bar, two relative layouts and an included EmptyStateBinding.
 * A concrete subclass hands all of them in once through the constructor. The class declares no
 * binding variable, so it only gives callers typed access to views found elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.EmptyStateBinding;

public abstract class DrugPrescriptionFormBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    /**
     * A binding object for an included layout rather than a single View.
     */
    public final EmptyStateBinding includeLayout;

    public final RelativeLayout mainLayout;

    public final MaterialAutoCompleteTextView drugField;

    public final MaterialAutoCompleteTextView dosageField;

    public final MaterialAutoCompleteTextView typeField;

    public final TextInputEditText investigationField;

    public final TextInputEditText noteField;

    public final TextInputEditText remarksField;

    public final MaterialButton submitButton;

    public final ProgressBar progressBar;

    public final MaterialToolbar toolbar;

    public final RelativeLayout contentLayout;

    /**
     * The arguments come in a different order from the field declarations (toolbar and
     * submitButton first, contentLayout last), so a subclass must pass them in this parameter
     * order. Each one is stored as given, with no null check.
     */
    public DrugPrescriptionFormBinding(Object componentRef,
            View root,
            MaterialToolbar toolbar,
            MaterialButton submitButton,
            MaterialAutoCompleteTextView drugField,
            MaterialAutoCompleteTextView dosageField,
            TextInputEditText investigationField,
            MaterialAutoCompleteTextView typeField,
            TextInputEditText noteField,
            TextInputEditText remarksField,
            EmptyStateBinding includeLayout,
            ProgressBar progressBar,
            RelativeLayout mainLayout,
            RelativeLayout contentLayout) {
        // The third argument 0 tells ViewDataBinding that this binding watches no observable
        // fields.
        super(componentRef, root, 0);
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.drugField = drugField;
        this.dosageField = dosageField;
        this.investigationField = investigationField;
        this.typeField = typeField;
        this.noteField = noteField;
        this.remarksField = remarksField;
        this.includeLayout = includeLayout;
        this.progressBar = progressBar;
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
    }

}
