/*
 * Binds lab drafts into list rows. Each row shows a colored status label, a nested list of its
 * laboratories, and buttons whose clicks are forwarded to onItemClick as requests through
 * dispatcher listeners. Items are diffed with SeldaRio's diff callback, and each view holder keeps
 * its own LabTestAdapter, which is reused on every bind.
 */
package wg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeldaRioBinding;
import app.insurance.LabTest;
import app.insurance.LabTestAdapter;
import app.listeners2.ClickRouter;
import app.clicks.SeldaRioCallRequest;
import app.article.handlers.ClickDispatcher;
import app.article.handlers.ClickListenerDispatcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import java.util.ArrayList;

/**
 * Adapter for displaying draft lab orders.
 *
 * @property onItemClick Callback for click events on draft items.
 */
public final class SeldaRioAdapter extends ListAdapter<SeldaRio, RecyclerView.ViewHolder> {

    public final Function1<SeldaRioCallRequest, Unit> onItemClick;

    /**
     * Creates a new SeldaRioAdapter.
     *
     * @param onItemClick Callback for click events on draft items.
     */
    public SeldaRioAdapter(Function1<? super SeldaRioCallRequest, Unit> onItemClick) {
        super(SeldaRio.Companion.getDiffUtil());
        this.onItemClick = (Function1<SeldaRioCallRequest, Unit>) onItemClick;
    }

    /**
     * ViewHolder for draft lab orders.
     *
     * @property binding Data binding for the draft item layout.
     */
    public final class SeldaRioViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_TYPE = 0;
        public final SeldaRioBinding binding;
        /**
         * Nested adapter for the laboratory names, created once per holder and reattached on each
         * bind.
         */
        public final LabTestAdapter itemState;

        public SeldaRioViewHolder(SeldaRioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemState = new LabTestAdapter();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        SeldaRioBinding binding = (SeldaRioBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_lab_drafts, parent, false, null);
        return new SeldaRioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeldaRioViewHolder laborder = (SeldaRioViewHolder) holder;

        SeldaRio seldaRio = getItem(position);
        Context context = laborder.binding.getRoot().getContext();

        laborder.binding.setSeldaRio(seldaRio);

        // Starts empty so that a status other than 1, 2 or 3 shows no label.
        String statusLabel = "";
        if (seldaRio.getStatus() == 1) {
            laborder.binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.appColorAccent));
            statusLabel = context.getString(R.string.submitted);
        } else if (seldaRio.getStatus() == 2) {
            // The amount is rounded up, e.g. 149.2 becomes 150 and 0.3 becomes 1. Any positive
            // amount is therefore shown, while 0 or less is not.
            int totalAmount = (int) Math.ceil(seldaRio.getTotalAmount());
            boolean isAmountProvided = totalAmount > 0;
            // Text appended to the label: the currency, a space, then the rounded amount, e.g.
            // 150.
            String amountNote = seldaRio.getCurrency() + " " + totalAmount;
            // Set status based on payment status
            if (seldaRio.getPaymentStatus() == null) { // rejected
                laborder.binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_F15F40));
                statusLabel = context.getString(R.string.rejected);
                if(isAmountProvided)
                    statusLabel = statusLabel + " : " + amountNote;
            } else if (seldaRio.getPaymentStatus() == 0) { // pending
                laborder.binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.appColorYellowDark));
                statusLabel = context.getString(R.string.payment_pending);
                if(isAmountProvided)
                    statusLabel = statusLabel + " : " + amountNote;
            } else if (seldaRio.getPaymentStatus() == 1) { // paid
                laborder.binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_2fa84b));
                statusLabel = context.getString(R.string.paid);
                if(isAmountProvided)
                    statusLabel = statusLabel + " : " + amountNote;
            } else {
                // Any other payment status clears the label and leaves the tint as it was.
                statusLabel = "";
            }
        } else if (seldaRio.getStatus() == 3) {
            laborder.binding.subtitleText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_F15F40));
            statusLabel = context.getString(R.string.rejected);
        }
        laborder.binding.subtitleText.setText(statusLabel);

        RecyclerView rv = laborder.binding.recyclerList;
        LabTestAdapter adapter = laborder.itemState;

        rv.setAdapter(adapter);

        Iterable<String> laboratories = seldaRio.getLaboratories();
        // Each laboratory name becomes a LabTest carrying its index, and the list is presized to
        // the count of names.
        ArrayList<LabTest> tests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(laboratories, 10));
        int index = 0;
        for (String laboratory : laboratories) {
            tests.add(new LabTest(laboratory, false, index, 0));
            index++;
        }
        // Visibility is decided before the list is shortened, so any draft with at least one
        // laboratory shows the list.
        rv.setVisibility(tests.isEmpty() ? View.GONE : View.VISIBLE);

        // Show only the first two tests followed by a "more" entry
        if (tests.size() > 3) {
            tests = new ArrayList<>(tests.subList(0, 2));
            int remaining = seldaRio.getLaboratories().size() - 2;
            tests.add(new LabTest("", true, 0, remaining));
        }
        adapter.submitList(tests);

        // Listeners are set again on every bind so a recycled row forwards the draft it now shows.
        // The title and image listeners get the holder instead of the draft.
        laborder.binding.secondaryButton.setOnClickListener(new ClickDispatcher(15, this, seldaRio));
        laborder.binding.getRoot().setOnClickListener(new ClickListenerDispatcher(20, this, seldaRio));
        laborder.binding.primaryButton.setOnClickListener(new ClickRouter(22, this, seldaRio));
        laborder.binding.titleText.setOnClickListener(new ClickDispatcher(16, this, laborder));
        laborder.binding.imageView.setOnClickListener(new ClickListenerDispatcher(21, this, laborder));
    }

    // Public, so the row listeners can read the draft at a holder's position.
    @Override
    public SeldaRio getItem(int position) {
        return super.getItem(position);
    }
}
