/*
 * Lists lab drafts across three tabs that share one debounced search field and a row of removable
 * filter tags. The constructor builds the tag adapter and the three tab fragments, giving both
 * draft lists a click callback that leads to requestCall. requestCall then shows either a busy
 * toast or CallPatientDialog. onCreate drops any tab fragments the fragment manager restored,
 * inflates and checks the layout, and wires search, the clear and filter buttons, the tag list and
 * a pager that saves no state. A search change and a tag removal both end in applySearch, which
 * copies searchText and the tag list into every tab. startCall marks the app busy and opens the
 * call screen with the draft's patient details.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.imagezoom.BaseActivity;

import app.ui.callbacks.DispatchingListener;

import app.callpatient.CallPatientDialog;

import app.insurance.InsuranceClaimsFragment;

import app.listeners3.DispatchingClickListener;

import kotlin.Unit;

import kotlin.time.DurationKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import app.common.UtilsKt;

import databinding.ActivityAllLabDraftsBinding;

import normelio.DoctorViewModel;

import java.util.ArrayList;

import app.clicks.CallRequestHandler;
import labdraftactions.FilterClickListener;

import normelio.NormeLioFragment;

import labdraftsother.OtherNormeLioFragment;

import app.inhouse.labfilter.LabOrderFilter;
import app.inhouse.labfilter.LabOrderFilterAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import utils.DebouncedTextWatcher;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class AllNormeLioActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int defaultIndex = 0;
    /**
     * Null until onCreate builds it from the inflated layout.
     */
    public ActivityAllLabDraftsBinding screen;
    /**
     * Active filter tags. This same list object goes to the tag adapter and to the claims tab, is
     * copied into the two draft tabs, and loses entries in OnFilterRemoved.
     */
    public final ArrayList<LabOrderFilter> drafts;
    public final LabOrderFilterAdapter draftsAdapter;
    /**
     * The three tab fields are final and created with the activity. After recreation they are new
     * instances, which is why onCreate removes the restored copies.
     */
    public final NormeLioFragment firstTabFragment;
    public final InsuranceClaimsFragment secondTabFragment;
    public final OtherNormeLioFragment thirdTabFragment;

    /**
     * Everything the pager and the tag list need is created here, before onCreate attaches it.
     */
    public AllNormeLioActivity() {
        new ViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(DoctorViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
        this.drafts = new ArrayList<>();
        // Starts empty rather than null, so applySearch can run before any text is typed.
        this.searchText = "";
        // Removes a filter tag and re-applies the search to the tabs
        final class OnFilterRemoved extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                // The adapter passes the tag's position first and the tag itself second.
                int position = ((Number) o).intValue();
                LabOrderFilter item = (LabOrderFilter) o1;
                AllNormeLioActivity activity = AllNormeLioActivity.this;
                ArrayList<LabOrderFilter> list = activity.drafts;
                // notifyItemRemoved is sent only when the tag was really in the list, so a stale
                // or repeated removal leaves the adapter's rows alone.
                if (list.remove(item)) {
                    activity.draftsAdapter.notifyItemRemoved(position);
                }
                // With the last tag gone, the tag row is set to GONE (8).
                if (list.isEmpty()) {
                    ((RecyclerView) activity.screen.recyclerList).setVisibility(8);
                }
                // The tabs are refreshed even when nothing was removed.
                activity.applySearch();
                return Unit.INSTANCE;
            }

            public OnFilterRemoved() {
                super(2);
            }
        }
        // The removal callback needs this activity's drafts, screen and applySearch, so it is
        // built as an inner class here.
        this.draftsAdapter = new LabOrderFilterAdapter(new OnFilterRemoved());
        int firstTabIndex = NormeLioFragment.defaultIndex;
        final class OnFirstTabDraftClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                SeldaRio model = (SeldaRio) o;
                AllNormeLioActivity.requestCall(AllNormeLioActivity.this, model);
                return Unit.INSTANCE;
            }

            public OnFirstTabDraftClick() {
                super(1);
            }
        }
        OnFirstTabDraftClick onFirstTabDraftClick = new OnFirstTabDraftClick();
        NormeLioFragment normeLioFragment = new NormeLioFragment();
        // Draft clicks in the first and third tabs both go to requestCall with the clicked
        // SeldaRio.
        normeLioFragment.onDraftClick = onFirstTabDraftClick;
        this.firstTabFragment = normeLioFragment;
        InsuranceClaimsFragment insuranceClaimsFragment = new InsuranceClaimsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("claim_on", "lab");
        // Arguments are set while the fragment is still unattached, before the pager adds it.
        insuranceClaimsFragment.setArguments(bundle);
        this.secondTabFragment = insuranceClaimsFragment;
        int thirdTabIndex = OtherNormeLioFragment.defaultIndex;
        final class OnThirdTabDraftClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                SeldaRio model = (SeldaRio) o;
                AllNormeLioActivity.requestCall(AllNormeLioActivity.this, model);
                return Unit.INSTANCE;
            }

            public OnThirdTabDraftClick() {
                super(1);
            }
        }
        OnThirdTabDraftClick onThirdTabDraftClick = new OnThirdTabDraftClick();
        OtherNormeLioFragment otherNormeLioFragment = new OtherNormeLioFragment();
        otherNormeLioFragment.onDraftClick = onThirdTabDraftClick;
        this.thirdTabFragment = otherNormeLioFragment;
    }

    /**
     * Marks the app Busy before launching. From then on, requestCall answers any further draft
     * click with the on-going-call toast until the state returns to Idle.
     */
    public static final void startCall(AllNormeLioActivity activity, String sessionId, String callType, SeldaRio draft) {
        // An outgoing call event is recorded before IxrevioCallActivity starts. isFollowUpCall is
        // the string "1", and patientId is passed as a String built from the numeric id.
        activity.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(activity, IxrevioCallActivity.class);
        intent.putExtra("profileImage", draft.getPatientImage());
        intent.putExtra("name", draft.getName());
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("isFollowUpCall", "1");
        intent.putExtra("followUpCallType", "lab_draft");
        intent.putExtra("patientId", String.valueOf(draft.getPatientDbId()));
        intent.putExtra("incoming", false);
        // Intrinsics.areEqual is null-safe. "1" gives a video call, and any other value, including
        // null, gives a voice call.
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        activity.startActivity(intent);
    }

    /**
     * Only an Idle call state opens the dialog. Busy or any other state shows the
     * notify_on_going_call_msg toast instead.
     */
    public static final void requestCall(AllNormeLioActivity activity, SeldaRio draft) {
        if (!(activity.getApp().getCallState() instanceof App.CallState.Idle)) {
            String message = activity.getString(R.string.notify_on_going_call_msg);
            UtilsKt.showActivityToast(activity, message);
        } else {
            Dialog dialog = new CallPatientDialog<>(activity, draft, new CallRequestHandler(activity));
            // Neither the back key nor a touch outside dismisses the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Last debounced search text. OnSearch writes it and applySearch reads it.
     */
    public String searchText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Tab fragments restored by the fragment manager are dropped; the pager uses this instance's own.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment restored : fragmentManager.getFragments()) {
                // Only the three tab types are removed; any other restored fragment stays.
                if (restored instanceof NormeLioFragment || restored instanceof InsuranceClaimsFragment
                        || restored instanceof OtherNormeLioFragment) {
                    transaction.remove(restored);
                }
            }
            // commitNow runs the removal at once, before the pager below adds this instance's own
            // fragments.
            transaction.commitNow();
        }
        inflate:
        if (screen == null) {
            View view = getLayoutInflater().inflate(R.layout.activity_all_lab_drafts, null, false);
            // missingId follows each lookup, so the exception names the first view not found. For
            // example, a layout without rv_filter_tags fails with that ID.
            int missingId = R.id.action_bar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
            if (toolbar != null) {
                missingId = R.id.btn_filter;
                AppCompatImageButton btnFilter = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_filter);
                if (btnFilter != null) {
                    missingId = R.id.etSearch;
                    TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
                    if (etSearch != null) {
                        missingId = R.id.ivClose;
                        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                        if (ivClose != null) {
                            missingId = R.id.rv_filter_tags;
                            RecyclerView rvFilterTags = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_filter_tags);
                            if (rvFilterTags != null) {
                                missingId = R.id.tl;
                                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl);
                                if (tabs != null) {
                                    missingId = R.id.tvTitle;
                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        missingId = R.id.vp;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp);
                                        if (pager != null) {
                                            // The root must be a CoordinatorLayout, or this cast
                                            // throws.
                                            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                            screen = new ActivityAllLabDraftsBinding(rootLayout, toolbar, btnFilter, etSearch,
                                                    ivClose, rvFilterTags, tabs, tvTitle, pager);
                                            break inflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        CoordinatorLayout root = screen.getRoot();
        setContentView(root);
        // The toolbar becomes the action bar so the up arrow shows and leads to
        // onSupportNavigateUp.
        setSupportActionBar((MaterialToolbar) screen.toolbar);
        ActionBar it = getSupportActionBar();
        if (it != null) {
            it.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = (TextInputEditText) screen.inputField;
        Duration.Companion durationCompanion = Duration.Companion;
        // Half a second, held as a Kotlin Duration packed into a long.
        long debounceDelay = DurationKt.toDuration(0.5d, DurationUnit.SECONDS);
        final class OnSearch extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String search = (String) o;
                AllNormeLioActivity activity = AllNormeLioActivity.this;
                // searchText is stored before applySearch reads it.
                activity.searchText = search;
                activity.applySearch();
                return Unit.INSTANCE;
            }

            public OnSearch() {
                super(1);
            }
        }
        OnSearch onSearch = new OnSearch();
        final class OnSearchTextChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String val = (String) o;
                ((AppCompatImageView) AllNormeLioActivity.this.screen.ivClose)
                        .setVisibility(val == null || val.length() == 0 ? 8 : 0);
                return Unit.INSTANCE;
            }

            public OnSearchTextChanged() {
                super(1);
            }
        }
        OnSearchTextChanged onSearchTextChanged = new OnSearchTextChanged();
        textView.addTextChangedListener(new DebouncedTextWatcher(debounceDelay, onSearch, onSearchTextChanged));
        ((AppCompatImageView) screen.ivClose).setOnClickListener(new DispatchingClickListener(this, 25));
        ((AppCompatImageButton) screen.btnFilter).setOnClickListener(new FilterClickListener(this, 0));
        RecyclerView recyclerView = (RecyclerView) screen.recyclerList;
        ListAdapter adapter = this.draftsAdapter;
        recyclerView.setAdapter(adapter);
        // ListAdapter keeps this very list, so removals from drafts are announced by
        // OnFilterRemoved through notifyItemRemoved rather than by a new submitList.
        adapter.submitList(this.drafts);
        ((ViewPager2) screen.viewPager).setSaveEnabled(false);
        ((ViewPager2) screen.viewPager).setAdapter(new FragmentStateAdapter(this) {
            // Positions 0, 1 and 2 map to the first, second and third tab fields. Since the pager
            // saves no state and the restored copies were removed, these fields are the instances
            // on screen.
            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public final Fragment createFragment(int position) {
                AllNormeLioActivity activity = AllNormeLioActivity.this;
                return position != 0 ? position != 1 ? activity.thirdTabFragment : activity.secondTabFragment : activity.firstTabFragment;
            }

            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            public final int getItemCount() {
                return 3;
            }
        });
        // The mediator is attached only after the pager has its adapter, which TabLayoutMediator
        // requires.
        final TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) screen.tabLayout, (ViewPager2) screen.viewPager,
                new DispatchingListener(this, 6));
        mediator.attach();
    }

    // Pushes the current search text and filters to all three tabs
    public final void applySearch() {
        // Both callers set state first: OnSearch sets searchText and OnFilterRemoved changes
        // drafts. Each call then copies those values into the tabs.
        String search = this.searchText;
        ArrayList<LabOrderFilter> list = this.drafts;
        NormeLioFragment normeLioFragment = this.firstTabFragment;
        // A resumed tab applies the text and tags and refreshes now; otherwise it is only flagged
        // with needsRefresh = 1.
        if (normeLioFragment.isResumed()) {
            normeLioFragment.appliedSearch = search;
            ArrayList<LabOrderFilter> appliedFilters = normeLioFragment.appliedFilters;
            appliedFilters.clear();
            appliedFilters.addAll(list);
            normeLioFragment.refresh();
        } else {
            normeLioFragment.needsRefresh = 1;
        }
        // searchText and filters are written in both branches, so they hold the latest values even
        // when the refresh was put off.
        normeLioFragment.searchText = search;
        ArrayList<LabOrderFilter> filters = normeLioFragment.filters;
        // Clearing before addAll replaces the tab's tags instead of adding to them. For example,
        // two removals in a row leave only the remaining tags.
        filters.clear();
        filters.addAll(list);
        String claimsSearch = this.searchText;
        // The claims tab receives the drafts list object itself, not a copy, together with the
        // text.
        this.secondTabFragment.applyFilters(list, claimsSearch);
        String otherSearch = this.searchText;
        OtherNormeLioFragment otherNormeLioFragment = this.thirdTabFragment;
        // The third tab follows the same resumed or flagged pattern as the first.
        if (otherNormeLioFragment.isResumed()) {
            otherNormeLioFragment.appliedSearch = otherSearch;
            ArrayList<LabOrderFilter> otherAppliedFilters = otherNormeLioFragment.appliedFilters;
            otherAppliedFilters.clear();
            otherAppliedFilters.addAll(list);
            otherNormeLioFragment.refresh();
        } else {
            otherNormeLioFragment.needsRefresh = 1;
        }
        otherNormeLioFragment.searchText = otherSearch;
        ArrayList<LabOrderFilter> otherFilters = otherNormeLioFragment.filters;
        otherFilters.clear();
        otherFilters.addAll(list);
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public final boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
