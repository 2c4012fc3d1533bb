/*
 * Holds the row root and the two text views of a row showing a message the other side deleted.
 * inflate builds chat_others_deleted and hands it to bind, which finds tvTime and tvOthersDate by
 * id; either is null if the layout lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_others_deleted: a message the other side deleted.
 */
public final class ChatOthersDeletedBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvOthersDate;

    /**
     * No getRoot is defined, so callers use the root field directly.
     */
    public ChatOthersDeletedBinding(LinearLayoutCompat root, AppCompatTextView tvTime, AppCompatTextView tvOthersDate) {
        this.root = root;
        this.tvTime = tvTime;
        this.tvOthersDate = tvOthersDate;
    }

    public static ChatOthersDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_others_deleted, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatOthersDeletedBinding bind(View root) {
        return new ChatOthersDeletedBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvTime), (AppCompatTextView) root.findViewById(R.id.tvOthersDate));
    }
}
