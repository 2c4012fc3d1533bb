/*
 * Holds the views of one sent text-message chat row. inflate builds chat_mine_text and passes its
 * root to bind, which finds each child by id and builds the binding in constructor order; getRoot
 * then returns the row root. Its field names match the image row, but detailView here is a text
 * view rather than an image view, so code written against one row's binding does not carry over by
 * name alone. A child not found by id stays null.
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
 * View binding of chat_mine_text: a text message this user sent.
 */
public final class ChatMineTextBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView timeView;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView dateView;
    public final AppCompatImageView imageView;
    public final View selectionView;

    /**
     * Unlike ChatMineImageBinding, detailView comes right after rootView in this parameter list,
     * and arguments are stored without any null check.
     */
    public ChatMineTextBinding(LinearLayoutCompat rootView, AppCompatTextView detailView, AppCompatTextView timeView, MaterialCardView cardView, ConstraintLayout contentLayout, AppCompatTextView dateView, AppCompatImageView imageView, View selectionView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.timeView = timeView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.imageView = imageView;
        this.selectionView = selectionView;
    }

    public final LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ChatMineTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mine_text, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineTextBinding bind(View root) {
        return new ChatMineTextBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.detailView), (AppCompatTextView) root.findViewById(R.id.timeView), (MaterialCardView) root.findViewById(R.id.cardView), (ConstraintLayout) root.findViewById(R.id.contentLayout), (AppCompatTextView) root.findViewById(R.id.dateView), (AppCompatImageView) root.findViewById(R.id.imageView), (View) root.findViewById(R.id.selectionView));
    }
}
