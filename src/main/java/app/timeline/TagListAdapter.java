/*
 * Shows a list of tag strings, one text row each, and routes a tap on a row through ClickRouter
 * along with that row's tag. Updates go through ListAdapter, which diffs submitted lists on a
 * background thread so that only changed rows rebind.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class TagListAdapter extends ListAdapter<String, TagListAdapter.TagViewHolder> {

    /**
     * Not called within this class. ClickRouter receives this adapter along with the tapped tag.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> tagClick;

    public TagListAdapter(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> tagClick) {
        // Identity and contents are both plain string equality. A tag whose text changes therefore
        // counts as a removal plus an insertion, and two equal strings count as the same item.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(tagClick, "tagClick");
        this.tagClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) tagClick;
    }


    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextBindingBase view = (TextBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_view_article_tag_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final String str = getItem(position);
        holder.binding.setText(str);

        // ClickRouter receives 17, this adapter and the tag read at bind time, so a tap reports
        // the text shown on that row.
        holder.binding.q_2.setOnClickListener(new ClickRouter(17, this, str));
    }

    /**
     * Shows the given tags; a copy is submitted, so later changes to the caller's list do not
     * reach the adapter.
     */
    public final void setItems(java.util.ArrayList items) {
        submitList(new java.util.ArrayList<String>(items));
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextBindingBase binding;

        public TagViewHolder(TextBindingBase binding) {
            // The holder's item view is q_2, the same view that gets the click listener in
            // onBindViewHolder.
            super(binding.q_2);
            this.binding = binding;
        }
    }
}
