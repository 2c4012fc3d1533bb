/*
 * Inflates list_item_consultation_claim and keeps direct references to its card root and the seven
 * child views a claim row fills, so a row is bound without repeated lookups. inflate is the only
 * way in, because the constructor is private.
 */
package app.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

/**
 * Holder for list_item_consultation_claim (one consultation insurance claim).
 */
public final class ItemConsultationClaimBinding implements ViewBinding {
    public final MaterialCardView rootCard;
    public final AppCompatImageView profileImage;
    public final AppCompatTextView doctorNameView;
    public final AppCompatTextView patientNameView;
    public final AppCompatTextView coverageView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView dateView;
    public final MaterialButton btnView;

    /**
     * The inflated root must be a MaterialCardView or the cast throws ClassCastException.
     * findViewById returns null for an id missing from the layout, and nothing here checks for
     * that, so a missing child only shows up when a field is used.
     */
    private ItemConsultationClaimBinding(View root) {
        this.rootCard = (MaterialCardView) root;
        this.profileImage = root.findViewById(R.id.iv_profile);
        this.doctorNameView = root.findViewById(R.id.tv_doctor_name);
        this.patientNameView = root.findViewById(R.id.tv_patient_name);
        this.coverageView = root.findViewById(R.id.tv_coverage);
        this.statusView = root.findViewById(R.id.tv_status);
        this.dateView = root.findViewById(R.id.tv_date);
        this.btnView = root.findViewById(R.id.btn_view);
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the new view, so
     * the constructor then casts and searches parent.
     */
    public static ItemConsultationClaimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemConsultationClaimBinding(inflater.inflate(R.layout.list_item_consultation_claim, parent, attachToParent));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootCard;
    }
}
