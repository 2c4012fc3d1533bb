/*
 * Shows LabResult rows in a RecyclerView. A new list arrives through g, and ListAdapter diffs it
 * with LabResult's DiffUtil. Each row is inflated once with a click handler, then rebound with the
 * name and notes for its position.
 */
package labresults;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.labResult.LabResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of an order's result files; a tap hands the row's LabResult to onItemClick.
 */
public final class LabResultAdapter extends ListAdapter<LabResult, LabResultAdapter.ViewHolder> {
    public final Function1<LabResult, Unit> onItemClick;

    public LabResultAdapter(Function1<LabResult, Unit> onItemClick) {
        // The DiffUtil decides which rows changed when g hands over a new list, so only those rows
        // are rebound.
        super(LabResult.Companion.getDiffUtil());
        this.onItemClick = onItemClick;
    }

    /** Replaces the shown results. */
    public final void g(List<LabResult> results) {
        submitList(results);
    }

    /**
     * Made public here so code outside the adapter can read the item at a position.
     */
    @Override
    public final LabResult getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lab_result, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder and reads the position at tap time, so it stays
        // correct after rows move.
        view.setOnClickListener(v -> {
            int position = holder.getAbsoluteAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, for example when a tap lands
            // while its row is being removed; such a tap is dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick.invoke(getItem(position));
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        LabResult result = getItem(position);
        // An empty original name falls back to the name: originalName "" and name "r1.pdf" show
        // "r1.pdf".
        holder.name.setText(result.getOriginalName().isEmpty() ? result.getName() : result.getOriginalName());
        holder.notes.setText(result.getNotes());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final AppCompatTextView name;
        public final AppCompatTextView notes;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here rather than on every bind.
            this.name = itemView.findViewById(R.id.tvResultName);
            this.notes = itemView.findViewById(R.id.tvResultNotes);
        }
    }
}
