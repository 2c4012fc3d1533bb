package category;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;

import ui.binding.ItemBinding;

/**
 * Rows of checkable categories (item_view_checkable_specialty: a check icon and the name); a tap
 * toggles the row's category.
 */
public final class CategoryAdapter {
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemBinding binding;

        public ViewHolder(ItemBinding binding) {
            super(binding.getCardRoot());
            this.binding = binding;
        }

        /** Shows the check icon for the given state. */
        public static void updateChecked(ViewHolder holder, boolean checked) {
            ((AppCompatImageView) holder.binding.second).setImageResource(checked ? R.drawable.blue_tick : R.drawable.checkbox_unsel);
        }
    }
}
