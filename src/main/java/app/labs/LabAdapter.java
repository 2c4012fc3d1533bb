/*
 * Shows a consultation's laboratory entries in a RecyclerView, one data-bound row each, and
 * reports a tapped entry through a callback given at construction. Rows are diffed with the
 * entity's own DiffUtil callback. Each bind attaches fresh click listeners and starts a Glide load
 * for the row's preview image, and the tapped entry is resolved again from the holder's current
 * position when a click is handled.
 */
package app.labs;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher;
import app.article.handlers.ClickDispatcher2;
import app.binding.LabReportItemBinding;
import app.listeners2.ClickRouter;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LabAdapter extends ListAdapter<Laboratory, LabAdapter.LabViewHolder> {

    /**
     * Receives the tapped entry; the constructor only accepts a LabItemClickReference, so in
     * practice this opens the detail screen through the fragment.
     */
    public final Function1<Laboratory, Unit> onItemClick;

    public LabAdapter(LabItemClickReference onItemClick) {
        super(Laboratory.Companion.getDiffUtil());
        this.onItemClick = onItemClick;
    }

    @Override
    public LabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated unattached (false) because the RecyclerView adds it to the parent
        // itself.
        LabReportItemBinding binding = (LabReportItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_lab, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LabViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Laboratory item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");

        final Laboratory laboratory = item;
        final LabReportItemBinding binding = holder.binding;
        binding.setLaboratory(laboratory);
        // The listeners receive the adapter and the holder, not the bound item, so the item can be
        // looked up from the holder's position when the click happens rather than from the
        // position at bind time.
        binding.getRoot().setOnClickListener(new ClickRouter(6, this, holder));
        binding.cvResults.setOnClickListener(new ClickDispatcher(5, this, holder));
        binding.cvPending.setOnClickListener(new ClickDispatcher2(6, this, holder));
        // A recycled holder gets a new load on every bind, and Glide targets the view, so the new
        // load replaces any request still running for the previous row.
        Glide.with(binding.getRoot().getContext()).load(laboratory.getPdfImage()).into(binding.ivPreview);
    }

    public static final class LabViewHolder extends RecyclerView.ViewHolder {
        public static final int CLASS_INIT = 0;
        public static final int DEFAULT_VALUE = 0;

        public final LabReportItemBinding binding;

        public LabViewHolder(LabReportItemBinding labReportItemBinding) {
            super(labReportItemBinding.getRoot());
            this.binding = labReportItemBinding;
        }

        public static final void dispatchClick(LabAdapter labAdapter, LabViewHolder labViewHolder) {
            // The position is read at click time, so if the list has changed since binding, the
            // current item at that position is passed on. The non-null check throws if getItem
            // returns null.
            Laboratory laboratory = (Laboratory) labAdapter.getItem(labViewHolder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNull(laboratory);
            labAdapter.onItemClick.invoke(laboratory);
        }
    }
}
