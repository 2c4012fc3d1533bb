/*
 * Holds the views of one of two item layouts, so callers reach them through the same fields
 * whichever layout was inflated. The first constructor takes a toolbar screen built on a
 * CoordinatorLayout and sets type to 0. The second takes a card layout built on a MaterialCardView
 * and sets type to 2. Fields use broad view types, so a caller must know which constructor built
 * the holder before casting a field back to a specific type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemViewHolder {

    /**
     * 0 for the toolbar layout and 2 for the card layout; no constructor sets any other value.
     */
    public final int type;
    public final ViewGroup rootView;
    public final ViewGroup headerView;
    public final View button;
    public final View inputView;
    public final View frameView;
    public final AppCompatImageView imageView;
    public final View avatarView;
    public final View switchView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView labelText;

    public ItemViewHolder(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar headerView,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton button, @NonNull TextInputEditText inputView,
            @NonNull FrameLayout frameView, @NonNull AppCompatImageView imageView, @NonNull CircleImageView avatarView,
            @NonNull LabeledSwitch switchView, @NonNull MaterialTextView titleText, @NonNull AppCompatTextView labelText) {
        this.type = 0;
        this.rootView = rootView;
        this.headerView = headerView;
        this.button = button;
        this.inputView = inputView;
        this.frameView = frameView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.switchView = switchView;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    /**
     * Both branches cast rootView, so this works only on a holder made by the card constructor. On
     * a type 0 holder the CoordinatorLayout root fails the cast with ClassCastException.
     */
    public final MaterialCardView getCardRoot() {
        switch (type) {
            case 1:
                return (MaterialCardView) rootView;
            default:
                return (MaterialCardView) rootView;
        }
    }

    /**
     * Here frameView, avatarView and switchView receive text views and inputView receives a
     * RecyclerView, unlike in the first constructor.
     */
    public ItemViewHolder(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
            @NonNull CardView headerView, @NonNull MaterialCardView card, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView inputView, @NonNull MaterialTextView titleText, @NonNull MaterialTextView frameView,
            @NonNull MaterialTextView avatarView, @NonNull MaterialTextView switchView, @NonNull MaterialTextView labelText) {
        this.type = 2;
        this.rootView = rootView;
        this.button = button;
        this.headerView = headerView;
        this.imageView = imageView;
        this.inputView = inputView;
        this.titleText = titleText;
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.switchView = switchView;
        this.labelText = labelText;
    }

}
