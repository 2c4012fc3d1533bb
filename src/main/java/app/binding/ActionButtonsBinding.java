/*
 * Abstract data-binding holder for one action button and two linear layouts from an inflated
 * layout; a concrete subclass supplies the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton btnAction;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionButtonsBinding(Object obj, View view, MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // Zero observed local fields, so no field-change listeners are registered.
        super(obj, view, 0);
        this.btnAction = materialButton;
        this.llFirst = linearLayout;
        this.llSecond = linearLayout2;
    }
}
