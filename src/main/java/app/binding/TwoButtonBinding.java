/*
 * Data binding base for a layout with two MaterialButtons, holding them in final fields; it
 * declares no variables and passes 0 observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoButtonBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
