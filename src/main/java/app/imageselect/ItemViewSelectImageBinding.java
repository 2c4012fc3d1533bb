/*
 * Holds two views that are passed in ready-made, with no inflation or lookup done here; getRoot
 * hands back a, the first view given to the constructor.
 */
package app.imageselect;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_view_select_image: the add-image card and its icon.
 */
public final class ItemViewSelectImageBinding implements ViewBinding {
    public final MaterialCardView a;
    public final AppCompatImageView iv;

    public ItemViewSelectImageBinding(MaterialCardView a, AppCompatImageView iv) {
        this.a = a;
        this.iv = iv;
    }

    @Override
    public View getRoot() {
        return this.a;
    }
}
