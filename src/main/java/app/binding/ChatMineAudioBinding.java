/*
 * Binds a chat row for an audio message this user sent: time, duration, the card and its inner
 * layout, a play/pause icon, a date, a read icon and a selection overlay. inflate inflates
 * chat_mine_audio and passes the root to bind, which finds each of the eight children by id, casts
 * it to its field type and passes it to the constructor, which only stores it. The class has no
 * getRoot, so callers read root directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_mine_audio: an audio message this user sent.
 */
public final class ChatMineAudioBinding {
    public final LinearLayout root;
    public final AppCompatTextView tvMessageTime;
    public final AppCompatTextView tvAudioDuration;
    public final MaterialCardView audioCard;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatTextView tvAudioMineDate;
    public final AppCompatImageView readIcon;
    /**
     * Typed as a plain View, so whatever widget the layout uses for this id is accepted without a
     * cast failure.
     */
    public final View selectionOverlay;

    public ChatMineAudioBinding(LinearLayout root, AppCompatTextView tvMessageTime, AppCompatTextView tvAudioDuration, MaterialCardView audioCard, ConstraintLayout contentLayout, AppCompatImageView ivPlayPause, AppCompatTextView tvAudioMineDate, AppCompatImageView readIcon, View selectionOverlay) {
        this.root = root;
        this.tvMessageTime = tvMessageTime;
        this.tvAudioDuration = tvAudioDuration;
        this.audioCard = audioCard;
        this.contentLayout = contentLayout;
        this.ivPlayPause = ivPlayPause;
        this.tvAudioMineDate = tvAudioMineDate;
        this.readIcon = readIcon;
        this.selectionOverlay = selectionOverlay;
    }

    /**
     * With attachToParent true the row joins parent immediately. A RecyclerView adapter passes
     * false and lets the list attach the row.
     */
    public static ChatMineAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_audio, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineAudioBinding bind(View root) {
        // The layout's top element must be a LinearLayout or a subclass, or the first cast throws.
        // An id absent from the row leaves its field null and raises no error.
        return new ChatMineAudioBinding((LinearLayout) root, (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (AppCompatTextView) root.findViewById(R.id.tvAudioDuration), (MaterialCardView) root.findViewById(R.id.audioCard), (ConstraintLayout) root.findViewById(R.id.contentLayout), (AppCompatImageView) root.findViewById(R.id.ivPlayPause), (AppCompatTextView) root.findViewById(R.id.tvAudioMineDate), (AppCompatImageView) root.findViewById(R.id.readIcon), (View) root.findViewById(R.id.selectionOverlay));
    }
}
