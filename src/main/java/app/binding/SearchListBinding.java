/*
 * Plain holder for the views of a search screen rooted in a CoordinatorLayout. It holds a search
 * field, a result list, a progress bar, an empty-state binding, and several images and texts.
 * Unlike the ViewDataBinding classes here, it has no binding pass, flags or inflate method.
 * Whoever builds it must find each view first and pass it in.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.EmptyStateBinding;

public final class SearchListBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialCardView cardView;
    public final AppCompatEditText editText;
    public final AppCompatImageView imageView;
    /**
     * Nested binding for the included empty-state layout, whose views are reached through it
     * rather than as separate fields here.
     */
    public final EmptyStateBinding includedLayout;
    public final AppCompatImageView ivFirst;
    public final AppCompatImageView ivSecond;
    public final AppCompatImageView ivThird;
    public final AppCompatImageView ivFourth;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final CircleImageView avatar;
    public final RecyclerView recyclerView;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvSubtitle;

    /**
     * Arguments are positional and several share a type, such as the five AppCompatImageView
     * arguments and the two MaterialTextView ones. An order slip therefore compiles and puts views
     * in the wrong fields.
     */
    public SearchListBinding(
            CoordinatorLayout rootLayout,
            MaterialCardView cardView,
            AppCompatEditText editText,
            AppCompatImageView imageView,
            EmptyStateBinding includedLayout,
            AppCompatImageView ivFirst,
            AppCompatImageView ivSecond,
            AppCompatImageView ivThird,
            AppCompatImageView ivFourth,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            CircleImageView avatar,
            RecyclerView recyclerView,
            MaterialTextView tvTitle,
            MaterialTextView tvSubtitle) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.editText = editText;
        this.imageView = imageView;
        this.includedLayout = includedLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
