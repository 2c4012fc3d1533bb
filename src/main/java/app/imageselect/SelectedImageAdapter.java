/*
 * Shows the chosen images in a RecyclerView, plus an add-image tile for any entry whose
 * selectNewImage flag is set. getItemViewType maps each entry to a layout, and onCreateViewHolder
 * inflates that layout and builds its binding. onBindViewHolder then loads the image and attaches
 * click listeners. The listeners hold this adapter and its holder and report events through
 * onAction, which the owner supplies at construction.
 */
package app.imageselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ItemBinding;

public final class SelectedImageAdapter extends ListAdapter<SelectedImage, RecyclerView.ViewHolder> {
    /**
     * A single callback for every event the list raises; listeners created during binding reach it
     * through the adapter instance.
     */
    public final Function1<ImageAction, Unit> onAction;

    public final class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final ItemBinding binding;

        public SelectedImageViewHolder(ItemBinding binding) {
            super(binding.getCardRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the add-image tile; its root is the card inflated for view type 1.
     */
    public final class AddImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewSelectImageBinding binding;

        public AddImageViewHolder(ItemViewSelectImageBinding binding) {
            super((MaterialCardView) binding.a);
            this.binding = binding;
        }
    }

    public SelectedImageAdapter(Function1<ImageAction, Unit> onAction) {
        super(SelectedImage.DIFF_CALLBACK);
        this.onAction = onAction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // A selectNewImage of true maps to 1 (add tile) and false to 2 (image). onCreateViewHolder
        // treats any type other than 1 as the image layout.
        return !((SelectedImage) getItem(position)).selectNewImage ? 2 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Branches on the holder's class, so each holder gets the listeners that match the layout
        // it was created with.
        if (viewHolder instanceof AddImageViewHolder) {
            ((MaterialCardView) ((AddImageViewHolder) viewHolder).binding.a).setOnClickListener(new ClickHandler(this, 0));
        } else if (viewHolder instanceof SelectedImageViewHolder) {
            SelectedImageViewHolder selectedImageViewHolder = (SelectedImageViewHolder) viewHolder;
            SelectedImage model = (SelectedImage) getItem(position);
            ItemBinding binding = selectedImageViewHolder.binding;
            // Glide shows the placeholder drawable until the uri has loaded into the image view.
            RequestBuilder request = (RequestBuilder) Glide.with(binding.getCardRoot()).load(model.imageUri).placeholder(R.drawable.placeholder_image);
            AppCompatImageView iv = (AppCompatImageView) binding.third;
            request.into(iv);
            ((AppCompatImageView) binding.second).setOnClickListener(new ClickDispatcher(24, this, selectedImageViewHolder));
            // Listeners are replaced on every bind. The card listener reads the holder's position
            // only when clicked, so it stays correct after items move.
            binding.getCardRoot().setOnClickListener(new ImageActionListener(0, this, selectedImageViewHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 1 needs only R.id.iv inside the card; the image layout below needs both
        // R.id.ic_delete and R.id.iv.
        if (viewType == 1) {
            View inflate = from.inflate(R.layout.item_view_select_image, viewGroup, false);
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv);
            if (appCompatImageView != null) {
                ItemViewSelectImageBinding binding = new ItemViewSelectImageBinding((MaterialCardView) inflate, appCompatImageView);
                return new AddImageViewHolder(binding);
            }
            // A missing child aborts creation, and the message names the missing resource id.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv)));
        }
        View inflate2 = from.inflate(R.layout.item_view_selected_image, viewGroup, false);
        String message;
        String missingId;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.ic_delete);
        if (appCompatImageView2 != null) {
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.iv);
            if (appCompatImageView3 != null) {
                ItemBinding binding2 = new ItemBinding(8, (MaterialCardView) inflate2, appCompatImageView2, appCompatImageView3);
                return new SelectedImageViewHolder(binding2);
            }
            message = "Missing required view with ID: ";
            missingId = inflate2.getResources().getResourceName(R.id.iv);
        } else {
            message = "Missing required view with ID: ";
            missingId = inflate2.getResources().getResourceName(R.id.ic_delete);
        }
        // The two branches above differ only in which id is reported: ic_delete is checked first,
        // then iv.
        throw new NullPointerException(message.concat(missingId));
    }

    @Override
    public final SelectedImage getItem(int position) {
        // Public final and delegating to ListAdapter, so it always returns the entry from the
        // current list.
        return super.getItem(position);
    }
}
