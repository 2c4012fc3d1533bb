/*
 * Abstract binding base for the chat input layout; passes a local field count of one to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatInputBindingBase extends ViewDataBinding {

    public ChatInputBindingBase(Object iComponent, View iRoot) {
        super(iComponent, iRoot, 1);
    }

}
