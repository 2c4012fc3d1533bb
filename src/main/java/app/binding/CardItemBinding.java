/*
 * Abstract base that keeps one card view, handed in by a subclass, for callers to reach as
 * cardView.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public CardItemBinding(Object obj, View view, MaterialCardView materialCardView) {
        super(obj, view, 0);
        this.cardView = materialCardView;
    }
}
