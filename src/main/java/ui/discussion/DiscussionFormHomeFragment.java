/*
 * Hosts the discussion screen: a tab strip above a swipeable two-page pager. onCreateView inflates
 * the layout and stores a fresh binding each time. onViewCreated configures the pager, sets its
 * adapter, and only then links the tabs to it through a TabLayoutMediator whose per-tab setup
 * comes from a DispatchingListener.
 */
package ui.discussion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.imagezoom.PermissionFragment;

import app.ui.callbacks.DispatchingListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.DiscussionFormHomeBinding;

/**
* Discussion section home screen, houses two categories, one for
    * Featured Groups and one for displaying Followed Groups
    */
public final class DiscussionFormHomeFragment extends PermissionFragment {
  public static final int DEFAULT_TAB = 0;
  public DiscussionFormHomeBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_discussion_form_home, container, false);
    // missingId is updated before each lookup, so the error below names the first view that was
    // not found. For example, it names R.id.vp_discussions when the tab layout exists but the
    // pager does not.
    int missingId = R.id.tl_discussions;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_discussions);
    if (tabLayout != null) {
      missingId = R.id.vp_discussions;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_discussions);
      if (viewPager != null) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // The binding's firstView is the tab layout and its secondView is the pager; onViewCreated
        // relies on those casts.
        this.binding = new DiscussionFormHomeBinding(4, relativeLayout, tabLayout, viewPager);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        return relativeLayout;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The binding is re-read and checked before each step, throwing the lateinit error if
    // onCreateView has not set it. Saving is switched off first so the pager neither saves nor
    // restores its own state with the view hierarchy.
    DiscussionFormHomeBinding discussionFormHomeBinding1 = this.binding;
    String str1 = "binding";
    if (discussionFormHomeBinding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(str1);
      throw null;
    }
    ((ViewPager2)discussionFormHomeBinding1.secondView).setSaveEnabled(false);
    DiscussionFormHomeBinding discussionFormHomeBinding2 = this.binding;
    if (discussionFormHomeBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(str1);
      throw null;
    }
    ((ViewPager2)discussionFormHomeBinding2.secondView).setUserInputEnabled(true);
    // Setting the adapter must come before the mediator's attach, which throws
    // IllegalStateException when the pager has no adapter.
    DiscussionFormHomeBinding discussionFormHomeBinding3 = this.binding;
    if (discussionFormHomeBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(str1);
      throw null;
    }
    ((ViewPager2)discussionFormHomeBinding3.secondView).setAdapter(new DiscussionPagerAdapter(this));
    DiscussionFormHomeBinding discussionFormHomeBinding4 = this.binding;
    if (discussionFormHomeBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(str1);
      throw null;
    }
    TabLayout tabLayout = (TabLayout)discussionFormHomeBinding4.firstView;
    ViewPager2 viewPager2 = (ViewPager2)discussionFormHomeBinding4.secondView;
    // The DispatchingListener supplies the per-tab configuration. attach then creates one tab for
    // each of the adapter's two pages and keeps the selected tab and the current page in sync.
    DispatchingListener dispatchingListener = new DispatchingListener(this, 2);
    (new TabLayoutMediator(tabLayout, viewPager2, dispatchingListener)).attach();
  }
}
