/*
 * Shows a bottom sheet with one patient's mini profile. The constructor wires a chain of providers
 * that all resolve to the sheet itself, so its ViewModel is kept in and built from the sheet.
 * onCreate reads the patient id from the arguments, onCreateView inflates or reuses the binding,
 * and onViewCreated starts the profile fetch and hands each result to a ProfileUiUpdater that
 * reads the shared binding field. That order matters: the fetch needs the id set in onCreate, and
 * the updater needs the binding set in onCreateView.
 */
package app.patient.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ViewHolderViews;
import app.common.CommonBottomSheetDialogFragment;
import app.common.UtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
* Fragment to display mini profile of patient
*/
public final class PatientMiniProfileSheet extends CommonBottomSheetDialogFragment {
  public static final int ZERO = 0;
  public ViewHolderViews binding;
  public String patientId;
  public Function1<? super PatientMiniProfile, Unit> onSelect;
  public final ViewModelLazy viewModel;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The layout is inflated once and reused when the view is recreated.
    bind: {
      if (this.binding == null) {
        View view = inflater.inflate(R.layout.bottom_sheet_patient_mini_profile, container, false);
        // missingId is set before each lookup, so a null result still names that view. For
        // example, if the progress bar is absent, the chain stops at R.id.pb and the exception
        // below reports that resource name.
        int missingId = R.id.b_profile_image;
        Barrier profileImageBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.b_profile_image);
        if (profileImageBarrier != null) {
          missingId = R.id.b_top_content;
          Barrier topContentBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.b_top_content);
          if (topContentBarrier != null) {
            missingId = R.id.btn_call;
            MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_call);
            if (callButton != null) {
              missingId = R.id.iv_profile_image;
              CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_image);
              if (profileImage != null) {
                missingId = R.id.pb;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                if (progressBar != null) {
                  missingId = R.id.tv_user_id;
                  MaterialTextView userIdText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_user_id);
                  if (userIdText != null) {
                    missingId = R.id.tv_user_mobile_number;
                    MaterialTextView mobileNumberText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_user_mobile_number);
                    if (mobileNumberText != null) {
                      missingId = R.id.tv_user_name;
                      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                      if (nameText != null) {
                        // The binding is built only when all eight child views were found; the
                        // break then skips the error path below.
                        this.binding = new ViewHolderViews((LinearLayoutCompat) view, profileImageBarrier,
                            topContentBarrier, callButton, profileImage, progressBar, userIdText,
                            mobileNumberText, nameText);
                        break bind;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup failed, because the layout cannot be used without every
        // required view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    ViewHolderViews viewHolderViews1 = this.binding;
    // This is the Kotlin lateinit check. After the block above the field is always set or an
    // exception has been thrown, so this branch does not fire here.
    if (viewHolderViews1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("screen");
      throw null;
    }
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)viewHolderViews1.root;
    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
    return linearLayoutCompat;
  }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    PatientMiniProfileViewModel ps = (PatientMiniProfileViewModel)this.viewModel.getValue();
    String str = this.patientId;
    Intrinsics.checkNotNullParameter(str, "patientId");
    // Each call wraps a new PatientProfileFetchJob for the current id. The observer is tied to the
    // sheet's own lifecycle, so it gets updates only while the sheet is started and is removed
    // when the sheet is destroyed.
    LiveData liveData = UtilsKt.toLiveData(new PatientProfileFetchJob(str, null));
    ProfileUiUpdater updater = new ProfileUiUpdater(this);
    liveData.observe(this, new ObserverAdapter(updater));
  }

   public PatientMiniProfileSheet() {
    super();
    FragmentProvider prs = new FragmentProvider(this);
    // The shared Lazy uses NONE mode, which means no synchronization, and resolves the owner once.
    // The store, extras and factory providers all read this one Lazy, so they agree on the same
    // owner, the sheet itself.
    Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(prs));
    ViewModelStoreProvider prs2 = new ViewModelStoreProvider(lazy);
    CreationExtrasProvider prs3 = new CreationExtrasProvider(lazy);
    ViewModelFactoryProvider prs4 = new ViewModelFactoryProvider(this, lazy);
    // createViewModelLazy only records these providers. The ViewModel is looked up or created when
    // viewModel.getValue() is first called in onViewCreated.
    this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PatientMiniProfileViewModel.class), prs2, prs3, prs4);
    this.patientId = "";
    // These defaults hold until onCreate reads the arguments and a caller replaces onSelect; the
    // no-op callback keeps onSelect non-null.
    this.onSelect = DefaultSelectCallback.INSTANCE;
  }

   @Override
   public void onCreate(Bundle savedInstanceState) {
    Bundle bundle;
    super.onCreate(savedInstanceState);
    String str1 = null;
    // A missing arguments bundle and a missing patient_id key both give an empty id rather than
    // null, so the non-null check in onViewCreated passes.
    if ((bundle = getArguments()) != null)
      str1 = bundle.getString("patient_id");
    if (str1 == null)
      str1 = "";
    this.patientId = str1;
  }
}
