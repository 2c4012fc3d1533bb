/*
 * Feeds the two discussion pages to a ViewPager2, building each page under the host fragment's
 * child fragment manager and lifecycle.
 */
package ui.discussion;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.discussion.following.GroupForumFragment;
import app.ui.featuredgroups.FeaturedGroupsFragment;

/**
* Adapter for housing Discussion section tabs
*/
public final class DiscussionPagerAdapter extends FragmentStateAdapter {
  @Override
  public Fragment createFragment(int position) {
    // Position 0 gives FeaturedGroupsFragment. Any other position, which with a count of 2 means
    // 1, gives GroupForumFragment, and every call returns a new instance.
    return position == 0 ? new FeaturedGroupsFragment() : new GroupForumFragment();
  }

  @Override
  public int getItemCount() {
    return 2;
  }

  public DiscussionPagerAdapter(DiscussionFormHomeFragment fragment) {
       super(fragment.getChildFragmentManager(), fragment.getLifecycle());
  }
}
