/*
 * Shows recent consultations in a RecyclerView list. The ListAdapter diffs submitted
 * RecentConsultationItem lists. onCreateViewHolder inflates the row layout and wraps its required
 * child views in an IncomingCallBinding held by a ConsultationViewHolder. onBindViewHolder fills
 * those views from the item at the given position: patient image and name, a status indicator,
 * start time, consultation id and notification badge. Row clicks go to a ClickRouter built with
 * this adapter and the holder.
 */
package app.consultation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IncomingCallBinding;
import app.common.UtilsKt;
import app.listeners2.ClickRouter;
import app.timeline.TimelineEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.RecentConsultationItem;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creation and binding are split so one inflated row can be reused for many positions. Binding
 * must therefore set every view, including its visibility, because a recycled row keeps the
 * previous item's state.
 */
public final class ConsultationAdapter extends ListAdapter<RecentConsultationItem, ConsultationAdapter.ConsultationViewHolder> {
    /**
     * Event callback supplied by the caller; the adapter stores it but does not call it directly
     * in the methods here.
     */
    public final Function1<TimelineEvent.RecentConsultationSelected, Unit> adapterClick;

    public ConsultationAdapter(Function1<? super TimelineEvent.RecentConsultationSelected, Unit> adapterClick) {
        // The DiffUtil callback decides which items are the same and which have changed, so
        // submitted lists update only the changed rows.
        super(RecentConsultationItem.Companion.getDiffUtil());
        Intrinsics.checkNotNullParameter(adapterClick, "adapterClick");
        // The unchecked cast drops the contravariant wildcard so the field has a concrete type.
        // The null check before it rejects a missing callback with an exception.
        this.adapterClick = (Function1<TimelineEvent.RecentConsultationSelected, Unit>) adapterClick;
    }

    @Override
    public final ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot set to false because RecyclerView attaches the row itself.
        // The root is later cast to MaterialCardView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_recent_consultation_item, parent, false);
        // missingId always holds the ID being looked up. When a lookup returns null, the nested
        // checks fall through and the exception names that first missing view.
        int missingId = R.id.iv_online;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (circleImageView != null) {
            missingId = R.id.iv_profile_pic;
            CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (circleImageView2 != null) {
                missingId = R.id.tv_consultation_date_time;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                if (materialTextView != null) {
                    missingId = R.id.tv_consultation_id;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (materialTextView2 != null) {
                        missingId = R.id.tv_doctor_name;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (materialTextView3 != null) {
                            missingId = R.id.tv_notification_count;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                            if (materialTextView4 != null) {
                                return new ConsultationViewHolder(new IncomingCallBinding((MaterialCardView) inflate, circleImageView, circleImageView2, materialTextView, materialTextView2, materialTextView3, materialTextView4));
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a required child is absent from the layout. For example, a missing
        // tv_doctor_name skips the return and reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(ConsultationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RecentConsultationItem item = getItem(position);
        final RecentConsultationItem recentConsultationItem = item;
        IncomingCallBinding incomingCallBinding = holder.binding;
        ((RequestBuilder) Glide.with(incomingCallBinding.getCardView().getContext()).load(recentConsultationItem.getPatientData().getProfileImage()).placeholder(R.drawable.ic_person_placeholder)).into((CircleImageView) incomingCallBinding.answerButton);
        ((MaterialTextView) incomingCallBinding.tvDocName).setText(recentConsultationItem.getPatientData().getName());
        // The status picks the indicator shown at docImage: 0 shows grey_989898, 1 shows
        // red_offine and 2 shows green_2fa84b. Any other value, such as 3 or -1, hides it with
        // GONE.
        int status = recentConsultationItem.getPatientData().getStatus();
        if (status != 0) {
            CircleImageView circleImageView = (CircleImageView) incomingCallBinding.docImage;
            if (status != 1) {
                if (status == 2) {
                    circleImageView.setVisibility(0);
                    circleImageView.setImageResource(R.color.green_2fa84b);
                } else {
                    circleImageView.setVisibility(8);
                }
            } else {
                circleImageView.setVisibility(0);
                circleImageView.setImageResource(R.color.red_offine);
            }
        } else {
            CircleImageView circleImageView2 = (CircleImageView) incomingCallBinding.docImage;
            circleImageView2.setVisibility(0);
            circleImageView2.setImageResource(R.color.grey_989898);
        }
        ((MaterialTextView) incomingCallBinding.rejectButton).setText(recentConsultationItem.getConsultationStart());
        ((MaterialTextView) incomingCallBinding.tvCallType).setText("#" + recentConsultationItem.getConsultationId());
        // The badge at tvSessionId shows the count through formatCompactNumber. A count below 1,
        // such as 0, hides it, while a count of 5 leaves it visible.
        MaterialTextView materialTextView = (MaterialTextView) incomingCallBinding.tvSessionId;
        materialTextView.setText(UtilsKt.formatCompactNumber(Integer.valueOf(recentConsultationItem.getNotificationsCount())));
        materialTextView.setVisibility(recentConsultationItem.getNotificationsCount() < 1 ? 8 : 0);
        // A new ClickRouter is attached on every bind, replacing the listener left by the row's
        // previous item.
        incomingCallBinding.getCardView().setOnClickListener(new ClickRouter(19, this, holder));
    }

    /**
     * Inner class that keeps the binding so onBindViewHolder reaches the row's views without
     * looking them up again.
     */
    public final class ConsultationViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final IncomingCallBinding binding;

        public ConsultationViewHolder(IncomingCallBinding incomingCallBinding) {
            super(incomingCallBinding.getCardView());
            this.binding = incomingCallBinding;
        }
    }
}
