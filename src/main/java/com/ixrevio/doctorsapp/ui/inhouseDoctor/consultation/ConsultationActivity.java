/*
 * Hosts a toolbar, a three-page ViewPager2 with tabs and one search field whose text is pushed to
 * the three tab fragments. The constructor builds the fragments. onCreate swaps in any restored
 * instances, inflates and checks the layout, wires the pager and the tab mediator, then attaches a
 * debounced text watcher. The debounced callback stores the text in searchText and hands it to
 * each fragment. The two consultation lists reload at once when resumed or keep the text as
 * pending, and the claims fragment gets it through applyFilters. Because createFragment returns
 * these same fields, the fragments the pager shows are the ones the search reaches.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.consultation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.imagezoom.BaseActivity;

import app.insurance.InsuranceClaimsFragment;

import kotlin.Unit;

import kotlin.time.DurationKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import app.call.OpenConsultationFragment;
import app.call.OpenConsultationFragment2;

import databinding.ActivityConsultationBinding;

import java.util.ArrayList;

import app.listeners.ClickActionListener;

import kotlin.jvm.internal.Lambda;

import app.support.CallbackDispatcher;

import utils.DebouncedTextWatcher;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

/**
 * Three-tab screen with one search box that feeds every tab. Each tab fragment is created once
 * with the activity, or taken from the restored tabs after recreation, and the same instance is
 * returned for its position.
 */
