/*
 * Serves a fixed, caller-given list of page fragments to a ViewPager2. The item count is the list
 * size, and createFragment returns the existing instance at that position, so no page is newly
 * built here.
 */
package call.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class CallTabsPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public CallTabsPagerAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = (List<Fragment>) fragments;
    }

    public CallTabsPagerAdapter(Fragment host, List<? extends Fragment> fragments) {
        super(host);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
