package app.prescription.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.q;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.w0_2;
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
import layouts.EmptyStateBinding;
import screens.ChatInputBinding;

import qk.k_2;

import java.util.ArrayList;

public final class PrescriptionListFragment extends PermissionFragment {

    public ChatInputBinding screen;
    public final w0_2 viewModel$delegate;
    public ConsultationDetailResponseData consultationDetail;
    public ArrayList<Prescription> prescriptionList;

    public Boolean isClosed;
    public final PrescriptionAdapter adapter;

    /**
     * The view model's store, creation extras and factory all come from the host activity. Each
     * supplier calls requireActivity(), so none of them may run before this fragment is attached.
     */
    public PrescriptionListFragment() {
        w0_2 lazy = u0_2.b(this, qk.u_2.a(ConsultationUiState.class), new pk.a_2<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore viewModelStore = PrescriptionListFragment.this.requireActivity().getViewModelStore();
                        k_2.d(viewModelStore, "requireActivity().viewModelStore");
                        return viewModelStore;
                    }
                },
                new pk.a_2<n1.a_2>() {
                    @Override
                    public n1.a_2 invoke() {
                        n1.a_2 defaultViewModelCreationExtras = PrescriptionListFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                        k_2.d(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                        return defaultViewModelCreationExtras;
                    }
                },
                new pk.a_2<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory defaultViewModelProviderFactory = PrescriptionListFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                        k_2.d(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                        return defaultViewModelProviderFactory;
                    }
                });
        viewModel$delegate = lazy;
        // Each click passes the tapped prescription to the detail screen as a Parcelable extra
        // under "model". The list itself is supplied later by onViewCreated through submitList.
        adapter = new PrescriptionAdapter(new pk.l_2<Prescription, ck.z_2>() {

            @Override
            public ck.z_2 invoke(Prescription prescription) {
                invoke2(prescription);
                return ck.z_2.a;
            }

            // Opens the detail screen for the clicked prescription.
            public void invoke2(Prescription p0) {
                k_2.e(p0, "p0");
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
        k_2.e(inflater, "inflater");
        // Each required child is looked up in turn, and id is reassigned before each lookup. If
        // any lookup returns null, the exception below names the resource that was actually
        // missing.
        View inflate = inflater.inflate(R.layout.fragment_prescription_list, container, false);
        int id = R.id.inc;
        View incView = q.K(id, inflate);
        if (incView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(incView);
            id = R.id.open_in_web;
            MaterialButton materialButton = (MaterialButton) q.K(id, inflate);
            if (materialButton != null) {
                id = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) q.K(id, inflate);
                if (recyclerView != null) {
                    // The binding is built only once all three children exist, so screen is
                    // non-null whenever onCreateView has returned.
                    this.screen = new ChatInputBinding((ConstraintLayout) inflate, emptyState, materialButton, recyclerView, 7);
                    RecyclerView recyclerView2 = recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                    RecyclerView recyclerView3 = (RecyclerView) screen.rv;
                    recyclerView3.setAdapter(adapter);
                    ConstraintLayout root = screen.getRoot();
                    k_2.d(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // This is reached only when one of the lookups above returned null; a successful inflate
        // returns before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * This relies on onCreate having set prescriptionList. If that list is still null here, the
     * checks below throw instead of showing an empty screen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((MaterialButton) screen.openInWeb).setVisibility(k_2.a(isClosed, Boolean.TRUE) ? 8 : 0);

        ((MaterialButton) screen.openInWeb).setOnClickListener(new ClickDispatcher(this, 14));
        ArrayList<Prescription> arrayList = prescriptionList;
        if (arrayList == null) {
            k_2.i("prescriptionList");
            throw null;
        }
        // An empty list shows the empty-state layout with its message, and a non-empty list hides
        // it. Either way, the list is still submitted to the adapter below.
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
            k_2.i("prescriptionList");
            throw null;
        }
    }

    /**
     * Each argument is read only while its field is still null, so values already assigned are
     * kept. If a required argument is missing, the user sees a toast, the host activity is
     * finished, and the later reads are skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (prescriptionList == null) {
            Bundle arguments = getArguments();
            // From API 33, the class-typed overload is used; older releases only have the untyped
            // getParcelableArrayList. A missing key or missing arguments both yield null.
            ArrayList<Prescription> parcelableArrayList = arguments != null ? Build.VERSION.SDK_INT >= 33 ? arguments.getParcelableArrayList("prescriptionList", Prescription.class) : arguments.getParcelableArrayList("prescriptionList") : null;
            if (parcelableArrayList == null) {
                String string = getString(R.string.something_went_wrong);
                k_2.d(string, "getString(...)");
                UtilsKt.showFragmentToast(this, string);
                requireActivity().finish();
                return;
            }
            prescriptionList = parcelableArrayList;
        }
        if (consultationDetail == null) {
            Bundle args = getArguments();
            // The same API-33 split applies to the single consultation detail. A null result takes
            // the same finish path as a missing list.
            ConsultationDetailResponseData parcelable = args != null
                    ? (ConsultationDetailResponseData) (Build.VERSION.SDK_INT >= 33
                    ? (Parcelable) args.getParcelable("consultationDetail", ConsultationDetailResponseData.class)
                    : args.getParcelable("consultationDetail")) : null;
            if (parcelable == null) {
                String string = getString(R.string.something_went_wrong);
                k_2.d(string, "getString(...)");
                UtilsKt.showFragmentToast(this, string);
                requireActivity().finish();
                return;
            }
            consultationDetail = parcelable;
        }
        // Unlike the two fields above, isClosed is re-read on every onCreate. It is null when
        // there are no arguments, and false when the key is absent.
        Bundle arguments = getArguments();
        isClosed = arguments != null ? Boolean.valueOf(arguments.getBoolean("isClosed")) : null;
    }
}
