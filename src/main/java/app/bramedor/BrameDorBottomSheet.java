/*
 * Shows a bottom sheet with a profile's verification date. Launcher.show puts a BrameDorInfo into
 * the fragment arguments under "verified_profile_info" and shows the sheet. onCreate reads that
 * value back into profileInfo. onCreateView inflates the layout once and caches the binding, and
 * onViewCreated writes the formatted date into the binding's detail view. onViewCreated depends on
 * onCreateView having set binding first, and the fragment lifecycle calls them in that order.
 */
package app.bramedor;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import app.common.CommonBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.binding.DiscussionFormHomeBinding;

public final class BrameDorBottomSheet extends CommonBottomSheetDialogFragment {
    public static final int $stable = 0;
    /**
     * Set on the first onCreateView call and then kept, so later calls return the same root view
     * instead of inflating again.
     */
    public DiscussionFormHomeBinding binding;
    /**
     * Null when the sheet has no arguments or nothing under the key; in that case onViewCreated
     * sets no text.
     */
    public BrameDorInfo profileInfo;

    public static final class Launcher {
        /**
         * profileInfo must not be null, because the tag reads its name; for example, the name "x"
         * gives the tag "x_verified_profile_info".
         */
        public static void show(FragmentManager fragmentManager, BrameDorInfo profileInfo) {
            BrameDorBottomSheet brameDorBottomSheet = new BrameDorBottomSheet();
            Bundle arguments = new Bundle();
            arguments.putParcelable("verified_profile_info", profileInfo);
            brameDorBottomSheet.setArguments(arguments);
            brameDorBottomSheet.show(fragmentManager, profileInfo.name + "_verified_profile_info");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflation and view lookups happen only while binding is unset.
        if (this.binding == null) {
            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_verified_profile_info, container, false);
            // id of the first child view that could not be found
            int missingId = R.id.tv_account_verified;
            MaterialTextView accountVerifiedView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_account_verified);
            if (accountVerifiedView != null) {
                // missingId moves forward before each lookup, so after a failed lookup it names
                // the view that was not found.
                missingId = R.id.tv_verified_since;
                MaterialTextView verifiedSinceView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_verified_since);
                if (verifiedSinceView != null) {
                    this.binding = new DiscussionFormHomeBinding(2, (LinearLayoutCompat) view, accountVerifiedView, verifiedSinceView);
                }
            }
            // Still null here only if a lookup failed. For example, if tv_account_verified is
            // found but tv_verified_since is not, the message names tv_verified_since.
            if (this.binding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        DiscussionFormHomeBinding binding = this.binding;
        // If binding is unset, this throws Kotlin's uninitialized-property error naming "screen".
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // From API 33 the typed getParcelable is used; on older versions the untyped call is used
        // and its result is cast.
        profileInfo = arguments != null
                ? (BrameDorInfo) (Build.VERSION.SDK_INT >= 33
                ? (Parcelable) arguments.getParcelable("verified_profile_info", BrameDorInfo.class)
                : arguments.getParcelable("verified_profile_info")) : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BrameDorInfo info = profileInfo;
        if (info != null) {
            DiscussionFormHomeBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialTextView) binding.detailView).setText(getString(R.string.msg_account_verified_since, info.verifiedAt));
        }
    }
}
