package app.lists;

import androidx.fragment.app.Fragment;

import binding.FragmentMissedCallBinding;

/**
 * A paged list screen with pull-to-refresh. While a page is loading the refresh only stops the
 * spinner; otherwise it reloads from the first page.
 */
public abstract class RefreshableListFragment extends Fragment {
    public boolean isLoading;
    public FragmentMissedCallBinding screen;

    public abstract void reload();
}
