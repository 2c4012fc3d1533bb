/*
 * Holds the views of one sent lab-order chat row as public fields. inflate builds the row from
 * chat_mine_lab and passes it to bind. bind finds the nine child views by id, casts the root
 * itself to LinearLayoutCompat, and calls the constructor in its parameter order. Unlike the image
 * and text rows, there is no getRoot, so callers read the root field. A child absent from the
 * layout ends up as a null field, not an exception.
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
 * View binding of chat_mine_lab: a lab order card this user sent.
 */
public final class ChatMineLabBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView tvLabId;
    public final AppCompatTextView tvMessageTime;
    public final MaterialCardView labCard;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View, so callers that need a specific layout type must cast it themselves.
     */
    public final View previewContainer;
    public final AppCompatImageView ivPreview;
    public final AppCompatTextView tvMineDocsDate;
    public final AppCompatImageView readIcon;
    public final View selectionOverlay;

    /**
     * Stores each argument as given. tvLabId, tvMessageTime and tvMineDocsDate share a type, so
     * swapping two of them compiles but binds the wrong text.
     */
    public ChatMineLabBinding(LinearLayoutCompat root, AppCompatTextView tvLabId, AppCompatTextView tvMessageTime, MaterialCardView labCard, ConstraintLayout contentLayout, View previewContainer, AppCompatImageView ivPreview, AppCompatTextView tvMineDocsDate, AppCompatImageView readIcon, View selectionOverlay) {
        this.root = root;
        this.tvLabId = tvLabId;
        this.tvMessageTime = tvMessageTime;
        this.labCard = labCard;
        this.contentLayout = contentLayout;
        this.previewContainer = previewContainer;
        this.ivPreview = ivPreview;
        this.tvMineDocsDate = tvMineDocsDate;
        this.readIcon = readIcon;
        this.selectionOverlay = selectionOverlay;
    }

    public static ChatMineLabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_lab, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineLabBinding bind(View root) {
        return new ChatMineLabBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvLabId), (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (MaterialCardView) root.findViewById(R.id.labCard), (ConstraintLayout) root.findViewById(R.id.contentLayout), (View) root.findViewById(R.id.previewContainer), (AppCompatImageView) root.findViewById(R.id.ivPreview), (AppCompatTextView) root.findViewById(R.id.tvMineDocsDate), (AppCompatImageView) root.findViewById(R.id.readIcon), (View) root.findViewById(R.id.selectionOverlay));
    }
}
