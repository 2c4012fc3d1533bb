/*
 * Shows search results for one category, reading the query from HomeSearchActivity and loading
 * through a SearchViewModel scoped to this fragment. The all-category case loads one combined list
 * into HomeSearchAdapter; other categories page through SearchResultsAdapter, where LoadMoreAction
 * advances the ViewModel page and calls fetchResults(false). onResume reloads from page one
 * whenever the activity's query differs from lastQuery. Each request becomes a fresh LiveData
 * observed with the fragment as lifecycle owner; its handler hides the progress bar, toasts errors
 * and fills the adapter. Clicks from both adapters end in onAdapterItemClicked, which opens the
 * matching screen.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.globalsearch.HomeSearchAdapter;
import app.globalsearch.SearchAction;
import app.globalsearch.SearchResultsAdapter;
import app.imagezoom.PermissionFragment;
import app.call2.CallViewTask;
import app.common.UtilsKt;
import app.network.Result;
import search.SearchRequestTask;
import search.SearchViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.homeAllSearchResponse.HomeAllSearchResponse;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchResponse;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.ChatInputBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GlobalSearchFragment extends PermissionFragment {

    /**
     * Stores the category as the "searchType" parcelable argument, which onCreate requires; a
     * fragment created without it makes onCreate close the host activity.
     */
    public static final class Factory {
        public static GlobalSearchFragment newInstance(SearchCategory searchType) {
            GlobalSearchFragment searchActivityFragment = new GlobalSearchFragment();
            Bundle args = new Bundle();
            args.putParcelable("searchType", searchType);
            searchActivityFragment.setArguments(args);
            return searchActivityFragment;
        }
    }

    /**
     * Views of the activity_with_rv layout: first is the no-results panel, second the RecyclerView
     * and third the progress bar, as the casts below use them. It is created once in onCreateView
     * and reused afterwards.
     */
    public ChatInputBinding binding;
    /**
     * Source of the search query; while it is null, every query read in this class is treated as
     * empty. It is also handed to HomeSearchAdapter when that adapter is first built.
     */
    public HomeSearchActivity searchActivity;
    public final Lazy viewModel2;

    /**
     * The ViewModel owner is resolved lazily through FragmentProvider, so the SearchViewModel
     * lives in this fragment's own ViewModelStore; the store, creation extras and factory
     * providers all resolve the same lazy owner.
     */
    public GlobalSearchFragment() {
        FragmentProvider provider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must be resolved on one thread,
        // as fragment callbacks are.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(provider));

        viewModel2 = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreProvider(lazyOwner),
                new ViewModelCreationExtrasProvider(lazyOwner),
                new ViewModelFactoryProvider(this, lazyOwner));
    }

    public SearchCategory searchType;

    /**
     * Stays true until a page response arrives without a next page URL; while it is false,
     * fetchResults requests nothing until a full reload resets it.
     */
    public boolean hasNextPage = true;

    /**
     * Query of the last successful search.
     */
    public String lastQuery;

    // Adapters are created on first use.
    public final Lazy searchAdapter = LazyKt.lazy(new SearchAdapterFactory());

    public final Lazy allResultsAdapter = LazyKt.lazy(new AllSearchAdapterFactory());

    /**
     * The first call creates the ViewModel through the providers set up in the constructor.
     */
    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) viewModel2.getValue();
    }

    public final SearchResultsAdapter getSearchAdapter() {
        return (SearchResultsAdapter) this.searchAdapter.getValue();
    }

    public final HomeSearchAdapter getAllResultsAdapter() {
        return (HomeSearchAdapter) this.allResultsAdapter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 33 added the typed getParcelable; older versions use the untyped form.
        SearchCategory type = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                type = arguments.getParcelable("searchType", SearchCategory.class);
            } else {
                type = arguments.getParcelable("searchType");
            }
        }
        // Without a category the fragment cannot search, so it shows an error toast and closes the
        // host activity; searchType then stays null.
        if (type != null) {
            this.searchType = type;
        } else {
            String string = getString(R.string.something_went_wrong);
            UtilsKt.showFragmentToast(this, string);
            requireActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A binding kept from an earlier view is returned as is, without inflating again.
        if (binding == null) {
            View view = inflater.inflate(R.layout.activity_with_rv, container, false);
            // Id of the view that is looked up next, reported if it is missing
            int missingId = R.id.llNoSearchData;
            LinearLayoutCompat llNoSearchData = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llNoSearchData);
            // Each required child is looked up in turn, and missingId is moved on before each
            // lookup so it names the first view not found.
            if (llNoSearchData != null) {
                missingId = R.id.mainRV;
                RecyclerView mainRV = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mainRV);
                if (mainRV != null) {
                    missingId = R.id.pbFeed;
                    ProgressBar pbFeed = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbFeed);
                    if (pbFeed != null) {
                        binding = new ChatInputBinding((ConstraintLayout) view, llNoSearchData, mainRV, pbFeed, 3);
                    }
                }
            }
            // Binding is still null here only when a lookup failed; the exception names that
            // view's resource.
            if (binding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) binding.second).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.second).setAdapter(getSearchAdapter());

        // The all-category type shows HomeSearchAdapter and any other type SearchResultsAdapter;
        // areEqual also copes with a null searchType.
        SearchCategory type = this.searchType;
        if (Intrinsics.areEqual(type, SearchCategory.AllCategory.INSTANCE)) {
            ((RecyclerView) binding.second).setAdapter(getAllResultsAdapter());
        } else {
            ((RecyclerView) binding.second).setAdapter(getSearchAdapter());
        }
    }

    /**
     * Page numbers start at INITIAL_PAGE + 1, so the first page requested is 1.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Loads one page of category results. With active true it is a full reload from page 1 that
     * replaces the list; with false it is a load-more call that appends the ViewModel's current
     * page, already set by the caller, unless the query changed. Once hasNextPage is false, it
     * sends nothing.
     */
    public final void fetchResults(boolean active) {
        String searchQuery2;
        String currentQuery = "";

        if (!active) {
            // A changed query starts again from the first page
            HomeSearchActivity activity = this.searchActivity;
            searchQuery2 = activity != null ? activity.getSearchQuery() : null;
            if (searchQuery2 == null) searchQuery2 = "";

            // An empty query never resets paging, so the page set by the caller is kept.
            if (searchQuery2.length() > 0) {
                activity = this.searchActivity;
                searchQuery2 = activity != null ? activity.getSearchQuery() : null;
                if (searchQuery2 == null) searchQuery2 = "";

                // Example: lastQuery is "flu" and the activity now holds "fever", so page goes
                // back to 1 and hasNextPage to true, overriding the increment LoadMoreAction made.
                if (!Intrinsics.areEqual(searchQuery2, this.lastQuery)) {
                    this.hasNextPage = true;
                    this.getSearchViewModel().page = INITIAL_PAGE + 1;
                }
            }
        } else {
            // An active call restarts from page 1 whatever the query is.
            this.hasNextPage = true;
            this.getSearchViewModel().page = INITIAL_PAGE + 1;
        }

        if (this.hasNextPage) {
            // On page 1 the old items are dropped before the request, and the removed count goes
            // to CallViewTask, posted to run later on the RecyclerView's UI thread.
            if (this.getSearchViewModel().page == INITIAL_PAGE + 1) {
                int size = this.getSearchAdapter().items.size();
                this.getSearchAdapter().items.clear();
                ((RecyclerView) binding.second).post(new CallViewTask(size, 1, this));
            }

            // The spinner shows only when nothing is listed, so a load-more call keeps the current
            // rows visible without it.
            if (this.getSearchAdapter().items.isEmpty()) {
                ((ProgressBar) binding.third).setVisibility(View.VISIBLE);
            }

            ((LinearLayoutCompat) binding.first).setVisibility(View.GONE);

            SearchViewModel viewModel = this.getSearchViewModel();
            HomeSearchActivity activity2 = this.searchActivity;
            // The query is read again at send time; with no activity an empty query is sent.
            searchQuery2 = activity2 != null ? activity2.getSearchQuery() : null;
            if (searchQuery2 != null) {
                currentQuery = searchQuery2;
            }

            // Captured so the handler records the query this request was sent with, even if the
            // activity's query changes before the response arrives.
            final String sentQuery = currentQuery;
            // Each call builds a new request and LiveData, observed below with the fragment as
            // lifecycle owner, so observation ends with that lifecycle.
            LiveData liveData = UtilsKt.toLiveData(new SearchRequestTask(currentQuery, searchType, viewModel, null));

            // Handles the result of this one request, reading active and sentQuery from the
            // enclosing call.
            final class SearchResultHandler extends Lambda implements Function1 {
                SearchResultHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    String message;
                    Result result = (Result) obj;

                    ((ProgressBar) binding.third).setVisibility(View.GONE);

                    // An error result only shows its message; the list and paging state stay as
                    // they were.
                    if (result instanceof Result.Error) {
                        message = ((Result.Error) result).message;
                        UtilsKt.showFragmentToast(GlobalSearchFragment.this, message);
                    } else if (result instanceof Result.Success) {
                        HomeSearchResponse response = (HomeSearchResponse) ((Result.Success) result).body;

                        // A success wrapper whose status is not 200 is still treated as a failure
                        // and shows the response message.
                        if (response.getStatus() == 200) {
                            // Records the query that was sent with this request.
                            lastQuery = sentQuery;

                            ArrayList<HomeSearchItem> data = response.getHomeSearchResponseData().getData();
                            SearchResultsAdapter adapter = getSearchAdapter();
                            ArrayList<HomeSearchItem> items = adapter.items;
                            // A full reload replaces the list in one step and redraws it all; a
                            // page load appends and announces only the new range.
                            if (active) {
                                items.clear();
                            }
                            items.addAll(data);
                            if (active) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // Example: 20 items plus 10 new ones give 30 items, so the
                                // inserted range starts at 30 - 10 = 20 with a count of 10.
                                adapter.notifyItemRangeInserted(items.size() - data.size(), data.size());
                            }

                            ((LinearLayoutCompat) binding.first).setVisibility((active && data.size() == 0) ? View.VISIBLE : View.GONE);

                            // The no-results panel above appears only for a full reload that
                            // returned no items. A missing next page URL ends paging, so later
                            // load-more calls stop before requesting.
                            if (response.getHomeSearchResponseData().getNextPageUrl() == null) {
                                hasNextPage = false;
                            }
                        } else {
                            message = response.getMessage();
                            UtilsKt.showFragmentToast(GlobalSearchFragment.this, message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            // FunctionObserver passes each emitted Result to the handler.
            liveData.observe(this, new FunctionObserver(new SearchResultHandler()));
        }
    }

    /**
     * Loads the combined all-category results in one request with no paging: the adapter is
     * emptied and its rows announced as removed first, then the response list is added from
     * position 0.
     */
    public final void fetchAllResults() {
        int size = this.getAllResultsAdapter().items.size();
        this.getAllResultsAdapter().items.clear();
        this.getAllResultsAdapter().notifyItemRangeRemoved(0, size);

        String searchQuery;
        String currentQuery = "";

        if (this.getAllResultsAdapter().items.isEmpty()) {
            ((ProgressBar) binding.third).setVisibility(View.VISIBLE);
        }

        ((LinearLayoutCompat) binding.first).setVisibility(View.GONE);

        SearchViewModel viewModel = this.getSearchViewModel();
        HomeSearchActivity activity = this.searchActivity;
        searchQuery = activity != null ? activity.getSearchQuery() : null;
        if (searchQuery != null) {
            currentQuery = searchQuery;
        }
        final String sentQuery = currentQuery;

        final class AllSearchResultHandler extends Lambda implements Function1 {
            AllSearchResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                String message;
                Result result = (Result) obj;

                ((ProgressBar) binding.third).setVisibility(View.GONE);

                if (result instanceof Result.Error) {
                    message = ((Result.Error) result).message;
                    UtilsKt.showFragmentToast(GlobalSearchFragment.this, message);
                } else if (result instanceof Result.Success) {
                    HomeAllSearchResponse response = (HomeAllSearchResponse) ((Result.Success) result).body;

                    if (response.getStatus() == 200) {
                        // Only a status 200 response updates lastQuery, so onResume searches again
                        // after a failed or rejected request.
                        lastQuery = sentQuery;

                        ArrayList<HomeSearchItem> list = response.getCombinedList();
                        HomeSearchAdapter adapter = getAllResultsAdapter();
                        adapter.items.addAll(list);
                        // The adapter was emptied before the request, so the new items take
                        // positions 0 to list.size() - 1.
                        adapter.notifyItemRangeInserted(0, list.size());
                    } else {
                        message = response.getMessage();
                        UtilsKt.showFragmentToast(GlobalSearchFragment.this, message);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The request and its LiveData are new on each call, observed with this fragment as
        // lifecycle owner.
        LiveData liveData = UtilsKt.toLiveData(new SearchAllContentSuspend(currentQuery, viewModel, null));
        liveData.observe(this, new FunctionObserver(new AllSearchResultHandler()));
    }

    /**
     * Searches each time the fragment resumes with a query other than the last successful one,
     * including the first resume, when lastQuery is null.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Nothing to reload while the query is the one last searched
        String query = this.lastQuery;
        if (query != null) {
            HomeSearchActivity activity = this.searchActivity;
            String searchQuery = activity != null ? activity.getSearchQuery() : null;
            // A null activity query counts as empty, so an empty lastQuery also matches it and
            // skips the reload.
            if (searchQuery == null) searchQuery = "";
            if (Intrinsics.areEqual(query, searchQuery)) {
                return;
            }
        }

        SearchCategory type = this.searchType;
        // Category results are cleared here and reloaded from page 1; the all-category load clears
        // its own adapter.
        if (!Intrinsics.areEqual(type, SearchCategory.AllCategory.INSTANCE)) {
            int size = this.getSearchAdapter().items.size();
            this.getSearchAdapter().items.clear();
            this.getSearchAdapter().notifyItemRangeRemoved(0, size);
            this.fetchResults(true);
        } else {
            this.fetchAllResults();
        }
    }

    /**
     * Opens the screen that belongs to a clicked search result.
     */
    public static final void onAdapterItemClicked(GlobalSearchFragment fragment, SearchAction searchItem) {
        Intent intent;
        // Article and doctor clicks build the intent here and start it after the chain; group and
        // topic clicks start their own intent and return; any other SearchAction is ignored.
        if (searchItem instanceof SearchAction.ArticleSelected) {
            intent = new Intent(fragment.getActivity(), DetailScreenActivity.class);
            HomeSearchItem item = ((SearchAction.ArticleSelected) searchItem).item;
            // The article id is passed as a String extra, while the doctor id below goes in as an
            // int.
            intent.putExtra("articleId", String.valueOf(item.getId()));
        } else if (searchItem instanceof SearchAction.DoctorSelected) {
            intent = new Intent(fragment.requireContext(), DoctorDetailActivity.class);
            Bundle bundle = new Bundle();

            HomeSearchItem docItem = ((SearchAction.DoctorSelected) searchItem).item;
            bundle.putInt("bundle_extra_params_id", docItem.getId());
            intent.putExtras(bundle);
        } else if (searchItem instanceof SearchAction.GroupSelected) {
            // Only the id, member and post counts, name and banner image are copied into the
            // FeaturedGroupItems handed to GroupTopicActivity.
            FeaturedGroupItems groupItem = new FeaturedGroupItems();
            SearchAction.GroupSelected groupSelected = (SearchAction.GroupSelected) searchItem;
            groupItem.setId(groupSelected.item.getId());
            HomeSearchItem item = groupSelected.item;
            groupItem.setMembersCount(item.getMembersCount());
            groupItem.setPostsCount(item.getPostsCount());
            groupItem.setName(item.getName());
            groupItem.setBannerImage(item.getBannerImage());
            Intent groupIntent = new Intent(fragment.getActivity(), GroupTopicActivity.class);
            groupIntent.putExtra("bundle_extra_params_group", groupItem);
            fragment.startActivity(groupIntent);
            return;
        } else {
            if (!(searchItem instanceof SearchAction.TopicSelected)) {
                return;
            }

            HomeSearchItem item = ((SearchAction.TopicSelected) searchItem).item;

            // The topic screen gets a GroupTopicItem rebuilt from the search item's fields,
            // including the group name and description.
            GroupTopicItem topicItem = new GroupTopicItem();
            topicItem.setId(item.getId());
            topicItem.setGroupName(item.getGroupName());
            topicItem.setName(item.getName());
            topicItem.setMembersCount(item.getMembersCount());
            topicItem.setBannerImage(item.getBannerImage());
            topicItem.setDescription(item.getDescription());
            topicItem.setPostsCount(item.getPostsCount());

            Intent topicIntent = new Intent(fragment.requireContext(), GroupDiscussionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_extra_params_topic", topicItem);
            topicIntent.putExtras(bundle);

            fragment.startActivity(topicIntent);
            return;
        }

        fragment.startActivity(intent);
    }

    /**
     * Runs on first use of searchAdapter, giving the adapter LoadMoreAction for its next page and
     * AdapterClickHandler for clicks, both bound to this fragment.
     */
    private final class SearchAdapterFactory extends Lambda implements Function0 {
        SearchAdapterFactory() {
            super(0);
        }

        @Override
        public final SearchResultsAdapter invoke() {
            return new SearchResultsAdapter(
                    new LoadMoreAction(GlobalSearchFragment.this),
                    new AdapterClickHandler(GlobalSearchFragment.this)
            );
        }
    }

    private final class AllSearchAdapterFactory extends Lambda implements Function0 {
        AllSearchAdapterFactory() {
            super(0);
        }

        @Override
        public final HomeSearchAdapter invoke() {
            // searchActivity is read when the adapter is first built, so a later change to that
            // field does not reach this adapter.
            return new HomeSearchAdapter(
                    searchActivity,
                    new ItemClickHandler(GlobalSearchFragment.this)
            );
        }
    }
}
