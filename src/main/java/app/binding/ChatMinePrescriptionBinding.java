/*
 * Holds the views of one sent prescription chat row, laid out like the lab row but with
 * tvPrescriptionId and prescriptionCard in place of the lab id and card. inflate turns
 * chat_mine_prescription into a view tree and passes its root to bind. bind finds nine children by
 * id and feeds them to the constructor in parameter order. The root is reached through the public
 * root field, as there is no getRoot. Lookups that find nothing give null fields rather than an
 * error.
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
 * View binding of chat_mine_prescription: a prescription card this user sent.
 */
public final class ChatMinePrescriptionBinding {
    /**
     * Cast straight from the view bind receives, so that view must itself be a LinearLayoutCompat
     * or bind throws ClassCastException.
     */
    public final LinearLayoutCompat root;
    public final AppCompatTextView tvPrescriptionId;
    public final AppCompatTextView tvMessageTime;
    public final MaterialCardView prescriptionCard;
    public final ConstraintLayout contentLayout;
    public final View previewContainer;
    public final AppCompatImageView ivPreview;
    public final AppCompatTextView tvMineDocsDate;
    public final AppCompatImageView readIcon;
    public final View selectionOverlay;

    /**
     * Each argument is stored as passed. Three parameters are AppCompatTextView and two are
     * AppCompatImageView, so a swap between two of the same type still compiles and order must be
     * kept by hand.
     */
    public ChatMinePrescriptionBinding(LinearLayoutCompat root, AppCompatTextView tvPrescriptionId, AppCompatTextView tvMessageTime, MaterialCardView prescriptionCard, ConstraintLayout contentLayout, View previewContainer, AppCompatImageView ivPreview, AppCompatTextView tvMineDocsDate, AppCompatImageView readIcon, View selectionOverlay) {
        this.root = root;
        this.tvPrescriptionId = tvPrescriptionId;
        this.tvMessageTime = tvMessageTime;
        this.prescriptionCard = prescriptionCard;
        this.contentLayout = contentLayout;
        this.previewContainer = previewContainer;
        this.ivPreview = ivPreview;
        this.tvMineDocsDate = tvMineDocsDate;
        this.readIcon = readIcon;
        this.selectionOverlay = selectionOverlay;
    }

    public static ChatMinePrescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_prescription, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMinePrescriptionBinding bind(View root) {
        return new ChatMinePrescriptionBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvPrescriptionId), (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (MaterialCardView) root.findViewById(R.id.prescriptionCard), (ConstraintLayout) root.findViewById(R.id.contentLayout), (View) root.findViewById(R.id.previewContainer), (AppCompatImageView) root.findViewById(R.id.ivPreview), (AppCompatTextView) root.findViewById(R.id.tvMineDocsDate), (AppCompatImageView) root.findViewById(R.id.readIcon), (View) root.findViewById(R.id.selectionOverlay));
    }
}
