/*
 * Shows the topics the user follows. First it reads the per-topic unread counts under badge_count
 * for the signed-in user. Topics with a positive count are kept in badgeCounts, sorted with
 * ItemComparatorDesc when there are at least two. Only then does it build the list, so every page
 * request carries those topic ids. Pages load through FollowingGroupsFetch observed on the view
 * lifecycle. Page 1 loads straight away, and later pages load as the user scrolls to the last row
 * while the adapter reports more pages.
 */
package app.discussion.following;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowingGroupBinding;
import app.callbacks.AppRequestManager;
import app.common.UtilsKt;
import app.support.CallbackDispatcher;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import discussion.FollowingGroupsFetch;

import app.binding.EmptyStateBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Followed-groups tab of the forum home: the fragment twin of FollowingGroupActivity. The topics
 * with unread posts (Realtime Database badge_count/<uid>/subforum/<id>/count) are sent first and
 * carry their badge.
 */
public final class GroupForumFragment extends Fragment {

    /**
     * Made once and kept across view recreations; later calls to onCreateView return the same
     * root.
     */
    public FollowingGroupBinding binding;
    public ForumAdapter adapter;
    /**
     * Rebuilt from the database each time the view is created, and read by loadTopics to send the
     * topic ids.
     */
    public final ArrayList<BadgeCount> badgeCounts = new ArrayList<>();

    /**
     * One followed topic with unread posts. It is kept only when both the key and the count parse
     * to positive integers.
     */
    public static final class BadgeCount {
        public final int topicId;
        public final int count;

        public BadgeCount(int topicId, int count) {
            this.topicId = topicId;
            this.count = count;
        }

        @Override
        public final String toString() {
            return "BadgeCount(topicId=" + this.topicId + ", count=" + this.count + ")";
        }
    }

    // Shows the empty view.
    public static final class AddNoDataFooter implements Runnable {
        public final GroupForumFragment fragment;

        public AddNoDataFooter(GroupForumFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            // The work is done by ProgressVisibility kind 0; RemoveNoDataFooter uses kind 1.
            new ProgressVisibility(this.fragment, 0).run();
        }
    }

    // Hides the empty view.
    public static final class RemoveNoDataFooter implements Runnable {
        public final GroupForumFragment fragment;

        public RemoveNoDataFooter(GroupForumFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            new ProgressVisibility(this.fragment, 1).run();
        }
    }

    // Shows the list.
    public static final class AddFooter implements Runnable {
        public final GroupForumFragment fragment;

        public AddFooter(GroupForumFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            ((RecyclerView) this.fragment.binding.followingList).setVisibility(View.VISIBLE);
        }
    }

    // Hides the list.
    public static final class RemoveFooter implements Runnable {
        public final GroupForumFragment fragment;

