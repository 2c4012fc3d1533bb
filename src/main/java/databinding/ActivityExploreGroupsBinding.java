/*
 * Inflates activity_explore_groups and looks up each child view by id once, so the explore groups
 * screen reads its views from fields. The only way in is inflate, which builds the view tree and
 * hands its root to the private constructor. The constructor then fills every field from that
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

/**
 * Holder for activity_explore_groups: the toolbar, the search field, the following button with its
 * badge, and the group grid.
 */
public final class ActivityExploreGroupsBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar actionBar;
    public final MaterialButton btnFollowing;
    public final TextInputLayout searchInput;
    public final TextInputEditText edtSearch;
    public final ProgressBar pbLoading;
    public final RecyclerView rvGroups;
    public final SwipeRefreshLayout spRefresh;
    public final AppCompatTextView tvFollowingNotifications;

    /**
     * Private, so instances come only from inflate and root is always this layout's top view;
     * findViewById returns null for an id that is not in the layout, so each field exists only if
     * the layout contains that id.
     */
    private ActivityExploreGroupsBinding(LinearLayout root) {
        this.root = root;
        this.actionBar = root.findViewById(R.id.action_bar);
        this.btnFollowing = root.findViewById(R.id.btnFollowing);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.edtSearch = root.findViewById(R.id.edtSearch);
        this.pbLoading = root.findViewById(R.id.pbLoading);
        this.rvGroups = root.findViewById(R.id.rvGroups);
        this.spRefresh = root.findViewById(R.id.spRefresh);
        this.tvFollowingNotifications = root.findViewById(R.id.tvFollowingNotifications);
    }

    public static ActivityExploreGroupsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the returned root;
        // the cast needs the layout's root to be a LinearLayout, and any other root throws
        // ClassCastException.
        return new ActivityExploreGroupsBinding((LinearLayout) inflater.inflate(R.layout.activity_explore_groups, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
