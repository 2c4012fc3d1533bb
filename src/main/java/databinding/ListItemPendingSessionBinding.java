/*
 * Wraps the data binding of one pending session row. inflate creates the PendingSessionItemBinding
 * through DataBindingUtil, and the constructor copies its views into fields so the list reads them
 * without going through the data binding. setPendingSession forwards the item to the data binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import app.binding.PendingSessionItemBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

/**
 * One pending session row (list_item_pending_session): the data binding of the layout with its
 * views under the names the pending sessions list uses. The gender text is titleText.
 */
public final class ListItemPendingSessionBinding implements ViewBinding {
    public final PendingSessionItemBinding dataBinding;
    public final MaterialTextView timeText;
    public final MaterialTextView titleText;
    public final MaterialTextView dateText;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView statusIcon;
    public final MaterialButton acceptButton;
    public final MaterialButton rejectButton;

    public ListItemPendingSessionBinding(PendingSessionItemBinding dataBinding) {
        this.dataBinding = dataBinding;
        this.timeText = dataBinding.timeText;
        // titleText is the data binding's nameText view under another name; both refer to one text
        // view.
        this.titleText = dataBinding.nameText;
        this.dateText = dataBinding.dateText;
        this.avatarImage = dataBinding.avatarImage;
        this.statusIcon = dataBinding.statusIcon;
        this.acceptButton = dataBinding.acceptButton;
        this.rejectButton = dataBinding.rejectButton;
    }

    public static ListItemPendingSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through unchanged; RecyclerView rows are inflated with false
        // because the RecyclerView adds them itself.
        PendingSessionItemBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_pending_session, parent, attachToParent);
        return new ListItemPendingSessionBinding(dataBinding);
    }

    public void setPendingSession(PendingSession pendingSession) {
        // Only the data binding receives the session; the copied view fields are not written here.
        this.dataBinding.setPendingSession(pendingSession);
    }

    @Override
    public View getRoot() {
        // The root comes from the data binding, so it is the tree that all the copied fields
        // belong to.
        return this.dataBinding.getRoot();
    }
}
