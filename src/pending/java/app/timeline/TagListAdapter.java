package app.timeline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;

import app.binding.TextBindingBase;
import app.listeners2.ClickRouter;

import qk.k_2;

/**
 * This adapter shows a list of plain tag strings and reports taps through tagClick.
 */
public final class TagListAdapter extends ListAdapter<String, TagListAdapter.TagViewHolder> {

    public final pk.l_2<String, ck.z_2> tagClick;

    public TagListAdapter(pk.l_2<? super String, ck.z_2> tagClick) {
        // Identity and content both use string equality, so two equal tags count as the same item.
        // A changed tag text is diffed as a removal plus an insertion, not an update.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                k_2.e(oldItem, "oldItem");
                k_2.e(newItem, "newItem");
                return k_2.a(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                k_2.e(oldItem, "oldItem");
                k_2.e(newItem, "newItem");
                return k_2.a(oldItem, newItem);
            }
        });
        k_2.e(tagClick, "tagClick");
        // The callback is narrowed to String because this adapter only ever passes it String
        // items.
        this.tagClick = (pk.l_2<String, ck.z_2>) tagClick;
    }


    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k_2.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextBindingBase view = (TextBindingBase) ViewDataBinding.k(inflater, R.layout.item_view_article_tag_list, parent, false, null);
        k_2.d(view, "inflate(...)");
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        k_2.e(holder, "holder");
        final String str = getItem(position);
        holder.binding.setText(str);

        // The listener is replaced on every bind, so a recycled holder always reports the tag it
        // currently shows.
        holder.binding.q_2.setOnClickListener(new ClickRouter(17, this, str));
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextBindingBase binding;

        public TagViewHolder(TextBindingBase binding) {
            super(binding.q_2);
            this.binding = binding;
        }
    }
}
