/*
 * Hosts two call tabs in a ViewPager2 under a TabLayout. Both page fragments are built once in the
 * constructor and reused. The binding is inflated on the first onCreateView and kept, so later
 * calls return the same root view. Whenever no pager adapter exists, onCreateView builds a new one
 * over the two pages and attaches a new TabLayoutMediator.
 */
package call.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import callhistory.CallHistoryFragment;
import callhistory2.MissedCallFragment;
import app.events.CallbackHandler;
import app.imagezoom.PermissionFragment;
import ui.binding.ItemBinding;
import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CallTabsFragment extends PermissionFragment {

    public ItemBinding binding;
    public CallTabsPagerAdapter pagerAdapter;
    public TabLayoutMediator mediator;
    /**
     * Created once with empty argument bundles; every adapter built later hands out these same
     * instances.
     */
    public final CallHistoryFragment firstTabFragment;
    public final MissedCallFragment secondTabFragment;

    public CallTabsFragment() {
        Bundle bundle = new Bundle();
        CallHistoryFragment callHistoryFragment = new CallHistoryFragment();
        callHistoryFragment.setArguments(bundle);
        this.firstTabFragment = callHistoryFragment;
        Bundle bundle2 = new Bundle();
        MissedCallFragment callRequestsFragment = new MissedCallFragment();
        callRequestsFragment.setArguments(bundle2);
        this.secondTabFragment = callRequestsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.binding == null) {
            View inflate = inflater.inflate(R.layout.fragment_call, container, false);
            // i tracks the id looked up last, so the exception names the missing view: R.id.tb if
            // the tab bar is absent, R.id.vp if only the pager is.
            int i = R.id.tb;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tb);
            if (tabLayout != null) {
                i = R.id.vp;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp);
                if (viewPager2 != null) {
                    this.binding = new ItemBinding(4, (LinearLayoutCompat) inflate, tabLayout, viewPager2);
                }
            }
            if (this.binding == null) {
                // Either missing child leaves binding null and ends here, rather than failing
                // later on a cast or a null view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }
        // The adapter and mediator are set up again for each view: onDestroyView drops the adapter.
        if (this.pagerAdapter == null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The list order fixes the tab order: position 0 gets firstTabFragment and position 1
            // gets secondTabFragment.
            this.pagerAdapter = new CallTabsPagerAdapter(this, CollectionsKt.listOf(new app.callhistory.CallHistoryFragment[]{this.firstTabFragment, this.secondTabFragment}));
            ItemBinding itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2) itemBinding.third).setAdapter(this.pagerAdapter);
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2) itemBinding2.third).setSaveEnabled(false);
            ItemBinding itemBinding3 = this.binding;
            if (itemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            TabLayout tabLayout2 = (TabLayout) itemBinding3.second;
            (this.mediator = new TabLayoutMediator(tabLayout2, (ViewPager2) itemBinding3.third, new CallbackHandler(this, 29))).attach();
        }
        ItemBinding itemBinding5 = this.binding;
        if (itemBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        int type = itemBinding5.kind;
        Object rootView = itemBinding5.root;
        LinearLayoutCompat root;
        // Both branches cast the same root; with kind 4 set above, the first one is taken.
        switch (type) {
            case 4:
                root = (LinearLayoutCompat) rootView;
                break;
            default:
                root = (LinearLayoutCompat) rootView;
                break;
        }
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pages live in this fragment's child manager, which a removal discards, so the next
        // view sets up a new adapter and mediator; the kept tab bar drops this one's listeners.
        this.mediator.detach();
        this.pagerAdapter = null;
    }
}