        public RemoveFooter(GroupForumFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            ((RecyclerView) this.fragment.binding.followingList).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is created only on the first call, so a recreated view reuses the earlier
        // views.
        if (this.binding == null) {
            this.binding = FollowingGroupBinding.inflate(inflater, viewGroup);
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The fragment sits in the home pager under the home toolbar, so its own bar is hidden.
        this.binding.appBarLayout.setVisibility(View.GONE);
        // Cleared first because this method can run again on the same instance; otherwise the old
        // ids would be added a second time.
        this.badgeCounts.clear();
        // The user id string is used as a database path segment here and is parsed to a number
        // later in loadTopics.
        String userId = ((App) requireActivity().getApplication()).getUserId();
        FirebaseDatabase.getInstance().getReference().child("badge_count").child(userId).child("subforum").get()
                .addOnSuccessListener(snapshot -> {
                    for (DataSnapshot child : snapshot.getChildren()) {
                        // The value is turned into a string before parsing, so a number and a
                        // numeric string both work. A missing count becomes "null", parses to
                        // null, and is skipped.
                        Integer count = StringsKt.toIntOrNull(String.valueOf(child.child("count").getValue()));
                        if (count != null && count > 0) {
                            Integer id = StringsKt.toIntOrNull(String.valueOf(child.getKey()));
                            // A key that is not a number becomes 0, which the next check drops.
                            int subForumId = id != null ? id : 0;
                            if (subForumId > 0) {
                                this.badgeCounts.add(new BadgeCount(subForumId, count));
                            }
                        }
                    }
                    // Sorting is skipped for an empty or one-entry list.
                    if (this.badgeCounts.size() > 1) {
                        CollectionsKt.sortWith(this.badgeCounts, new ItemComparatorDesc());
                    }
                    // Called only on success, after badgeCounts is complete.
                    setupRecycler();
                })
                .addOnFailureListener(new CallbackDispatcher(this, 21));
    }

    public final void setupRecycler() {
        // The read can finish after the view has gone; in that case nothing is built.
        if (getView() == null) {
            return;
        }
        ((EmptyStateBinding) this.binding.includedBinding).messageText.setText(getString(R.string.no_data_forum_following));
        AppRequestManager requestManager = (AppRequestManager) Glide.with(this);
        // A tapped topic opens GroupDiscussionActivity, with the topic parcelled under
        // bundle_extra_params_topic.
        this.adapter = new ForumAdapter(requestManager, (Function2<GroupTopicItem, Integer, Unit>) (item, position) -> {
            Intent intent = new Intent(requireContext(), GroupDiscussionActivity.class);
            Bundle extras = new Bundle();
            extras.putParcelable("bundle_extra_params_topic", item);
            intent.putExtras(extras);
            startActivity(intent);
            return Unit.INSTANCE;
        });
        RecyclerView list = (RecyclerView) this.binding.followingList;
        // Turned off so the list does not take nested scrolls.
        list.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(this.adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ForumAdapter forumAdapter = GroupForumFragment.this.adapter;
                // The next page is asked for when the last row shows, unless a page is in flight
                // or the last page is already in.
                if (dy > 0 && !forumAdapter.isLoading && forumAdapter.currentPage < forumAdapter.totalPage
                        && layoutManager.findLastVisibleItemPosition() >= forumAdapter.getItemCount() - 1) {
                    // Example: with currentPage 2 of totalPage 3 and 20 rows, scrolling down until
                    // row 19 shows requests page 3, and its items are added after the current
                    // ones.
                    loadTopics(forumAdapter.currentPage + 1, (Function1<List<GroupTopicItem>, Unit>) items -> {
                        GroupForumFragment.this.adapter.addItems(items);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        // Page 1 uses ItemsListListener instead of addItems.
        loadTopics(1, new ItemsListListener(this));
    }

    public final void loadTopics(int page, Function1<? super List<GroupTopicItem>, Unit> callback) {
        // Only the first page shows the progress bar.
        if (page == 1) {
            ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
        }
        // Set before the request so that further scroll events do not start a second page while
        // this one is running.
        this.adapter.isLoading = true;
        int userId = 0;
        // A user id that is not a number is sent as 0.
        Integer id = StringsKt.toIntOrNull(((App) requireActivity().getApplication()).getUserId());
        if (id != null) {
            userId = id;
        }
        // Sent as the list's string form. For example, topics 12 and 7 give "[12, 7]", and an
        // empty badge list gives "[]".
        ArrayList<Integer> ids = new ArrayList<>();
        for (BadgeCount badgeCount : this.badgeCounts) {
            ids.add(badgeCount.topicId);
        }
        // Observed on the view lifecycle, so a response that arrives after the view is destroyed
        // is not delivered.
        UtilsKt.toLiveData(new FollowingGroupsFetch(page, userId, "", ids.toString())).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Object>() {
            // One ResponseHandler per request, holding the callback for that request's page.
            private final ResponseHandler handler = new ResponseHandler(GroupForumFragment.this, callback);

            @Override
            public void onChanged(Object result) {
                this.handler.invoke(result);
            }
        });
    }

    // The badge counts could not be read: the list stays empty and the empty view shows.
    public final void onLoadFailed() {
        // Returns early if the binding was never created.
        if (this.binding == null) {
            return;
        }
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
        ((EmptyStateBinding) this.binding.includedBinding).root.setVisibility(View.VISIBLE);
    }
}
