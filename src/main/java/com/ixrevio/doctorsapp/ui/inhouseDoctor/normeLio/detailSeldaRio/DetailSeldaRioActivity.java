/*
 * Shows one lab draft loaded by the id from the launching intent and lets the doctor add
 * investigations to it. onCreate inflates the layout, registers the picker launcher, wires the
 * listeners and calls refreshScreen, whose reply feeds showDetail. showDetail fills the patient
 * fields, shows or hides the editing controls by the draft's status, and starts downloading any
 * lab order attachment into the cache directory. Investigations picked on another screen come back
 * through onPickedLabResult into the shared adapter, and updateEmptyState then enables or disables
 * the approve button. resultChanged decides whether going back reports RESULT_OK.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.Patient;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetail;
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetailResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import app.article.handlers.ClickDispatcher;
import app.article.handlers.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.labs.investigation.InvestigationAdapter;
import app.laboratory.search.LaboratorySearchViewModel;
import app.network.Result;

import databinding.DetailLabDraftBinding;

import java.io.File;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import normelio.DoctorViewModel;
import normelio.GetSeldaRioDetailsContinuation;

import xg.DetailSeldaRioClickListener;
import xg.LabOrderDownloadListener;
import xg.RemoveInvestigationHandler;

/**
 * One lab draft: the patient, the draft image, the laboratory to send it to and the investigations
 * to order. While the draft is submitted (status 1) the doctor can add investigations, pick a
 * laboratory and approve it; the draft id comes in the "id" extra.
 */
