/*
 * Builds a binding from an inflated no-data view: bind looks up the message text under that view
 * and keeps the view itself as the root.
 */
package includes;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevio.doctorsapp.R;

/**
 * View binding of the no-data include: its container and the message text.
 */
public final class LayoutNoDataBinding implements ViewBinding {
    public final View root;
    public final TextView tvEmpty;

    /**
     * Private, so bind is the only way to create a binding, and tvEmpty is never null in one.
     */
    private LayoutNoDataBinding(View root, TextView tvEmpty) {
        this.root = root;
        this.tvEmpty = tvEmpty;
    }

    public static LayoutNoDataBinding bind(View view) {
        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
        // A layout without tvEmpty fails here with a NullPointerException instead of giving a
        // binding with a null field.
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.inc)));
        }
        return new LayoutNoDataBinding(view, tvEmpty);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
