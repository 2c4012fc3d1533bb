package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that show one title string. q_2 is the root view.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final View q_2;
    public String title;

    public TextBindingBase(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.q_2 = root;
    }

    public abstract void setTitle(String title);

    public void setText(String text) {
        setTitle(text);
    }
}
