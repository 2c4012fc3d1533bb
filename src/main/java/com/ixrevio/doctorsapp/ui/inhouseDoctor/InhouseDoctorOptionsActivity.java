/*
 * Runs an in-house doctor dashboard screen with three counters, six clickable cards, and a block
 * that names the on-call doctor and has a claim-call button. onCreate inflates the layout, wires
 * the toolbar and listeners, fills the counters from the app's cached profile data, and then
 * starts observeDashboard. Both observers write the same three binding sections, so whichever
 * fires last sets what is shown. A dashboard response with status 200 also calls bindDoctor, which
 * styles the button depending on whether the on-call doctor is the signed-in user.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DashboardBinding;

import com.bumptech.glide.RequestBuilder;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseData;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseDoctorData;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.common.UtilsKt;

import app.article.handlers.ClickDispatcher;

import app.imagezoom.BaseActivity;

import app.inhouse.ConsultationBundlesClickListener;
import inhouse.DashboardBlock;
import app.inhouse.InhouseViewModel;
import app.inhouse.PatientAndNormeLioClickListener;
import app.inhouse.SessionsInsuranceClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.network.Result;

import app.timeline.DispatchingListener;

/**
 * Every view access goes through binding, so bindDoctor, observeDashboard and the observers must
 * only run after onCreate has set it.
 */
public final class InhouseDoctorOptionsActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Null until onCreate inflates the layout. The profile observer checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public DashboardBinding binding;

    /**
     * Resolves InhouseViewModel through the three provider functions. They are called only when
     * getValue first runs, so constructing the activity touches none of its view-model state.
     */
    public final ViewModelLazy viewModel;

    public InhouseDoctorOptionsActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InhouseViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflating only while binding is null keeps an existing binding on this instance. The
        // null parent with attach false leaves the root detached, so setContentView below can
        // install it.
        if (this.binding == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int noId = DashboardBinding.DEFAULT_VALUE;
            Object dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
            this.binding = (DashboardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_inhouse_doctor_options, null, false);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            // This call always throws UninitializedPropertyAccessException. The throw null only
            // closes the branch for Java's flow checks.
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        // The toolbar must become the support action bar before getSupportActionBar can return it.
        // The null check covers the case where no action bar is available.
        setSupportActionBar(((DashboardBinding) this.binding).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow this enables is handled by onSupportNavigateUp, which goes back.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fills the counters from the app's cached profile when it emits, independently of the
        // dashboard request. Observing with this activity ties the callbacks to its lifecycle.
        this.getApp().profileData.observe(this, new LiveDataObserverAdapter(new Function1<ProfileResponseDataNew, Unit>() {
            @Override
            public Unit invoke(ProfileResponseDataNew profileResponseDataNew) {
                // Starts as "0" so that a null open-consultation count shows zero. Later sections
                // reset it explicitly in their else branches because the variable is reused
                // between sections.
                String formatCompactNumber="0";
                DashboardBinding screen=binding;
                if (binding==null){
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // A non-null count is formatted, and a null result from formatCompactNumber also
                // falls back to "0".
                Integer internalDoctorOpenConsultations = profileResponseDataNew.getInternalDoctorOpenConsultations();
                if (internalDoctorOpenConsultations != null) {

                    formatCompactNumber = UtilsKt.formatCompactNumber(internalDoctorOpenConsultations);
                    if (formatCompactNumber == null) {
                        formatCompactNumber = "0";
                    }
                }
                screen.setFirstSection(formatCompactNumber);
                DashboardBinding screen2=binding;
                if (binding==null){
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                Integer internalDoctorUnusedSessions = profileResponseDataNew.getInternalDoctorUnusedSessions();
                if (internalDoctorUnusedSessions != null) {
                    formatCompactNumber = UtilsKt.formatCompactNumber(internalDoctorUnusedSessions);
                    if (formatCompactNumber == null) {
                        formatCompactNumber = "0";
                    }
                } else {
                    formatCompactNumber = "0";
                }
                screen2.setSecondSection(formatCompactNumber);
                DashboardBinding screen3=binding;
                if (binding==null){
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                Integer internalDoctorPatientDrafts = profileResponseDataNew.getInternalDoctorPatientDrafts();
                if (internalDoctorPatientDrafts != null) {
                    formatCompactNumber = UtilsKt.formatCompactNumber(internalDoctorPatientDrafts);
                    if (formatCompactNumber == null) {
                        formatCompactNumber = "0";
                    }
                } else {
                    formatCompactNumber = "0";
                }
               screen3.setThirdSection(formatCompactNumber);
                return Unit.INSTANCE;
            }
        }));
        ((DashboardBinding) this.binding).cvSearchPatient.setOnClickListener(new PatientAndNormeLioClickListener(this, 0));
        ((DashboardBinding) this.binding).cvConsultation.setOnClickListener(new ConsultationBundlesClickListener(this, 0));
        ((DashboardBinding) this.binding).cvSessions.setOnClickListener(new SessionsInsuranceClickListener(this, 0));

        ((DashboardBinding) this.binding).cvSeldaRio.setOnClickListener(new PatientAndNormeLioClickListener(this,1));
        ((DashboardBinding) this.binding).cvIxrevioBundles.setOnClickListener(new ConsultationBundlesClickListener(this,1));
        ((DashboardBinding) this.binding).cvInsuranceBundles.setOnClickListener(new SessionsInsuranceClickListener(this,1));
        // The card listeners above come in pairs by class, and the second argument (0 or 1) tells
        // the two cards of each pair apart. The refresh spinner started here is stopped by the
        // dashboard observer when any result arrives.
        binding.swipeRefresh.setOnRefreshListener(new DispatchingListener(this,1));
        // Started after all views are wired, since its callback touches binding and the claim
        // button.
        this.observeDashboard();
    }

    /**
     * Shows the doctor block. If the on-call doctor is the signed-in user, the button reads "on
     * call" on red and any earlier click listener is cleared. Anyone else sees "claim call" on the accent
     * tint, with a claim listener carrying this doctor.
     */
    public static final void bindDoctor(InhouseDoctorOptionsActivity inhouseDoctorOptionsActivity, InHouseDoctorData inHouseDoctorData) {
        ((DashboardBinding) inhouseDoctorOptionsActivity.binding).clOnCallContainer.setVisibility(0);
        TextView textView = ((DashboardBinding) inhouseDoctorOptionsActivity.binding).tvOnCallName;
        textView.setText(inHouseDoctorData.getName());

        // areEqual is null-safe, so two null ids count as a match and take the on-call branch.
        if (Intrinsics.areEqual(inhouseDoctorOptionsActivity.getApp().getUserId(), inHouseDoctorData.getId())) {
            TextView claimCallBtn = ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall;
            claimCallBtn.setText(R.string.on_call);

            ColorStateList callStatusRed = ContextCompat.getColorStateList(inhouseDoctorOptionsActivity, R.color.red_offine);
            ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall.setBackgroundTintList(callStatusRed);
            ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall.setOnClickListener(null);

            // Both branches load the profile image the same way, cropped to a circle, with the
            // consultation icon shown while it loads.
            RequestBuilder requestBuilder = inhouseDoctorOptionsActivity.getRequestManager().load(inHouseDoctorData.getProfileImage()).circleCrop().placeholder(R.drawable.ic_bottom_nav_consultation);

            ImageView doctorImage = ((DashboardBinding) inhouseDoctorOptionsActivity.binding).imgOnCall;
            requestBuilder.into(doctorImage);

        } else {
            TextView claimCallBtn2 = ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall;
            claimCallBtn2.setText(R.string.claim_call);

            RequestBuilder requestBuilder2 = inhouseDoctorOptionsActivity.getRequestManager().load(inHouseDoctorData.getProfileImage()).circleCrop().placeholder(R.drawable.ic_bottom_nav_consultation);

            ImageView doctorImage2 = ((DashboardBinding) inhouseDoctorOptionsActivity.binding).imgOnCall;
            requestBuilder2.into(doctorImage2);

            // The tint and listener are set on every bind, which replaces any red, listener-less
            // state left by an earlier bind for the signed-in user.
            ColorStateList callStatusAccent = ContextCompat.getColorStateList(inhouseDoctorOptionsActivity, R.color.appColorAccent);
            ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall.setBackgroundTintList(callStatusAccent);

            ((DashboardBinding) inhouseDoctorOptionsActivity.binding).btnClaimCall.setOnClickListener(new ClickDispatcher(14, inhouseDoctorOptionsActivity, inHouseDoctorData));
        }
    }

    /**
     * Subscribes the screen to one dashboard result stream. Each call builds a new LiveData and
     * adds a new observer, so calling it again adds a second subscriber.
     */
    public final void observeDashboard() {
        // Reading the lazy value makes sure the view model is created.
        InhouseViewModel inhouseViewModel = (InhouseViewModel) this.viewModel.getValue();
        // The stream comes from UtilsKt.toLiveData over a new DashboardBlock. It is observed with
        // this activity as lifecycle owner, so results are delivered only while the activity is
        // started.
        LiveData dashboard = UtilsKt.toLiveData(new DashboardBlock(null));
        dashboard.observe(this, new LiveDataObserverAdapter(new Function1<Result<InHouseResponse>, Unit>() {
            @Override
            public Unit invoke(Result<InHouseResponse> result) {
                ((DashboardBinding)binding).pb.setVisibility(8);
                ((DashboardBinding)binding).llContent.setVisibility(0);
                ((DashboardBinding)binding).swipeRefresh.setRefreshing(false);
                // Every result first hides the progress bar, shows the content and stops the
                // refresh spinner, even on error. Result types other than Error and Success get
                // nothing more.
                if (result instanceof Result.Error){
                    UtilsKt.showActivityToast(InhouseDoctorOptionsActivity.this,((Result.Error)result).message);
                }else if(result instanceof Result.Success){
                    InHouseResponse inHouseResponse= (InHouseResponse) ((Result.Success)result).body;
                    // A Success can still carry a failed status in its body. Any status but 200
                    // shows the body's message instead of updating the counters.
                    if (inHouseResponse.getStatus()==200){
                        InHouseData inHouseData = inHouseResponse.getData();
                        int openConsultationCount = inHouseData.getOpenConsultationCount();
                        int closedConsultationCount = inHouseData.getClosedConsultationCount();
                        // The first section shows all consultations; for example, 3 open plus 5
                        // closed totals 8 before formatting. The profile observer shows only the
                        // open count here.
                        int totalConsultations = closedConsultationCount + openConsultationCount;
                        ((DashboardBinding)binding).llContent.setVisibility(0);
                        ((DashboardBinding)binding).setFirstSection(UtilsKt.formatCompactNumber(totalConsultations));
                        ((DashboardBinding)binding).setSecondSection(UtilsKt.formatCompactNumber(inHouseData.getPendingSessionCount()));
                        ((DashboardBinding)binding).setThirdSection(UtilsKt.formatCompactNumber(inHouseData.getPatientDraftCount()));
                        // The doctor block is bound only on status 200, so an error or a failed
                        // status leaves the block as it was.
                        InhouseDoctorOptionsActivity.bindDoctor(InhouseDoctorOptionsActivity.this,inHouseResponse.getData().getDoctor());
                    }else{
                        UtilsKt.showActivityToast(InhouseDoctorOptionsActivity.this,inHouseResponse.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }));

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports the up action as handled after the back press.
        onBackPressed();
        return true;
    }


}
