/*
 * Displays outcome options as checkable rows and computes list differences with OutcomeOption's
 * DiffUtil callback. selectedPosition records the last row seen checked. Each bind sets the row's
 * check icon and text and attaches a click handler. When a row is bound as checked, the option at
 * the previously selected position is unchecked and refreshed, so a newly checked row clears the
 * old one.
 */
package norteza;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.article.handlers.ClickDispatcher2;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;

import ui.binding.ItemBinding;

public final class OutcomeOptionAdapter extends ListAdapter {
        /**
         * -1 means no checked row has been bound yet; the value changes only while binding a
         * checked row.
         */
        public int selectedPosition = -1;

        public final class OptionViewHolder extends RecyclerView.ViewHolder {
            public static final int $stable = 0;
            public final ItemBinding binding;

            // unchecks the previously selected option when this one is checked
            public final void updateCheckIcon(int pos) {
                OutcomeOptionAdapter outcomeOptionAdapter = OutcomeOptionAdapter.this;
                OutcomeOption option = (OutcomeOption) outcomeOptionAdapter.getItem(pos);
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.second;
                int iconRes = R.drawable.ic_check_box_unchecked;
                // Example: with row 2 selected and row 5 now bound as checked, row 2's option is
                // unchecked, a refresh of position 2 is queued and selectedPosition becomes 5.
                if (option.getChecked()) {
                    int prevPos = outcomeOptionAdapter.selectedPosition;
                    // Binding the row that is already selected, or the first checked row, clears
                    // nothing.
                    if (prevPos > -1 && prevPos != pos) {
                        ((OutcomeOption) outcomeOptionAdapter.getItem(prevPos)).setChecked(false);
                        // Posting defers notifyItemChanged until after the current bind pass,
                        // because RecyclerView rejects change notifications while it is computing
                        // a layout or scrolling.
                        this.itemView.post(() -> outcomeOptionAdapter.notifyItemChanged(prevPos));
                    }
                    outcomeOptionAdapter.selectedPosition = pos;
                    iconRes = R.drawable.ic_check_box_checked;
                }
                appCompatImageView.setImageResource(iconRes);
            }

            public OptionViewHolder(ItemBinding itemBinding) {
                super(itemBinding.getCardRoot());
                this.binding = itemBinding;
            }
        }

        public OutcomeOptionAdapter() {
            super(OutcomeOption.Companion.getDiffUtil());
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            return new OptionViewHolder(ItemBinding.inflate(inflater, viewGroup));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            OutcomeOption option = (OutcomeOption) getItem(position);
            // The icon is set from the option's checked flag on every bind, so a recycled row does
            // not keep the icon of its previous item.
            optionViewHolder.updateCheckIcon(position);
            ((MaterialTextView) optionViewHolder.binding.third).setText(option.getValue());
            optionViewHolder.binding.getCardRoot().setOnClickListener(new ClickDispatcher2(5, this, optionViewHolder));
        }

        @Override
        public final Object getItem(int position) {
            return super.getItem(position);
        }
    }
