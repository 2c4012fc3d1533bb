package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of the empty-state include (a container with a message text), also used by two
 * small layouts built by hand: a list with an add button and the nested empty state, and a
 * feedback form. The container and the message are reachable under each name the callers use.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final View root;
    public final View rootView;
    public final View rootLayout;
    public final View container;
    public final View emptyLayout;
    public final View noDataContainer;
    public final View noDataLayout;
    public final View view;
    public final MaterialTextView message;
    public final MaterialTextView messageText;
    public final MaterialTextView emptyText;
    public final MaterialTextView caption;
    public final MaterialTextView noDataText;
    public final MaterialTextView tvNoData;
    public final MaterialTextView tvMessage;
    public final MaterialTextView text;
    public final View button;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View content;
    public final Object inc;
    /** The container as a layout, and the icon beside the message (null where the layout has none). */
    public final View layoutRoot;
    public final View ivIcon;

    private EmptyStateBinding(View root, MaterialTextView message, View button, View secondView, View content, Object inc) {
        this.root = root;
        this.rootView = root;
        this.rootLayout = root;
        this.container = root;
        this.emptyLayout = root;
        this.noDataContainer = root;
        this.noDataLayout = root;
        this.view = root;
        this.message = message;
        this.messageText = message;
        this.emptyText = message;
        this.caption = message;
        this.noDataText = message;
        this.tvNoData = message;
        this.tvMessage = message;
        this.text = message;
        this.button = button;
        this.firstView = button;
        this.secondView = secondView;
        this.thirdView = content;
        this.content = content;
        this.inc = inc;
        this.layoutRoot = root;
        this.ivIcon = root.findViewById(R.id.iv_icon);
    }

    // The list with an add button: inc is the nested empty state, content the RecyclerView.
    public EmptyStateBinding(ConstraintLayout root, MaterialButton button, EmptyStateBinding inc, RecyclerView content) {
        this(root, null, button, null, content, inc);
    }

    // The feedback form: firstView is the submit button, secondView the input, thirdView the text.
    public EmptyStateBinding(LinearLayoutCompat root, MaterialButton firstView, TextInputEditText secondView, MaterialTextView thirdView) {
        this(root, thirdView, firstView, secondView, thirdView, null);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static EmptyStateBinding bind(View rootView) {
        int id = R.id.tv_message;
        MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            // The labs list reads the message as content.
            return new EmptyStateBinding(rootView, message, null, null, message, null);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
