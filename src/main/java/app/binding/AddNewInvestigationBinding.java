/*
 * Holds the add-investigation screen's views: toolbar, submit button, laboratory field, an
 * included empty state, an add icon, a no-data block, the investigation list and three header
 * texts. The constructor takes eleven views and stores the laboratory field under two names, so
 * edtLaboratory and labText always refer to one object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * View binding of activity_add_new_investigation. The screen looks its views up itself and hands
 * them in; labText is the laboratory field, which shows the chosen laboratory's name.
 */
public final class AddNewInvestigationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar actionBar;
    public final MaterialButton btnSubmit;
    public final MaterialAutoCompleteTextView edtLaboratory;
    /**
     * Not a constructor argument; it is assigned edtLaboratory, so text set or read through either
     * name affects the same field.
     */
    public final MaterialAutoCompleteTextView labText;
    /**
     * The included empty-state layout, bound through its own binding class.
     */
    public final EmptyStateBinding inc;
    public final AppCompatImageView ivAdd;
    public final RelativeLayout relNoData;
    public final RecyclerView rvInvestigationList;
    public final AppCompatTextView tvDrName;
    public final AppCompatTextView tvInvestigationId;
    public final AppCompatTextView tvPatient;

    /**
     * Eleven arguments fill twelve fields. tvDrName, tvInvestigationId and tvPatient share a type,
     * so a swap among them compiles but shows the wrong header.
     */
    public AddNewInvestigationBinding(LinearLayout rootView, MaterialToolbar actionBar, MaterialButton btnSubmit,
            MaterialAutoCompleteTextView edtLaboratory, EmptyStateBinding inc, AppCompatImageView ivAdd,
            RelativeLayout relNoData, RecyclerView rvInvestigationList, AppCompatTextView tvDrName,
            AppCompatTextView tvInvestigationId, AppCompatTextView tvPatient) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnSubmit = btnSubmit;
        this.edtLaboratory = edtLaboratory;
        this.labText = edtLaboratory;
        this.inc = inc;
        this.ivAdd = ivAdd;
        this.relNoData = relNoData;
        this.rvInvestigationList = rvInvestigationList;
        this.tvDrName = tvDrName;
        this.tvInvestigationId = tvInvestigationId;
        this.tvPatient = tvPatient;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
