/*
 * Abstract binding base passing only the root view and tracking no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
