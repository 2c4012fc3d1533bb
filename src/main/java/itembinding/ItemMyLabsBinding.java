/*
 * Carries the views of one lab order row, already found, so the adapter can fill them without
 * lookups; the constructor only stores what it is given, and getRoot hands back the card.
 */
package itembinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_view_my_labs: one lab order row of MyLabsAdapter.
 */
public final class ItemMyLabsBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * A second card reference, separate from the row's root card.
     */
    public final MaterialCardView cvLabStatus;
    public final AppCompatTextView tvDescription;
    /**
     * Date, id and time of the order are three separate views that mix AppCompat and Material text
     * types, so callers must not assume one class for all of them.
     */
    public final AppCompatTextView tvLodLabOrderDate;
    public final MaterialTextView tvLodLabOrderId;
    public final AppCompatTextView tvLodLabOrderTime;
    public final MaterialTextView tvPatientId;
    public final MaterialTextView tvPatientName;
    /**
     * Text for the rejection reason, filled separately from tvDescription.
     */
    public final AppCompatTextView tvRejectedReason;
    public final MaterialTextView tvStatus;

    /**
     * Each argument goes into the field of the same name; nothing is checked for null here.
     */
    public ItemMyLabsBinding(MaterialCardView rootView, MaterialCardView cvLabStatus, AppCompatTextView tvDescription,
            AppCompatTextView tvLodLabOrderDate, MaterialTextView tvLodLabOrderId, AppCompatTextView tvLodLabOrderTime,
            MaterialTextView tvPatientId, MaterialTextView tvPatientName, AppCompatTextView tvRejectedReason,
            MaterialTextView tvStatus, int layoutKind) {
        this.rootView = rootView;
        this.cvLabStatus = cvLabStatus;
        this.tvDescription = tvDescription;
        this.tvLodLabOrderDate = tvLodLabOrderDate;
        this.tvLodLabOrderId = tvLodLabOrderId;
        this.tvLodLabOrderTime = tvLodLabOrderTime;
        this.tvPatientId = tvPatientId;
        this.tvPatientName = tvPatientName;
        this.tvRejectedReason = tvRejectedReason;
        this.tvStatus = tvStatus;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
