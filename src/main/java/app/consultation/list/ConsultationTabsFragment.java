/*
 * Hosts the consultation screen: a tab strip above a two-page pager whose first page lists open
 * consultations and whose second lists closed ones. onCreateView finds the pager and tab views by
 * id, wraps them in a binding and builds the pager adapter. onViewCreated then gives the pager
 * that adapter and links the tabs to it, so both fields must be set in onCreateView before the
 * view is set up.
 */
package app.consultation.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.R;

import app.callback.TaggedCallback;
import app.imagezoom.PermissionFragment;
import kotlin.jvm.internal.Intrinsics;
import app.binding.DiscussionFormHomeBinding;

public final class ConsultationTabsFragment extends PermissionFragment {
    public static final int FIRST_TAB = 0;
    /**
     * Set in onCreateView; accesses throw under the name "screen" until then.
     */
    public DiscussionFormHomeBinding binding;
    /**
     * Built in onCreateView and installed on the pager in onViewCreated.
     */
    public ConsultationPagerAdapter pagerAdapter;

    /**
     * Built with this fragment's child fragment manager and view lifecycle, so the tab fragments
     * belong to this screen's view.
     */
    public final class ConsultationPagerAdapter extends FragmentStateAdapter {
        /**
         * The activity argument is not used; the pages go to this fragment's child fragment
         * manager and follow its view lifecycle.
         */
        public ConsultationPagerAdapter(FragmentActivity activity) {
            super(ConsultationTabsFragment.this.getChildFragmentManager(), ConsultationTabsFragment.this.getViewLifecycleOwner().getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the open list; position 1, or any other, is the closed list. A fresh
            // fragment is made on each call.
            return position == 0 ? new OpenConsultationFragment() : new ClosedConsultationFragment();
        }

        @Override
        public int getItemCount() {
            // Fixed at two, so the only positions are 0 and 1.
            return 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the framework adds the returned root to the container.
        View view = inflater.inflate(R.layout.fragment_consultation, container, false);
        // i tracks the id being looked up, so the error below names the view that is missing.
        int i = R.id.consultation_vp;
        ViewPager2 consultationVp = (ViewPager2) ViewBindings.findChildViewById(view, R.id.consultation_vp);
        if (consultationVp != null) {
            i = R.id.home_tab;
            TabLayout homeTab = (TabLayout) ViewBindings.findChildViewById(view, R.id.home_tab);
            if (homeTab != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                this.binding = new DiscussionFormHomeBinding(3, linearLayout, consultationVp, homeTab);
                FragmentActivity rVarRequireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(rVarRequireActivity, "requireActivity(...)");
                // Created here, after the binding, so it exists when onViewCreated installs it.
                this.pagerAdapter = new ConsultationPagerAdapter(rVarRequireActivity);
                DiscussionFormHomeBinding discussionFormHomeBinding = this.binding;
                if (discussionFormHomeBinding != null) {
                    LinearLayout linearLayoutA = discussionFormHomeBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayoutA, "getRoot(...)");
                    return linearLayoutA;
                }
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
        }
        // Reached when either view is absent; if home_tab is missing, i holds R.id.home_tab and
        // its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DiscussionFormHomeBinding discussionFormHomeBinding = this.binding;
        if (discussionFormHomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ViewPager2 viewPager2 = (ViewPager2) discussionFormHomeBinding.viewPager;
        ConsultationPagerAdapter consultationPagerAdapter = this.pagerAdapter;
        if (consultationPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter is set before the mediator is attached, because TabLayoutMediator.attach
        // throws if the pager has no adapter.
        viewPager2.setAdapter(consultationPagerAdapter);
        DiscussionFormHomeBinding discussionFormHomeBinding2 = this.binding;
        if (discussionFormHomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        TabLayout tabLayout = (TabLayout) discussionFormHomeBinding2.tabLayout;
        if (discussionFormHomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ViewPager2 viewPager22 = (ViewPager2) discussionFormHomeBinding2.viewPager;
        // attach creates one tab per page and keeps the selected tab and the page position in
        // step; the tagged callback built with this fragment configures each tab.
        new TabLayoutMediator(tabLayout, viewPager22, new TaggedCallback(this, 29)).attach();
    }
}
