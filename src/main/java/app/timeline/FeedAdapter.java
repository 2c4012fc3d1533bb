/*
 * Binds a list of image URL strings to item_view_vp_feed pages, loading each with Glide and
 * routing taps through ItemClickListener. The caller's list and click callback are stored as
 * given.
 */
package app.timeline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrevio.doctorsapp.R;

import app.binding.ImageBindingBase;
import app.ui.signup.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {

    /**
     * This is the caller's own list, not a copy. getItemCount and onBindViewHolder read it
     * directly, so changes to it appear only once the caller notifies the adapter.
     */
    public final ArrayList<String> items;
    public final kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onItemClick;

    public FeedAdapter(ArrayList<String> items, kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> onItemClick) {
        this.items = items;
        this.onItemClick = (kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit>) onItemClick;
    }


    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageBindingBase view = (ImageBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_view_vp_feed, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String imageUrl = items.get(position);
        Intrinsics.checkNotNullExpressionValue(imageUrl, "get(...)");
        String str = imageUrl;
        ImageBindingBase imageBindingBase = holder.binding;
        // The placeholder shows until the load finishes. dontTransform turns off Glide's
        // transformations, including any it would apply for the view's scale type.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageBindingBase.rootImageView)
                .load(str).placeholder(R.drawable.placeholder_image)).dontTransform();
        AppCompatImageView appCompatImageView = imageBindingBase.rootImageView;

        request.into(appCompatImageView);
        // The listener gets the holder, the position at bind time, the value 2 and this adapter.
        appCompatImageView.setOnClickListener(new ItemClickListener(holder, position, 2, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final ImageBindingBase binding;


        public FeedViewHolder(ImageBindingBase binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }
}
