/*
 * Inflates detail_lab_draft and finds its views once. This gives the lab draft detail screen typed
 * fields for the patient details, the draft's date and description, the lab selection field, the
 * investigations list and the action buttons. inflate builds the tree and passes its root to the
 * private constructor, which looks up each view by id from that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

/**
 * Holder for detail_lab_draft (one lab draft, its laboratory and investigations).
 */
public final class DetailLabDraftBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar actionBar;
    public final MaterialButton btnApproveLabOrder;
    public final MaterialButton btnCallPatient;
    public final MaterialButton btnViewLabOrder;
    public final FloatingActionButton fabAddLab;
    public final AppCompatImageView ivDraft;
    public final TextInputEditText labName;
    public final LinearLayout labOrderContainer;
    public final RecyclerView rvLabs;
    public final SwipeRefreshLayout srl;
    public final TextInputLayout tilSelectLab;
    public final AppCompatTextView tvDateTime;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvPatientId;
    public final AppCompatTextView tvPatientName;

    /**
     * Every lookup runs against the same root, so only views inside detail_lab_draft are found.
     * findViewById infers each field's type, so an id that names another widget type throws
     * ClassCastException when assigned.
     */
    private DetailLabDraftBinding(View root) {
        // The root must be a CoordinatorLayout for this cast to succeed.
        this.rootView = (CoordinatorLayout) root;
        this.actionBar = root.findViewById(R.id.action_bar);
        this.btnApproveLabOrder = root.findViewById(R.id.btn_approve_lab_order);
        this.btnCallPatient = root.findViewById(R.id.btn_call_patient);
        this.btnViewLabOrder = root.findViewById(R.id.btn_view_lab_order);
        this.fabAddLab = root.findViewById(R.id.fab_add_lab);
        this.ivDraft = root.findViewById(R.id.iv_draft);
        this.labName = root.findViewById(R.id.lab_name);
        // labOrderContainer, btnViewLabOrder and btnApproveLabOrder are separate fields; nothing
        // here ties their visibility together.
        this.labOrderContainer = root.findViewById(R.id.lab_order_container);
        this.rvLabs = root.findViewById(R.id.rv_labs);
        this.srl = root.findViewById(R.id.srl);
        this.tilSelectLab = root.findViewById(R.id.til_select_lab);
        this.tvDateTime = root.findViewById(R.id.tv_date_time);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.tvPatientId = root.findViewById(R.id.tv_patient_id);
        this.tvPatientName = root.findViewById(R.id.tv_patient_name);
    }

    public static DetailLabDraftBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach the returned root.
        return new DetailLabDraftBinding(inflater.inflate(R.layout.detail_lab_draft, null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
