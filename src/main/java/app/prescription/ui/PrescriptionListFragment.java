/*
 * Shows the prescriptions passed in the fragment arguments as a list, and opens a detail screen
 * for the one tapped. onCreate reads the prescription list, the consultation detail and the closed
 * flag from the arguments, and finishes the host activity if either parcelable is missing.
 * onCreateView binds the layout and attaches the adapter, then onViewCreated sets the button and
 * empty-state visibility and submits the list. The adapter is built once in the constructor, so
 * its click callback is not tied to any single view instance.
 */
package app.prescription.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;

import app.ui.callbacks3.ClickDispatcher;
import app.common.UtilsKt;
import consultation.listeners.ConsultationUiState;
import app.imagezoom.PermissionFragment;
import app.binding.EmptyStateBinding;
import app.binding.ChatInputBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PrescriptionListFragment extends PermissionFragment {

    public ChatInputBinding screen;
    /**
     * Built on first access, not here. It is scoped to the activity's ViewModelStore with the
     * activity's default factory and creation extras, so any fragment of the same activity that
     * resolves ConsultationUiState this way gets the same instance.
     */
    public final ViewModelLazy viewModel$delegate;
    // The same lazy view model under the name the click hub reads.
    public final ViewModelLazy viewModel;
    public ConsultationDetailResponseData consultationDetail;
    /**
     * Filled in onCreate and read in onViewCreated. If onCreate returned early after finishing the
     * activity, it is still null and onViewCreated throws UninitializedPropertyAccessException.
     */
    public ArrayList<Prescription> prescriptionList;

    /**
     * TRUE hides the open-in-web button. It is FALSE when arguments exist without the key, since
     * getBoolean then returns false, and null when there are no arguments; both leave the button
     * visible.
     */
    public Boolean isClosed;
    public final PrescriptionAdapter adapter;

    public PrescriptionListFragment() {
        ViewModelLazy lazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConsultationUiState.class), new kotlin.jvm.functions.Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore viewModelStore = PrescriptionListFragment.this.requireActivity().getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                        return viewModelStore;
                    }
                },
                new kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>() {
                    @Override
                    public androidx.lifecycle.viewmodel.CreationExtras invoke() {
                        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = PrescriptionListFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                        return defaultViewModelCreationExtras;
                    }
                },
                new kotlin.jvm.functions.Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory defaultViewModelProviderFactory = PrescriptionListFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                        return defaultViewModelProviderFactory;
                    }
                });
        viewModel$delegate = lazy;
        viewModel = lazy;
        // Each tap puts the tapped prescription in an Intent extra under "model" and starts
        // PrescriptionDetailActivity. requireContext throws if the fragment is detached when the
        // tap arrives.
        adapter = new PrescriptionAdapter(new kotlin.jvm.functions.Function1<Prescription, kotlin.Unit>() {

            @Override
            public kotlin.Unit invoke(Prescription prescription) {
                invoke2(prescription);
                return kotlin.Unit.INSTANCE;
            }

            // Opens the detail screen for the clicked prescription.
            public void invoke2(Prescription p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intent intent = new Intent(PrescriptionListFragment.this.requireContext(), PrescriptionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("model", p0);
                intent.putExtras(bundle);
                PrescriptionListFragment.this.startActivity(intent);
            }
        });
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_prescription_list, container, false);
        // id always holds the view currently being looked up, so a failed lookup falls through to
        // the exception below, which names that view. Lookups run inc, open_in_web, then rv and
        // stop at the first miss; a missing rv leaves id at R.id.rv.
        int id = R.id.inc;
        View incView = ViewBindings.findChildViewById(inflate, id);
        if (incView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(incView);
            id = R.id.open_in_web;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
            if (materialButton != null) {
                id = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                if (recyclerView != null) {
                    // Stores the binding in screen, which onViewCreated reads, so onCreateView
                    // must run first. The root cast assumes the layout root is a ConstraintLayout.
                    this.screen = new ChatInputBinding((ConstraintLayout) inflate, emptyState, materialButton, recyclerView, 7);
                    RecyclerView recyclerView2 = recyclerView;
                    // The layout manager is set before the adapter is attached, since a
                    // RecyclerView without one lays out no rows.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                    RecyclerView recyclerView3 = (RecyclerView) screen.rv;
                    recyclerView3.setAdapter(adapter);
                    ConstraintLayout root = (ConstraintLayout) screen.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((MaterialButton) screen.openInWeb).setVisibility(Intrinsics.areEqual(isClosed, Boolean.TRUE) ? 8 : 0);

        ((MaterialButton) screen.openInWeb).setOnClickListener(new ClickDispatcher(this, 14));
        ArrayList<Prescription> arrayList = prescriptionList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prescriptionList");
            throw null;
        }
        // An empty list shows the empty-state block with the no-data message. Otherwise the block
        // is set to GONE (8) and only the list shows.
        if (arrayList.size() == 0) {
            ((LinearLayout) ((EmptyStateBinding) screen.inc).root).setVisibility(0);
            ((MaterialTextView) ((EmptyStateBinding) screen.inc).message).setText(getString(R.string.no_data_prescription));
        } else {
            ((LinearLayout) ((EmptyStateBinding) screen.inc).root).setVisibility(8);
        }
        PrescriptionAdapter prescriptionAdapter = adapter;
        ArrayList<Prescription> arrayList2 = prescriptionList;
        if (arrayList2 != null) {
            prescriptionAdapter.submitList(arrayList2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prescriptionList");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only while the field is still null, so a value already in the field
        // is kept across this call.
        if (prescriptionList == null) {
            Bundle arguments = getArguments();
            // API 33 and later use the typed getParcelableArrayList, and earlier versions use the
            // untyped overload. A missing bundle and a missing key both give null.
            ArrayList<Prescription> parcelableArrayList = arguments != null ? Build.VERSION.SDK_INT >= 33 ? arguments.getParcelableArrayList("prescriptionList", Prescription.class) : arguments.getParcelableArrayList("prescriptionList") : null;
            // With no list there is nothing to show, so this shows a toast and finishes the host
            // activity. The return skips the remaining argument reads, including isClosed.
            if (parcelableArrayList == null) {
                String string = getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showFragmentToast(this, string);
                requireActivity().finish();
                return;
            }
            prescriptionList = parcelableArrayList;
        }
        if (consultationDetail == null) {
            Bundle args = getArguments();
            ConsultationDetailResponseData parcelable = args != null
                    ? (ConsultationDetailResponseData) (Build.VERSION.SDK_INT >= 33
                    ? (Parcelable) args.getParcelable("consultationDetail", ConsultationDetailResponseData.class)
                    : args.getParcelable("consultationDetail")) : null;
            // A missing consultation detail is handled the same way. The stored value is not read
            // anywhere else in this class.
            if (parcelable == null) {
                String string = getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showFragmentToast(this, string);
                requireActivity().finish();
                return;
            }
            consultationDetail = parcelable;
        }
        Bundle arguments = getArguments();
        // Unlike the two fields above, this is reread from the arguments on every onCreate.
        isClosed = arguments != null ? Boolean.valueOf(arguments.getBoolean("isClosed")) : null;
    }
}
