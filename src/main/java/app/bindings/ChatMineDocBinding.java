/*
 * Keeps the views of one group topic row: the title, the description, the people and reply counts
 * with their icons, the image and the join button. The row can then be bound without repeated
 * lookups. variant records which build of the layout produced it. Nothing in this holder reads it,
 * and the constructor stores it unchecked.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;

/**
 * View binding of item_view_group_topic, one topic row of a forum group (variant 4 of this name).
 */
public final class ChatMineDocBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton btnJoin;
    public final ReadMoreTextView description;
    public final AppCompatImageView img;
    public final AppCompatImageView ivSubGroupPeople;
    public final AppCompatImageView ivSubGroupReply;
    public final AppCompatTextView tvSubGroupPeople;
    public final AppCompatTextView tvSubGroupReply;
    public final AppCompatTextView tvSubGroupTitle;
    /**
     * Stored exactly as passed. No range is enforced here.
     */
    public final int variant;

    /**
     * Three AppCompatImageView and three AppCompatTextView arguments come in a row. Passing them
     * out of order compiles but binds the wrong icon or count.
     */
    public ChatMineDocBinding(MaterialCardView root, MaterialButton btnJoin, ReadMoreTextView description, AppCompatImageView img, AppCompatImageView ivSubGroupPeople, AppCompatImageView ivSubGroupReply, AppCompatTextView tvSubGroupPeople, AppCompatTextView tvSubGroupReply, AppCompatTextView tvSubGroupTitle, int variant) {
        this.root = root;
        this.btnJoin = btnJoin;
        this.description = description;
        this.img = img;
        this.ivSubGroupPeople = ivSubGroupPeople;
        this.ivSubGroupReply = ivSubGroupReply;
        this.tvSubGroupPeople = tvSubGroupPeople;
        this.tvSubGroupReply = tvSubGroupReply;
        this.tvSubGroupTitle = tvSubGroupTitle;
        this.variant = variant;
    }

    /**
     * Returns the card as a plain View, per ViewBinding.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