public final class DetailSeldaRioActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int COMPANION = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * binding and screen are both assigned the same inflated binding in onCreate.
     */
    public DetailLabDraftBinding binding;
    public DetailLabDraftBinding screen;
    /**
     * Taken from the "id" extra and sent as is to the details request; it is 0 when the intent has
     * no extras.
     */
    public int seldaRioId;
    public Laboratory selectedLaboratory;
    public boolean isSubmitting;
    public boolean resultChanged;
    /**
     * attachmentUrl and labOrderFileName are set together by showDetail when the draft has an
     * attachment; downloadDirectory is the cache path set in onCreate, so the file is written
     * under getCacheDir().
     */
    public String attachmentUrl = "";
    public String downloadDirectory = "";
    public String labOrderFileName = "";
    public ActivityResultLauncher<Intent> labPickerLauncher;
    /**
     * This single adapter backs rvLabs: onPickedLabResult adds to it, updateEmptyState reads its
     * items, and labAdapter refers to the same instance.
     */
    public final InvestigationAdapter adapter = new InvestigationAdapter(new RemoveInvestigationHandler(this));
    public final InvestigationAdapter labAdapter = adapter;
    /**
     * Resolved lazily from this activity's ViewModelStore with the default factory and extras, so
     * the same instance survives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DoctorViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    public final ViewModelLazy labViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LaboratorySearchViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    /**
     * Adapts a function to a LiveData observer.
     */
    public static final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverFunctionAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        /**
         * Any observer that is also a FunctionAdapter counts as equal when it wraps an equal
         * function, so two wrappers of one function compare as the same observer.
         */
        @Override
        public final boolean equals(Object other) {
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Matches equals by hashing only the wrapped function.
            return this.function.hashCode();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before any listener or refresh can read it.
        DetailLabDraftBinding inflated = DetailLabDraftBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        this.screen = inflated;
        setContentView(inflated.getRoot());
        setSupportActionBar(inflated.actionBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt also returns 0 for a missing key, so a missing id and missing extras both
        // give 0.
        this.seldaRioId = extras != null ? extras.getInt("id") : 0;
        this.downloadDirectory = getCacheDir().getAbsolutePath();
        // registerForActivityResult has to run before the activity starts, which is why it is
        // called here in onCreate; later launches use the stored launcher.
        this.labPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickedLabResult(this, result));
        inflated.rvLabs.setAdapter(this.adapter);
        inflated.labName.setOnClickListener(new DetailSeldaRioClickListener(this, 0));
        inflated.fabAddLab.setOnClickListener(new DetailSeldaRioClickListener(this, 1));
        inflated.btnApproveLabOrder.setOnClickListener(new ClickRouter(this, 1));
        // Pull-to-refresh runs the same load as the first display.
        inflated.srl.setOnRefreshListener(() -> refreshScreen());
        // Runs before any data arrives, so the approve button starts disabled while the adapter is
        // still empty.
        updateEmptyState();
        refreshScreen();
    }

    /**
     * Loads the draft again and shows it.
     */
    public final void refreshScreen() {
        this.viewModel.getValue();
        // The spinner stays on until the reply's first step clears it, whether the reply is an
        // error or a success.
        this.binding.srl.setRefreshing(true);
        // Each call wraps a new request in LiveData and observes it with this activity as
        // lifecycle owner, so replies stop being delivered once the activity is destroyed.
        UtilsKt.toLiveData(new GetSeldaRioDetailsContinuation(this.seldaRioId, null)).observe(this, new ObserverFunctionAdapter(new Function1<Result<SeldaRioDetailResponse>, Unit>() {
            @Override
            public Unit invoke(Result<SeldaRioDetailResponse> result) {
                DetailSeldaRioActivity.this.binding.srl.setRefreshing(false);
                // There are three outcomes: a transport error shows its message, a reply with
                // status 200 is drawn, and any other status shows the server's message. A Result
                // of any other type only clears the spinner.
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(DetailSeldaRioActivity.this, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    SeldaRioDetailResponse response = (SeldaRioDetailResponse) ((Result.Success) result).data;
                    if (response.getStatus() == 200) {
                        showDetail(response.getSeldaRioDetail());
                    } else {
                        UtilsKt.showActivityToast(DetailSeldaRioActivity.this, response.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Reads getPatientLab().getLabDetail() without null checks, so a null patient, patient lab or
     * lab detail throws here.
     */
    public final void showDetail(SeldaRioDetail detail) {
        DetailLabDraftBinding views = this.binding;
        Patient patient = detail.getPatient();
        views.tvPatientName.setText(patient.getName());
        views.tvPatientId.setText(patient.getPatientId());
        views.tvDateTime.setText(detail.getCreatedAt());
        views.tvDescription.setText(UtilsKt.stringOrEmpty(detail.getDescription()));
        Glide.with(this).load(detail.getImage()).into(views.ivDraft);
        views.ivDraft.setOnClickListener(new ClickDispatcher(17, this, detail));
        views.btnCallPatient.setOnClickListener(new ClickDispatcher2(22, this, patient));
        // Only a submitted draft can still be approved.
        int visibility = detail.getStatus() == 1 ? View.VISIBLE : View.GONE;
        // For example, status 1 shows the add button, the list, the lab field and the approve
        // button, while status 2 or any other value hides all four.
        views.fabAddLab.setVisibility(visibility);
        views.rvLabs.setVisibility(visibility);
        views.tilSelectLab.setVisibility(visibility);
        views.btnApproveLabOrder.setVisibility(visibility);
        // The lab order of an approved draft is downloaded and offered for viewing.
        String attachment = detail.getPatientLab().getLabDetail().getAttachment();
        // A null or empty attachment hides the container, so only a non-empty attachment starts a
        // download.
        if (attachment != null && attachment.length() > 0) {
            this.attachmentUrl = attachment;
            this.labOrderFileName = fileNameOf(attachment);
            views.labOrderContainer.setVisibility(View.VISIBLE);
            // Every showDetail call with an attachment starts a new download with the same file
            // name into the cache directory, and the listener is given this activity.
            PRDownloader.download(attachment, this.downloadDirectory, this.labOrderFileName).build().start(new LabOrderDownloadListener(this));
        } else {
            views.labOrderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the text after the last slash. For example, ".../orders/123.pdf" gives "123.pdf", and
     * a URL ending in "/" leaves an empty name, which falls back to "lab_order". A URL with no
     * slash is returned whole, since lastIndexOf gives -1 and substring starts at 0.
     */
    private static String fileNameOf(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.length() > 0 ? name : "lab_order";
    }

    /**
     * The approve button is offered only while at least one investigation is listed.
     */
    public final void updateEmptyState() {
        this.binding.btnApproveLabOrder.setEnabled(!this.adapter.items.isEmpty());
    }

    /**
     * Adds the investigation returned by the picker screen.
     */
    public static final void onPickedLabResult(DetailSeldaRioActivity activity, ActivityResult result) {
        // Canceled results and results without data are ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The picker returns the investigation as a Parcelable under "lab"; a missing extra
            // adds nothing.
            GetInvestigationDataModel investigation = result.getData().getParcelableExtra("lab");
            if (investigation != null) {
                activity.adapter.addItem(investigation);
                // Runs after the add, so the approve button becomes enabled as soon as the first
                // item arrives.
                activity.updateEmptyState();
            }
        }
    }

    /**
     * Opens the call screen for a follow-up call with the draft's patient. is_video_call is true
     * only when callType is "1".
     */
    public static final void startFollowUpCall(DetailSeldaRioActivity activity, String sessionId, String callType, Patient patient) {
        // The app's call state is set to Busy before the call screen is started.
        activity.getApp().setCallState((App.CallState) App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(activity, IxrevioCallActivity.class);
        intent.putExtra("profileImage", patient.getProfileImage());
        intent.putExtra("name", patient.getName());
        intent.putExtra("sessionId", sessionId);
        // The values are passed as strings: isFollowUpCall is "1", patientId is the numeric id
        // converted to text, and incoming false marks an outgoing call.
        intent.putExtra("isFollowUpCall", "1");
        intent.putExtra("followUpCallType", "lab_draft");
        intent.putExtra("patientId", String.valueOf(patient.getId()));
        intent.putExtra("incoming", false);
        // Any other callType, including null, gives false, because areEqual handles null.
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        activity.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // The list refreshes when the draft was approved here.
        if (this.resultChanged) {
            // setResult has to come before super.onBackPressed, which finishes the activity and
            // delivers the result.
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow takes the same path as back, so the result is set the same way; returning
        // true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
