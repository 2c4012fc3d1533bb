/*
 * Holder for one row's views, built from concrete widget types but stored in fields typed as plain
 * View. Callers must cast a field, for example followUp to MaterialButton, before using
 * widget-specific methods. getRoot returns the MaterialCardView, which satisfies ViewBinding.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holder for list_item_ixrevio_bundle (one bundle transaction row).
 */
public final class ListItemWaspitoBundleBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * Typed View although the constructor receives a MaterialButton; the other view fields
     * likewise lose their specific types.
     */
    public final View followUp;
    public final View feedback;
    public final View labTests;
    public final View bundleName;
    public final View dateTime;
    public final View dial;
    public final View patientId;
    public final View patientName;
    public final View status;
    /**
     * An int stored alongside the views rather than a view; nothing in this class reads it.
     */
    public final int kind;

    /**
     * Several parameters share a type (three MaterialTextView, two AppCompatTextView), so swapped
     * arguments still compile; the call site's order decides which view lands in which field.
     */
    public ListItemWaspitoBundleBinding(MaterialCardView rootView, MaterialButton followUp, AppCompatImageView feedback, RecyclerView labTests, MaterialTextView bundleName, AppCompatTextView dateTime, MaterialTextView dial, MaterialTextView patientId, MaterialTextView patientName, AppCompatTextView status, int kind) {
        this.rootView = rootView;
        this.followUp = followUp;
        this.feedback = feedback;
        this.labTests = labTests;
        this.bundleName = bundleName;
        this.dateTime = dateTime;
        this.dial = dial;
        this.patientId = patientId;
        this.patientName = patientName;
        this.status = status;
        this.kind = kind;
    }

    /**
     * Returns the card type instead of View, so callers get MaterialCardView without casting.
     */
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
