/*
 * RecyclerView adapter that shows a list of schedule strings, with a header layout for the first
 * row and an item layout for the rest. getItemViewType picks the type from the position alone.
 * onCreateViewHolder inflates the matching single-text-view layout and wraps it in a binding and a
 * holder. onBindViewHolder writes the string at that position into the holder's text. The list is
 * used as given, so its size is the row count and its first entry becomes the header text.
 */
package app.doctordetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import headerbinding.ScheduleHeaderBinding;
import itembinding.ItemViewDoctorScheduleBinding;

import java.util.List;

public final class DoctorScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entry 0 is shown as the header, so a one-element list shows only a header, and an empty list
     * shows no rows.
     */
    public final List<String> items;
    /**
     * The type codes 1 and 2 are set in the constructor; they only need to differ so the two
     * layouts stay apart.
     */
    public final int headerType;
    public final int itemType;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == this.headerType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_doctor_schedule_header, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            // The layout's root must itself be a MaterialTextView, because the binding uses that
            // one view as both its root and its text field.
            MaterialTextView textView = (MaterialTextView) view;
            ScheduleHeaderBinding binding = new ScheduleHeaderBinding(textView, textView);
            holder = new ScheduleHeaderViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_doctor_schedule, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            MaterialTextView textView = (MaterialTextView) view;
            ItemViewDoctorScheduleBinding binding = new ItemViewDoctorScheduleBinding(textView, textView);
            holder = new ScheduleItemViewHolder(binding);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; both branches set the same
        // string and differ only in the holder cast.
        if (holder instanceof ScheduleHeaderViewHolder) {
            ((MaterialTextView) ((ScheduleHeaderViewHolder) holder).binding.text).setText(this.items.get(position));
        } else if (holder instanceof ScheduleItemViewHolder) {
            ((MaterialTextView) ((ScheduleItemViewHolder) holder).binding.text).setText(this.items.get(position));
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // The first row is the header, every other row is a schedule entry.
    @Override
    public final int getItemViewType(int position) {
        // The base result is discarded; only position decides the type, so position 0 is always
        // the header.
        super.getItemViewType(position);
        return position == 0 ? this.headerType : this.itemType;
    }

    public DoctorScheduleAdapter(List<String> items) {
        super();
        this.items = items;
        this.headerType = 1;
        this.itemType = 2;
    }

    public static final class ScheduleHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleHeaderBinding binding;

        public ScheduleHeaderViewHolder(ScheduleHeaderBinding binding) {
            // The text view is the whole row, so it is also the holder's itemView.
            super((MaterialTextView) binding.rootView);
            this.binding = binding;
        }
    }

    public static final class ScheduleItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewDoctorScheduleBinding binding;

        public ScheduleItemViewHolder(ItemViewDoctorScheduleBinding binding) {
            super((MaterialTextView) binding.rootView);
            this.binding = binding;
        }
    }
}
