/*
 * Lists the laboratory investigations of one consultation passed in through the fragment
 * arguments, and shows an empty-state panel when there are none. onCreate reads the consultation
 * and the closed flag; if the consultation is missing it shows a toast and finishes the activity.
 * onCreateView inflates the layout and attaches the adapter. onViewCreated shows the add button
 * unless the consultation is closed and submits the consultation's own list. The result handler
 * appends a returned investigation to that same list and refreshes the rows and the empty state.
 */
package app.labs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaggedCallback;
import app.common.UtilsKt;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.imagezoom.PermissionFragment;
import app.ui.callbacks3.ClickDispatcher;
import app.binding.EmptyStateBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

import consultation.listeners.ConsultationUiState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class LabListFragment extends PermissionFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The screen binding; it is reused here to hold the layout root, the add button, the included
     * empty-state panel and the RecyclerView.
     */
    public EmptyStateBinding binding;
    /**
     * Set from the arguments in onCreate. Reading it before then throws an uninitialized-property
     * exception.
     */
    public ConsultationDetailResponseData consultation;
    public ActivityResultLauncher<Intent> investigationLauncher;
    /**
     * Null when there were no arguments; only an explicit true hides the add button.
     */
    public Boolean isClosed;
    public final LabAdapter adapter = new LabAdapter(new LabItemClickReference(this));
    /**
     * Resolves the activity-scoped ConsultationUiState through the activity's store, extras and
     * factory, so it is shared with the host activity and its other fragments.
     */
    public final ViewModelLazy viewModel4$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsultationUiState.class), new ActivityViewModelStoreSupplier(this), new ActivityCreationExtrasSupplier(this), new ActivityViewModelFactorySupplier(this));
    // The same lazy view model under the name the click hub reads.
    public final ViewModelLazy viewModel = this.viewModel4$delegate;

    // Adds the investigation returned by the launched screen to the list.
    public static void investigationLauncher$lambda$1(LabListFragment labListFragment, ActivityResult result) {
        Laboratory laboratory;
        Intent data;
        Bundle extras;
        Intrinsics.checkNotNullParameter(labListFragment, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled result, or one with no data or extras, leaves the
        // entry null and changes nothing.
        if (result.getResultCode() != -1 || (data = result.getData()) == null || (extras = data.getExtras()) == null) {
            laboratory = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            laboratory = (Laboratory) extras.getParcelable("INVESTIGATION", Laboratory.class);
        } else {
            laboratory = (Laboratory) extras.getParcelable("INVESTIGATION");
        }
        if (laboratory != null) {
            ConsultationDetailResponseData consultationDetailResponseData = labListFragment.consultation;
            if (consultationDetailResponseData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consultation");
                throw null;
            } else {
                // The entry is appended to the consultation's own list, the same instance the
                // adapter already holds.
                consultationDetailResponseData.getLaboratory().add(laboratory);
                ConsultationDetailResponseData consultationDetailResponseData2 = labListFragment.consultation;
                if (consultationDetailResponseData2 != null) {
                    ArrayList<Laboratory> laboratory2 = consultationDetailResponseData2.getLaboratory();
                    LabAdapter labAdapter = labListFragment.adapter;
                    // Submitting the same list instance again is ignored by ListAdapter, so the
                    // insertion is signalled by hand. For example, adding to a list of 2 gives
                    // size 3 and reports an insert at index 2.
                    labAdapter.submitList(laboratory2);
                    ConsultationDetailResponseData consultationDetailResponseData3 = labListFragment.consultation;
                    if (consultationDetailResponseData3 != null) {
                        labAdapter.notifyItemInserted(consultationDetailResponseData3.getLaboratory().size() - 1);
                        // Hides the empty panel now that the list holds at least one entry.
                        labListFragment.updateEmptyState();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("consultation");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("consultation");
                throw null;
            }
        }
    }

    /**
     * Requires both the consultation and the binding, so it may only run after onCreate and
     * onCreateView; if either is unset it throws.
     */
    public final void updateEmptyState() {
        ConsultationDetailResponseData consultationDetailResponseData = this.consultation;
        if (consultationDetailResponseData != null) {
            int size = consultationDetailResponseData.getLaboratory().size();
            String str = "screen";
            // For an empty list, the panel is made visible (0) and shows the no-laboratory
            // message; otherwise it is made GONE (8).
            if (size == 0) {
                EmptyStateBinding emptyStateBinding = this.binding;
                if (emptyStateBinding != null) {
                    ((LinearLayout) ((EmptyStateBinding) emptyStateBinding.inc).root).setVisibility(0);
                    EmptyStateBinding emptyStateBinding2 = this.binding;
                    if (emptyStateBinding2 != null) {
                        ((MaterialTextView) ((EmptyStateBinding) emptyStateBinding2.inc).content).setText(getString(R.string.no_data_laboratory));
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            } else {
                EmptyStateBinding emptyStateBinding3 = this.binding;
                if (emptyStateBinding3 != null) {
                    ((LinearLayout) ((EmptyStateBinding) emptyStateBinding3.inc).root).setVisibility(8);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consultation");
        throw null;
    }

    @Override  // androidx.fragment.app.Fragment
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_lab_list, container, false);
        // The id tracks which lookup is being tried, so the exception below names the first
        // required view that is missing.
        int id = R.id.btn_add_investigations;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_add_investigations);
        if (materialButton != null) {
            id = R.id.inc;
            View view = ViewBindings.findChildViewById(inflate, R.id.inc);
            if (view != null) {
                EmptyStateBinding bind = EmptyStateBinding.bind(view);
                id = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                if (recyclerView != null) {
                    // The binding is built only after all three required children are found.
                    this.binding = new EmptyStateBinding((ConstraintLayout) inflate, materialButton, bind, recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                    EmptyStateBinding emptyStateBinding = this.binding;
                    String str = "screen";
                    if (emptyStateBinding != null) {
                        ((RecyclerView) emptyStateBinding.content).setAdapter(this.adapter);
                        EmptyStateBinding emptyStateBinding2 = this.binding;
                        if (emptyStateBinding2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) emptyStateBinding2.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                            return constraintLayout;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override  // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because result callbacks must be registered
        // before the fragment is started.
        this.investigationLauncher = registerForActivityResult(new StartActivityForResult(), new TaggedCallback(this, 21));
        // The arguments are only read when the consultation has not already been set.
        if (this.consultation == null) {
            Bundle arguments = getArguments();
            // Uses the typed getParcelable overload from API 33 and the untyped one on older
            // releases.
            ConsultationDetailResponseData consultationDetailResponseData = arguments != null ? (ConsultationDetailResponseData) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) arguments.getParcelable("consultation", ConsultationDetailResponseData.class) : (Parcelable) arguments.getParcelable("consultation")) : null;
            if (consultationDetailResponseData != null) {
                this.consultation = consultationDetailResponseData;
            } else {
                // Without a consultation the screen cannot work, so it shows a toast, finishes the
                // host activity and returns before the closed flag is read.
                String string = getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showFragmentToast(this, string);
                requireActivity().finish();
                return;
            }
        }
        Bundle arguments2 = getArguments();
        // getBoolean returns false when the key is absent, so only a missing arguments bundle
        // leaves this null.
        this.isClosed = arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("isClosed")) : null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a consultation the host activity is already finishing, so nothing is shown.
        if (this.consultation == null) {
            return;
        }
        EmptyStateBinding emptyStateBinding = this.binding;
        String str = "screen";
        if ((emptyStateBinding != null ? emptyStateBinding : null) == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        ((MaterialButton) emptyStateBinding.button).setVisibility(Intrinsics.areEqual(this.isClosed, Boolean.TRUE) ? 8 : 0);
        EmptyStateBinding emptyStateBinding2 = this.binding;
        if (emptyStateBinding2 != null) {
            ((MaterialButton) emptyStateBinding2.button).setOnClickListener(new ClickDispatcher(this, 11));
            // The empty state is set from the consultation's list before that list is submitted to
            // the adapter.
            updateEmptyState();
            ConsultationDetailResponseData consultationDetailResponseData = this.consultation;
            if (consultationDetailResponseData != null) {
                // The consultation's own list is submitted, so entries added later by the result
                // handler change the list the adapter shows.
                this.adapter.submitList(consultationDetailResponseData.getLaboratory());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("consultation");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
