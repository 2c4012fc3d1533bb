/*
 * Holds the views of a list row for one pending session (two buttons, three text views and two
 * images) plus the PendingSession the row shows. Subclasses supply the views through the
 * constructor and implement setPendingSession; the public field can also be read directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

public abstract class PendingSessionItemBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final MaterialTextView nameText;

    public final MaterialTextView timeText;

    public final MaterialTextView dateText;

    public final AppCompatImageView avatarImage;

    public final MaterialButton acceptButton;

    public final MaterialButton rejectButton;

    public final AppCompatImageView statusIcon;

    /** The currently bound pending session. */
    public PendingSession pendingSession;

    public PendingSessionItemBinding(Object componentRef,
            View root,
            MaterialButton acceptButton,
            MaterialButton rejectButton,
            MaterialTextView nameText,
            AppCompatImageView avatarImage,
            AppCompatImageView statusIcon,
            MaterialTextView timeText,
            MaterialTextView dateText) {
        // 0 tells ViewDataBinding that no observable fields are watched.
        super(componentRef, root, 0);
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    /**
     * Replaces the bound pending session.
     */
    public abstract void setPendingSession(PendingSession newItem);
}
