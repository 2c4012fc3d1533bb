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

import qk.k_2;

import java.util.ArrayList;

/**
 * The items list is held by reference, not copied, and getItemCount reads its live size. Anyone
 * who changes the list must notify this adapter.
 */
public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {

    public final ArrayList<String> items;
    public final pk.p_2<Integer, String, ck.z_2> onItemClick;

    public FeedAdapter(ArrayList<String> items, pk.p_2<? super Integer, ? super String, ck.z_2> onItemClick) {
        this.items = items;
        this.onItemClick = (pk.p_2<Integer, String, ck.z_2>) onItemClick;
    }


    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k_2.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageBindingBase view = (ImageBindingBase) ViewDataBinding.k(inflater, R.layout.item_view_vp_feed, parent, false, null);
        k_2.d(view, "inflate(...)");
        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        k_2.e(holder, "holder");
        String imageUrl = items.get(position);
        k_2.d(imageUrl, "get(...)");
        String str = imageUrl;
        ImageBindingBase imageBindingBase = holder.binding;
        // Glide.with(view) ties the request to that view's lifecycle. into() replaces any earlier
        // load on a recycled holder, so an old image cannot land late.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageBindingBase.rootImageView)
                .load(str).t(R.drawable.placeholder_image)).d();
        AppCompatImageView appCompatImageView = imageBindingBase.rootImageView;

        request.into(appCompatImageView);
        // The click reports the position captured at bind time. If items shift without a rebind,
        // the position reported can be stale.
        appCompatImageView.setOnClickListener(new ItemClickListener(holder, position, 2, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final ImageBindingBase binding;


        public FeedViewHolder(ImageBindingBase binding2) {
            super(binding2.q_2);
            this.binding = binding2;
        }
    }
}
