/*
 * Binds a chat row for a document this user sent: document name, time, the card and its inner
 * layout, a date, a read icon and a selection overlay. inflate inflates chat_mine_doc, and bind
 * looks up the seven children by id, casts each to its field type and hands them to the
 * constructor, which stores them. The class has no getRoot, so callers use root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_mine_doc: a document this user sent.
 */
public final class ChatMineDocBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView tvDocumentName;
    public final AppCompatTextView tvMessageTime;
    public final MaterialCardView docCard;
    public final ConstraintLayout cardLayout;
    public final AppCompatTextView tvMineDocsDate;
    public final AppCompatImageView readIcon;
    public final View selectionOverlay;

    /**
     * tvDocumentName, tvMessageTime and tvMineDocsDate share a type, so reordering those arguments
     * compiles but puts text in the wrong view.
     */
    public ChatMineDocBinding(LinearLayoutCompat root, AppCompatTextView tvDocumentName, AppCompatTextView tvMessageTime, MaterialCardView docCard, ConstraintLayout cardLayout, AppCompatTextView tvMineDocsDate, AppCompatImageView readIcon, View selectionOverlay) {
        this.root = root;
        this.tvDocumentName = tvDocumentName;
        this.tvMessageTime = tvMessageTime;
        this.docCard = docCard;
        this.cardLayout = cardLayout;
        this.tvMineDocsDate = tvMineDocsDate;
        this.readIcon = readIcon;
        this.selectionOverlay = selectionOverlay;
    }

    /**
     * With attachToParent true the row is added to parent here. Inside a RecyclerView adapter pass
     * false, because the list attaches rows itself.
     */
    public static ChatMineDocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_doc, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineDocBinding bind(View root) {
        // A missing id yields a null field, while a view of the wrong type throws a
        // ClassCastException at its cast, as the root does if it is not a LinearLayoutCompat.
        return new ChatMineDocBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvDocumentName), (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (MaterialCardView) root.findViewById(R.id.docCard), (ConstraintLayout) root.findViewById(R.id.cardLayout), (AppCompatTextView) root.findViewById(R.id.tvMineDocsDate), (AppCompatImageView) root.findViewById(R.id.readIcon), (View) root.findViewById(R.id.selectionOverlay));
    }
}
