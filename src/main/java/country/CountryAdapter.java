/*
 * Base adapter for a country picker: a ListAdapter with a diff callback that compares CountryItem
 * values by equals, plus the tap handler passed at construction. Subclasses supply the view
 * holders, bind each item and call onItemClick themselves.
 */
package country;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.ixrevio.doctorsapp.entities.country.CountryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of countries to pick from; a tapped row hands its CountryItem to onItemClick (ClickRouter
 * action 3). Subclasses create and bind the rows.
 */
public abstract class CountryAdapter extends ListAdapter<CountryItem, CountryAdapter.CountryViewHolder> {
    /**
     * Both checks use equals, so a row counts as the same item only when its whole value matches;
     * a changed country is handled as a removal plus an insertion rather than an in-place update.
     */
    public static final DiffUtil.ItemCallback<CountryItem> DIFF = new DiffUtil.ItemCallback<CountryItem>() {
        @Override
        public boolean areItemsTheSame(CountryItem oldItem, CountryItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(CountryItem oldItem, CountryItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Function1<CountryItem, Unit> onItemClick;

    public CountryAdapter(Function1<CountryItem, Unit> onItemClick) {
        super(DIFF);
        this.onItemClick = onItemClick;
    }

    @Override
    public CountryItem getItem(int position) {
        return super.getItem(position);
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public CountryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
