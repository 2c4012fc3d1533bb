/*
 * Supplies the two pages of the discussion forum home screen to a ViewPager2. Position 0 builds
 * FeaturedGroupsFragment, and every other position builds GroupForumFragment.
 */
package discussion;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.featuredgroups.FeaturedGroupsFragment;
import app.discussion.following.GroupForumFragment;

import com.ixrevio.doctorsapp.ui.discussion.DiscussionFormHomeActivity;

public final class DiscussionPagerAdapter extends FragmentStateAdapter {
    public DiscussionPagerAdapter(DiscussionFormHomeActivity fragment) {
        super(fragment);
    }

    @Override
    public final Fragment createFragment(int i4) {
        switch (i4) {
            case 0:
                return new FeaturedGroupsFragment();
            default:
                return new GroupForumFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment, since a third page would also need its own case
        // there.
        return 2;
    }
}
