/*
 * Holds the views of one sent-image chat row so callers can reach them as fields instead of
 * searching by id each time. inflate builds the row from its layout and hands the root to bind,
 * which looks up every child and passes them to the constructor in parameter order. No view is
 * searched for after that. A missing id leaves its field null rather than throwing, since
 * findViewById returns null and a cast of null succeeds.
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
 * View binding of chat_mine_image: an image this user sent.
 */
public final class ChatMineImageBinding {
    /**
     * The row's top view, which bind casts directly rather than looking it up; getRoot returns it.
     */
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView timeView;
    public final AppCompatTextView dateView;
    public final AppCompatImageView detailView;
    public final View selectionView;

    /**
     * Arguments are stored as given, with no null check, so a binding built by hand may hold
     * nulls.
     */
    public ChatMineImageBinding(LinearLayoutCompat rootView, AppCompatImageView imageView, MaterialCardView cardView, ConstraintLayout contentLayout, AppCompatTextView timeView, AppCompatTextView dateView, AppCompatImageView detailView, View selectionView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.timeView = timeView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.selectionView = selectionView;
    }

    public final LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ChatMineImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned view is the inflated row itself, which is what
        // bind expects as its root.
        View root = inflater.inflate(R.layout.chat_mine_image, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatMineImageBinding bind(View root) {
        return new ChatMineImageBinding((LinearLayoutCompat) root, (AppCompatImageView) root.findViewById(R.id.imageView), (MaterialCardView) root.findViewById(R.id.cardView), (ConstraintLayout) root.findViewById(R.id.contentLayout), (AppCompatTextView) root.findViewById(R.id.timeView), (AppCompatTextView) root.findViewById(R.id.dateView), (AppCompatImageView) root.findViewById(R.id.detailView), (View) root.findViewById(R.id.selectionView));
    }
}