public final class ConsultationActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Claims tab at position 2. It is set in the constructor and may be replaced in onCreate by
     * the restored "f2" fragment, which is why it is not final.
     */
    public InsuranceClaimsFragment consultationsFragment;
    /**
     * Stays null until onCreate builds it. After inflation, every view lookup goes through it.
     */
    public ActivityConsultationBinding screen;
    /**
     * Tab 0. This eager instance is dropped when a restored "f0" of the same type exists.
     */
    public OpenConsultationFragment2 firstFragment = new OpenConsultationFragment2();
    /**
     * Tab 1. It is replaced in the same way by a restored "f1".
     */
    public OpenConsultationFragment secondFragment = new OpenConsultationFragment();

    /**
     * Maps position 0 to firstFragment, 1 to secondFragment and anything else to
     * consultationsFragment. For example, position 2 fails both tests and yields the claims tab.
     * With a count of 3, only positions 0 to 2 are asked for.
     */
    public final class TabsAdapter extends FragmentStateAdapter {
        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public final int getItemCount() {
            return 3;
        }

        public TabsAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public final Fragment createFragment(int position) {
            return position != 0 ? position != 1 ? ConsultationActivity.this.consultationsFragment : ConsultationActivity.this.secondFragment : ConsultationActivity.this.firstFragment;
        }
    }

    /**
     * Runs before onCreate, so all three tab fields are non-null before the pager or the search
     * callback reads them. searchText starts empty rather than null.
     */
    public ConsultationActivity() {
        // The claims fragment gets its claim_on argument before the pager ever sees it.
        // AllNormeLioActivity passes "lab" to the same fragment class.
        InsuranceClaimsFragment insuranceClaimsFragment = new InsuranceClaimsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("claim_on", "consultations");
        insuranceClaimsFragment.setArguments(bundle);
        this.consultationsFragment = insuranceClaimsFragment;
        this.searchText = "";
    }

    /**
     * Last debounced search. OnSearch writes it first and then reads it back for the second tab
     * and the claims tab.
     */
    public String searchText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The pager restores its own tab fragments, so the fields must point at those.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
            // instanceof is false for null, so a tag that was not restored leaves the
            // constructor's instance in place.
            if (restored instanceof OpenConsultationFragment2) {
                firstFragment = (OpenConsultationFragment2) restored;
            }
            restored = getSupportFragmentManager().findFragmentByTag("f1");
            if (restored instanceof OpenConsultationFragment) {
                secondFragment = (OpenConsultationFragment) restored;
            }
            restored = getSupportFragmentManager().findFragmentByTag("f2");
            if (restored instanceof InsuranceClaimsFragment) {
                consultationsFragment = (InsuranceClaimsFragment) restored;
            }
        }
        inflate:
        if (screen == null) {
            View view = getLayoutInflater().inflate(R.layout.activity_consultation, null, false);
            // missingId always names the view being looked up, so the exception reports the first
            // one not found. For example, if consultation_vp is absent, the message ends with that
            // resource name.
            int missingId = R.id.action_bar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
            if (toolbar != null) {
                missingId = R.id.consultation_tab;
                TabLayout consultationTab = (TabLayout) ViewBindings.findChildViewById(view, R.id.consultation_tab);
                if (consultationTab != null) {
                    missingId = R.id.consultation_vp;
                    ViewPager2 consultationVp = (ViewPager2) ViewBindings.findChildViewById(view, R.id.consultation_vp);
                    if (consultationVp != null) {
                        missingId = R.id.etSearch;
                        TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
                        if (etSearch != null) {
                            missingId = R.id.ivClose;
                            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                            if (ivClose != null) {
                                // The layout root must be a CoordinatorLayout; any other root
                                // makes this cast throw ClassCastException.
                                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                screen = new ActivityConsultationBinding(rootLayout, toolbar, consultationTab, consultationVp,
                                        etSearch, ivClose, 0);
                                break inflate;
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        CoordinatorLayout mainLayout = (CoordinatorLayout) screen.root;
        setContentView(mainLayout);
        // The toolbar becomes the action bar, so the up arrow shows and pressing it calls
        // onSupportNavigateUp.
        setSupportActionBar((MaterialToolbar) screen.actionBar);
        ActionBar it = getSupportActionBar();
        if (it != null) {
            it.setDisplayHomeAsUpEnabled(true);
        }
        // The adapter has to be set before mediator.attach, because TabLayoutMediator throws if
        // the pager has no adapter when attached.
        TabsAdapter adapter = new TabsAdapter(this);
        ((ViewPager2) screen.subTitle).setAdapter(adapter);
        // The strategy passed here configures each tab as the mediator creates one per page.
        final TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) screen.ivOnline, (ViewPager2) screen.subTitle,
                new CallbackDispatcher(this, 26));
        mediator.attach();
        TextView textView = (TextInputEditText) screen.etSearch;
        Duration.Companion durationCompanion = Duration.Companion;
        // Half a second, held as a Kotlin Duration packed into a long.
        long debounceDelay = DurationKt.toDuration(0.5d, DurationUnit.SECONDS);
        // Pushes the debounced search text to all three tabs
        final class OnSearch extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String search = (String) o;
                ConsultationActivity activity = ConsultationActivity.this;
                activity.searchText = search;
                OpenConsultationFragment2 openConsultationFragment2 = activity.firstFragment;
                // A resumed fragment takes the text and resets its list now; otherwise the text is
                // only stored. pendingSearch is then written in both cases, so it always holds the
                // latest text.
                if (openConsultationFragment2.isResumed()) {
                    openConsultationFragment2.search = search;
                    openConsultationFragment2.resetList();
                } else {
                    openConsultationFragment2.pendingSearch = search;
                }
                openConsultationFragment2.pendingSearch = search;
                // searchText was just set above, so the second tab gets the same text as the
                // first.
                String currentSearch = activity.searchText;
                OpenConsultationFragment openConsultationFragment = activity.secondFragment;
                if (openConsultationFragment.isResumed()) {
                    openConsultationFragment.search = currentSearch;
                    openConsultationFragment.resetAndReload();
                } else {
                    openConsultationFragment.pendingSearch = currentSearch;
                }
                openConsultationFragment.pendingSearch = currentSearch;
                String claimsSearch = activity.searchText;
                // The claims tab gets a fresh empty filter list together with the text, since this
                // screen keeps no filter tags.
                ArrayList list = new ArrayList<>();
                activity.consultationsFragment.applyFilters(list, claimsSearch);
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
                ((AppCompatImageView) ConsultationActivity.this.screen.ivClose)
                        .setVisibility(val == null || val.length() == 0 ? 8 : 0);
                return Unit.INSTANCE;
            }

            public OnSearchTextChanged() {
                super(1);
            }
        }
        OnSearchTextChanged onSearchTextChanged = new OnSearchTextChanged();
        textView.addTextChangedListener(new DebouncedTextWatcher(debounceDelay, onSearch, onSearchTextChanged));
        ((AppCompatImageView) screen.ivClose).setOnClickListener(new ClickActionListener(this, 29));
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public final boolean onSupportNavigateUp() {
        // Up goes through the back dispatcher, so any enabled back callback runs first; without
        // one, the default back handling closes the activity.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
