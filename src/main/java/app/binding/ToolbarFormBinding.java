/*
 * Declares the views of a form screen: a toolbar, a submit button, a dropdown, a text input field,
 * and a RelativeLayout container. The constructor stores each view it receives in a final field. A
 * subclass supplies the layout-specific binding work.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public ToolbarFormBinding(@NonNull Object bindingComponent,
            @NonNull View root,MaterialToolbar toolbar, MaterialButton submitButton, MaterialAutoCompleteTextView specialtyDropdown, TextInputEditText inputField, RelativeLayout containerLayout) {
        // A localFieldCount of 0 means this binding registers no observable fields.
        super(bindingComponent, root, 0);
        // Views are stored in parameter order, so a caller that swaps two arguments of the same
        // type gets mismatched fields without any error.
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.specialtyDropdown = specialtyDropdown;
        this.inputField = inputField;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialAutoCompleteTextView specialtyDropdown;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final RelativeLayout containerLayout;
}
