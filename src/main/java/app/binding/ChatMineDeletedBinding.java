/*
 * Binds a chat row for a message this user deleted, keeping only its time and date texts. inflate
 * inflates chat_mine_deleted and passes the root to bind, which finds both texts by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_mine_deleted: a message this user deleted.
 */
public final class ChatMineDeletedBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView tvMessageTime;
    public final AppCompatTextView tvMineDate;

    public ChatMineDeletedBinding(LinearLayoutCompat root, AppCompatTextView tvMessageTime, AppCompatTextView tvMineDate) {
        this.root = root;
        this.tvMessageTime = tvMessageTime;
        this.tvMineDate = tvMineDate;
    }

    /**
     * The attach rule is the same as for the other rows: pass false when a RecyclerView adds the
     * row itself.
     */
    public static ChatMineDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_deleted, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineDeletedBinding bind(View root) {
        // The root must be a LinearLayoutCompat or the cast fails. An absent id becomes a null
        // field.
        return new ChatMineDeletedBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (AppCompatTextView) root.findViewById(R.id.tvMineDate));
    }
}
