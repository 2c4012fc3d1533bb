/*
 * A paged RecyclerView adapter that shows subscribed bundles as cards and reports taps on them
 * through one callback as BundleAction events. onCreateViewHolder inflates the card layout and
 * looks up each required child in turn, building the binding only when every one is found.
 * onBindViewHolder fills the card texts, maps the status string to a label and a tint, and sets
 * three click listeners that wrap the bound bundle, or the patient's phone number, in an action.
 * Items come from PagingDataAdapter, which diffs them with the bundle's DiffUtil, and can be null
 * at positions not loaded yet.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ListItemWaspitoBundleBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IxrevioBundlesAdapter
        extends PagingDataAdapter<IxrevioBundle, IxrevioBundlesAdapter.BundleViewHolder> {

    /**
     * Receives every tap event from every row. Its Unit result is ignored.
     */
    public final Function1<BundleAction, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public IxrevioBundlesAdapter(Function1<? super BundleAction, Unit> onItemClick) {
        super(IxrevioBundle.Companion.getDiffUtil());
        // The cast only narrows the declared argument type. The adapter passes nothing but
        // BundleAction values in, and a callback taking a supertype accepts all of those.
        this.onItemClick = (Function1<BundleAction, Unit>) onItemClick;
    }

    /**
     * Static access to getItem, which returns null for a position whose page has not been loaded.
     */
    public static IxrevioBundle getBundleAt(IxrevioBundlesAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @Override
    public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ixrevio_bundle, parent, false);
        // id always holds the view currently being looked up, so a failed lookup reports that
        // view's id. For example, if the button is found but the feedback icon is not, id is
        // R.id.iv_feedback when the throw is reached.
        int id = R.id.btn_follow_up_call;
        MaterialButton followUpButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_follow_up_call);
        if (followUpButton != null) {
            id = R.id.iv_feedback;
            AppCompatImageView feedbackIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_feedback);
            if (feedbackIcon != null) {
                id = R.id.rv_lab_tests;
                RecyclerView labTestsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_lab_tests);
                if (labTestsList != null) {
                    id = R.id.tv_bundle_name;
                    MaterialTextView bundleNameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_bundle_name);
                    if (bundleNameText != null) {
                        id = R.id.tv_date_time;
                        AppCompatTextView dateTimeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date_time);
                        if (dateTimeText != null) {
                            id = R.id.tv_dial;
                            MaterialTextView dialText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_dial);
                            if (dialText != null) {
                                id = R.id.tv_patient_id;
                                MaterialTextView patientIdText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_patient_id);
                                if (patientIdText != null) {
                                    id = R.id.tv_patient_name;
                                    MaterialTextView patientNameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_patient_name);
                                    if (patientNameText != null) {
                                        id = R.id.tv_status;
                                        AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                        if (statusText != null) {
                                            // The root of the inflated layout must be a
                                            // MaterialCardView, or this cast throws.
                                            MaterialCardView card = (MaterialCardView) view;
                                            ListItemWaspitoBundleBinding binding = new ListItemWaspitoBundleBinding(card,
                                                    followUpButton, feedbackIcon, labTestsList, bundleNameText,
                                                    dateTimeText, dialText, patientIdText, patientNameText,
                                                    statusText, 3);
                                            return new BundleViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message gives the resource
        // name of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(BundleViewHolder holder, int position) {
        // A null bundle skips the whole bind, so a recycled holder keeps the texts and listeners
        // set by its previous bind.
        IxrevioBundle bundle = getBundleAt(this, position);
        if (bundle != null) {
            ListItemWaspitoBundleBinding binding = holder.binding;
            ((MaterialTextView) binding.bundleName).setText(bundle.getBundleName());
            ((AppCompatTextView) binding.dateTime).setText(bundle.getSuscribedAt());
            AppCompatTextView status = (AppCompatTextView) binding.status;
            String statusText;
            // Switching on a String throws NullPointerException if getStatus() is null, so status
            // must be non-null. For example, "pending" shows the pending_payment string, and an
            // unknown value such as "refunded" shows empty text.
            switch (bundle.getStatus()) {
                case "paid":
                    statusText = binding.getRoot().getContext().getString(R.string.paid);
                    break;
                case "pending":
                    statusText = binding.getRoot().getContext().getString(R.string.pending_payment);
                    break;
                case "failed":
                    statusText = binding.getRoot().getContext().getString(R.string.failed);
                    break;
                default:
                    statusText = "";
                    break;
            }
            status.setText(statusText);
            Context context = binding.getRoot().getContext();
            int statusColor;
            // Uses the same three keys as the label switch. An unknown status gets an empty label
            // on a grey tint.
            switch (bundle.getStatus()) {
                case "paid":
                    statusColor = R.color.green_2fa84b;
                    break;
                case "pending":
                    statusColor = R.color.appColorYellow;
                    break;
                case "failed":
                    statusColor = R.color.red_light;
                    break;
                default:
                    statusColor = R.color.grey_9f9f9f;
                    break;
            }
            status.setBackgroundTintList(ContextCompat.getColorStateList(context, statusColor));
            ((MaterialTextView) binding.patientName).setText(bundle.getPatient().getName());
            ((MaterialTextView) binding.patientId).setText("PID: " + bundle.getPatient().getPatientId());
            MaterialTextView dial = (MaterialTextView) binding.dial;
            // setText here takes the number as it is, but the click handler below replaces a null
            // number before building the event.
            dial.setText(bundle.getPatient().getPhoneNumber());
            dial.setOnClickListener(v -> {
                // The number is read again when the tap happens. A null number becomes "", so Dial
                // always carries a non-null string.
                String phoneNumber = bundle.getPatient().getPhoneNumber();
                onItemClick.invoke(new BundleAction.Dial(phoneNumber != null ? phoneNumber : ""));
            });
            ((MaterialButton) binding.followUp).setOnClickListener(v ->
                    onItemClick.invoke(new BundleAction.FollowUpCall(bundle)));
            ((AppCompatImageView) binding.feedback).setOnClickListener(v ->
                    onItemClick.invoke(new BundleAction.Feedback(bundle)));
        }
    }

    /**
     * Holds the binding built in onCreateViewHolder so onBindViewHolder can reach the card's views
     * without looking them up again.
     */
    public final class BundleViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ListItemWaspitoBundleBinding binding;

        public BundleViewHolder(ListItemWaspitoBundleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
