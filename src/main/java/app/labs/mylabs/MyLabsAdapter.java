/*
 * Shows lab orders in a RecyclerView. Lists go in through setItems, and ListAdapter diffs them
 * with MyLab's DiffUtil callback. onCreateViewHolder inflates a card row and collects its child
 * views into an ItemMyLabsBinding held by ViewHolder. onBindViewHolder then fills those views from
 * one MyLab: patient, description, date, time and ID texts, with blank fields hidden and the
 * status label's text and colors chosen from the status string. Row clicks go through a
 * ClickRouter built with this adapter and the holder.
 */
package app.labs.mylabs;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickRouter;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLab;
import com.ixrevio.doctorsapp.ui.myLabs.MyLabClickHandler;

import itembinding.ItemMyLabsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class MyLabsAdapter extends ListAdapter<MyLab, MyLabsAdapter.ViewHolder> {

    /**
     * Stored click handler; the constructor's MyLabClickHandler is assigned to a Function1 from
     * MyLab to Unit, so it has to implement that type.
     */
    public final Function1<MyLab, Unit> onItemClick;

    public MyLabsAdapter(MyLabClickHandler onItemClick) {
        // MyLab's DiffUtil callback decides which rows submitList treats as added, moved or
        // changed.
        super(MyLab.Companion.getDiffUtil());
        this.onItemClick = onItemClick;
    }

    /**
     * Hands the activity's list to the adapter once; later pages are appended to that same list and
     * announced with notifyItemRangeInserted.
     */
    public final void setItems(java.util.List<MyLab> items) {
        submitList(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the inflated root must
        // be a MaterialCardView, since it is cast to one when the binding is built.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_my_labs, parent, false);
        // missingId is set to each ID just before it is looked up, so a null result falls out of
        // the nesting to the throw with that ID; e.g. if only tv_status is absent, every earlier
        // check passes and the message names tv_status.
        int missingId = R.id.cv_lab_status;
        MaterialCardView cvLabStatus = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.cv_lab_status);
        if (cvLabStatus != null) {
            missingId = R.id.tv_description;
            AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_description);
            if (tvDescription != null) {
                missingId = R.id.tvLodLabOrderDate;
                AppCompatTextView tvLodLabOrderDate = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvLodLabOrderDate);
                if (tvLodLabOrderDate != null) {
                    missingId = R.id.tvLodLabOrderId;
                    MaterialTextView tvLodLabOrderId = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvLodLabOrderId);
                    if (tvLodLabOrderId != null) {
                        missingId = R.id.tvLodLabOrderTime;
                        AppCompatTextView tvLodLabOrderTime = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvLodLabOrderTime);
                        if (tvLodLabOrderTime != null) {
                            missingId = R.id.tv_patient_id;
                            MaterialTextView tvPatientId = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_patient_id);
                            if (tvPatientId != null) {
                                missingId = R.id.tv_patient_name;
                                MaterialTextView tvPatientName = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_patient_name);
                                if (tvPatientName != null) {
                                    missingId = R.id.tv_rejected_reason;
                                    AppCompatTextView tvRejectedReason = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_rejected_reason);
                                    if (tvRejectedReason != null) {
                                        missingId = R.id.tv_status;
                                        MaterialTextView tvStatus = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_status);
                                        if (tvStatus != null) {
                                            // Reached only when all nine child views were found.
                                            ItemMyLabsBinding binding = new ItemMyLabsBinding((MaterialCardView) root,
                                                    cvLabStatus, tvDescription, tvLodLabOrderDate, tvLodLabOrderId,
                                                    tvLodLabOrderTime, tvPatientId, tvPatientName, tvRejectedReason,
                                                    tvStatus, 2);
                                            return new ViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a child view was missing; getResourceName turns the int ID into its
        // full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyLab item = getItem(position);
        // Row context, used below to format the ID text from a string resource.
        final Context context = holder.binding.getRoot().getContext();

        ((MaterialTextView) holder.binding.tvPatientName).setText(item.getPatientName());

        String string = item.getPatientId();
        ((MaterialTextView) holder.binding.tvPatientId).setText(string);
        // Visibility starts at 0 (VISIBLE) and only a blank ID switches it to 8 (GONE), so a
        // recycled holder never keeps the previous item's hidden state.
        Integer valueOf = Integer.valueOf(0);

        if (StringsKt.isBlank(string)) {
            valueOf = 8;
        }
        ((MaterialTextView) holder.binding.tvPatientId).setVisibility(valueOf);

        valueOf = Integer.valueOf(0);
        String description = item.getDescription();
        // A null or blank description hides the view; e.g. "  " is blank, so the view is GONE
        // while setText still receives the raw value.
        if (description == null || StringsKt.isBlank(description)) {
            valueOf = 8;
        }

        ((AppCompatTextView) holder.binding.tvDescription).setVisibility(valueOf);
        ((AppCompatTextView) holder.binding.tvDescription).setText(item.getDescription());

        ((AppCompatTextView) holder.binding.tvLodLabOrderDate).setText(item.formattedCreateDate());
        ((AppCompatTextView) holder.binding.tvLodLabOrderTime).setText(item.formattedCreateTime());
        ((MaterialTextView) holder.binding.tvLodLabOrderId).setText(context.getString(R.string.l_id, item.getUniqueId()));

        // A new listener is set on every bind, replacing the one from whatever item this holder
        // showed before.
        holder.binding.getRoot().setOnClickListener(new ClickRouter(28, this, holder));

        // i10 receives the background color resource and i11 the text color resource; each
        // accepted case sets both before they are applied after the switch.
        int i10;
        int i11;
        String status = item.getStatus();

        // A null or unknown status leaves the status views hidden.
        ((MaterialTextView) holder.binding.tvStatus).setVisibility(8);
        ((AppCompatTextView) holder.binding.tvRejectedReason).setVisibility(8);
        // Each recognised status sets its label, shows or hides the reject reason, picks colors,
        // then falls through to the shared styling that makes the label visible.
        if (status != null) {
            switch (status.hashCode()) {
                // Case labels are the String.hashCode values of the strings compared inside; the
                // equals check catches another string with the same hash, which returns with the
                // status views still hidden.
                case -608496514:
                    if (!status.equals("rejected")) {
                        return;
                    }
                    ((MaterialTextView) holder.binding.tvStatus).setText(R.string.rejected);
                    ((AppCompatTextView) holder.binding.tvRejectedReason).setVisibility(0);
                    String string3 = item.getRejectReason();
                    AppCompatTextView textView = (AppCompatTextView) holder.binding.tvRejectedReason;
                    // A null reject reason is shown as empty text rather than passed to setText.
                    textView.setText(string3 != null ? string3 : "");

                    i10 = R.color.red_fff5f5;
                    i11 = android.R.color.holo_red_light;
                    break;
                case 1750519933:
                    if (!status.equals("pending payment")) {
                        return;
                    }
                    ((MaterialTextView) holder.binding.tvStatus).setText(R.string.pending_payment);
                    ((AppCompatTextView) holder.binding.tvRejectedReason).setVisibility(8);

                    i10 = R.color.pending_bg_color;
                    i11 = R.color.pending_text_color;

                    break;
                case 3433164:
                    if (!status.equals("paid")) {
                        return;
                    }
                    ((MaterialTextView) holder.binding.tvStatus).setText(R.string.paid);
                    ((AppCompatTextView) holder.binding.tvRejectedReason).setVisibility(8);
                    i10 = R.color.appColorGreenLightAlpha10;
                    i11 = R.color.appColorGreenLight;
                    break;
                case 422194963:
                    if (!status.equals("processing")) {
                        return;
                    }
                    ((MaterialTextView) holder.binding.tvStatus).setText(R.string.processing);
                    ((AppCompatTextView) holder.binding.tvRejectedReason).setVisibility(8);
                    i10 = R.color.purple_alpha_10;
                    i11 = R.color.purple;
                    break;
                default:
                    return;

            }
            // ContextCompat.getColor resolves each color resource to an ARGB int for the view's
            // context before it is applied.
            MaterialTextView statusView = (MaterialTextView) holder.binding.tvStatus;
            statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), i11));
            statusView.setBackgroundColor(ContextCompat.getColor(statusView.getContext(), i10));
            statusView.setVisibility(0);
        }
    }

    /**
     * Inner class holding the row binding, so binding reads views directly instead of searching
     * the row again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemMyLabsBinding binding;

        public ViewHolder(ItemMyLabsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
