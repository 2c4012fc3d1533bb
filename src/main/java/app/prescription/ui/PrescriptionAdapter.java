/*
 * RecyclerView adapter that shows a list of Prescription items, one data-bound row_prescription
 * row per item. ListAdapter diffs each submitted list with Prescription's DiffUtil callback, so
 * only changed rows are rebound. Creating a row inflates its binding into a ViewHolder. Binding a
 * row sets the prescription on the binding, attaches click listeners built from the adapter and
 * holder to the title and the whole row, and loads the prescription's file link into the image
 * with Glide.
 */
package app.prescription.ui;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

import app.article.handlers.ClickDispatcher2;
import app.binding.PrescriptionBinding;
import app.listeners2.ClickRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionAdapter extends ListAdapter<Prescription, PrescriptionAdapter.ViewHolder> {
    /**
     * Click handler supplied by the caller. It is stored here and passed along, through the
     * adapter reference, to the listeners created in onBindViewHolder.
     */
    public final Function1<Prescription, Unit> onItemClick;

    /**
     * Keeps the generated binding so that binding can reuse the row's views without looking them
     * up again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final PrescriptionBinding binding;

		public ViewHolder(PrescriptionBinding binding) {
        	super(binding.getRoot());
            this.binding = binding;
        }
    }

    public PrescriptionAdapter(Function1<Prescription, Unit> prescriptionClickHandler) {
        // The DiffUtil callback decides which items are the same and which have changed when the
        // list is replaced.
        super(Prescription.Companion.getDiffUtil());
        this.onItemClick = prescriptionClickHandler;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int flags = 0;
        DataBinderMapperImpl mapper = null;
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        PrescriptionBinding inflate = (PrescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.row_prescription, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Prescription prescription = (Prescription) item;
        PrescriptionBinding binding = viewHolder.binding;
        // Listeners are set again on every bind because holders are recycled, and each listener
        // must capture the current holder.
        binding.setPrescription(prescription);
        binding.titleText.setOnClickListener(new ClickDispatcher2(8, this, viewHolder));
        binding.getRoot().setOnClickListener(new ClickRouter(9, this, viewHolder));
        // Glide loads the image asynchronously into imageView, using the row's context.
        Glide.with(binding.getRoot().getContext()).load(prescription.getFileLink()).into(binding.imageView);
    }

    /**
     * Delegates to ListAdapter and returns the item already typed as Prescription.
     */
    @Override
    public final Prescription getItem(int position) {
        return super.getItem(position);
    }
}
