/*
 * Shows comment options as clickable rows in a RecyclerView, diffed through the shared option
 * callback. Each row's view is inflated and checked for its icon and label children; binding loads
 * the icon with Glide, sets the label, applies the option's colors to icon and text, and installs
 * a click listener built from this adapter and the holder.
 */
package app.comments;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickRouter;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CommentOptionAdapter extends ListAdapter<CommentOption, RecyclerView.ViewHolder> {

    /**
     * Callback supplied at construction and kept for the adapter's lifetime; the sheet passes one
     * that dismisses itself and forwards the option.
     */
    public final Function1<CommentOption, Unit> onOptionClick;

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final app.binding.AuthorView binding;

        public static final int VIEW_TYPE_OPTION = 0;

        public OptionViewHolder(app.binding.AuthorView authorView) {
            super(authorView.getRoot());
            this.binding = authorView;
        }
    }

    public CommentOptionAdapter(Function1<CommentOption, Unit> onOptionClick) {
        super(CommentOption.diffCallback);
        this.onOptionClick = onOptionClick;
    }

    /**
     * Every row uses the same layout, so viewType is ignored; a missing icon or label child aborts
     * with a NullPointerException naming the missing id.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_comment_option, parent, false);

        // viewId always holds the id being looked up, so the error after the ifs names whichever
        // child was not found.
        int viewId = R.id.iv_comment_option;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (appCompatImageView != null) {
            viewId = R.id.tv_comment_option;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_comment_option);
            if (materialTextView != null) {
                app.binding.AuthorView authorView = new app.binding.AuthorView(10, (MaterialCardView) inflate, appCompatImageView, materialTextView);
                return new OptionViewHolder(authorView);
            }
        }

        final String missingId = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder. Each bind replaces the root's
     * click listener, so a recycled row does not keep the listener from its previous option.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last handed to submitList, so position must lie inside it.
        CommentOption commentOption = getItem(position);

        // Load icon
        Glide.with(holder.binding.getRoot())
                .load(commentOption.icon)
                .into((AppCompatImageView) holder.binding.iconView);

        // Text
        ((MaterialTextView) holder.binding.textView).setText(commentOption.text);

        // Icon tint
        ((AppCompatImageView) holder.binding.iconView)
                .setImageTintList(ColorStateList.valueOf(commentOption.iconTint));

        // Text color
        ((MaterialTextView) holder.binding.textView).setTextColor(commentOption.textColor);

        // Click
        holder.binding.getRoot().setOnClickListener(new ClickRouter(5, this, holder));
    }
}
