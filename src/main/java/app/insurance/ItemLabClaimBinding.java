/*
 * Inflates list_item_lab_claim and keeps references to its card root, six text views, the lab
 * tests list and the feedback button. inflate is the only way in, because the constructor is
 * private.
 */
package app.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

/**
 * Holder for list_item_lab_claim (one lab insurance claim with its tests).
 */
public final class ItemLabClaimBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView cardRoot;
    public final AppCompatTextView contentView;
    public final AppCompatTextView switchView;
    public final AppCompatTextView frameContainer;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final RecyclerView rvLabTests;
    public final MaterialButton rateAddRateButton;

    private ItemLabClaimBinding(View view) {
        this.root = (MaterialCardView) view;
        // root and cardRoot are the same object, so either can be used.
        this.cardRoot = this.root;
        this.contentView = view.findViewById(R.id.tv_lab_order_id);
        // Field names do not follow the ids. switchView holds tv_patient_name, frameContainer
        // holds tv_coverage, titleView holds tv_date and subtitleView holds tv_status, so bind
        // each field by the id it was looked up with.
        this.switchView = view.findViewById(R.id.tv_patient_name);
        this.frameContainer = view.findViewById(R.id.tv_coverage);
        this.titleView = view.findViewById(R.id.tv_date);
        this.subtitleView = view.findViewById(R.id.tv_status);
        this.rvLabTests = view.findViewById(R.id.rv_lab_tests);
        this.rateAddRateButton = view.findViewById(R.id.btn_feedback);
    }

    public static ItemLabClaimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent, which the constructor
        // then casts to MaterialCardView and searches.
        return new ItemLabClaimBinding(inflater.inflate(R.layout.list_item_lab_claim, parent, attachToParent));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }
}
