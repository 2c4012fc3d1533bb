/*
 * Builds a search screen: it binds the layout's views, connects a swipeable ViewPager2 to a
 * TabLayout, and feeds typed search text through a debounced RxJava stream to a change handler.
 * The pager's adapter is built lazily on first use in onCreate. An initial query can arrive in the
 * "search" intent extra. onItemSelected moves the pager to the page for a chosen category. The
 * screen binding must be set by onCreate before getSearchQuery or onItemSelected runs, or they
 * throw.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;

import com.ixrevio.doctorsapp.R;

import app.imagezoom.BaseActivity;
import app.ui.callbacks3.ClickDispatcher;
import app.common.UtilsKt;
import databinding.ActivityHomeSearchBinding;
import app.prescription.ForwardingCallback;
import app.listeners.ClickActionListener;
import search.SearchItemCallback;
import app.common.SearchTextWatcher;
import app.events.CallbackHandler;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Category choices arrive through SearchItemCallback.onItemSelected, and each one is turned into a
 * pager page index.
 */
public final class HomeSearchActivity extends BaseActivity implements SearchItemCallback {
    /**
     * Stays null until onCreate binds it. Every read below re-checks it and throws an
     * UninitializedPropertyAccessException naming "screen" if it is still unset.
     */
    public ActivityHomeSearchBinding screen;
    /**
     * The factory runs only on the first getValue() call, which is the setAdapter call in
     * onCreate. Later calls return the same adapter.
     */
    public final Lazy pagerAdapter = LazyKt.lazy(new SearchAdapterFactory());

    public static final int DEFAULT_TAB_INDEX = 0;

    public HomeSearchActivity() {
    }

    /**
     * super(0) declares a zero-argument function, which is the shape kotlin's lazy expects for its
     * initializer.
     */
    private final class SearchAdapterFactory extends Lambda implements Function0 {
        public SearchAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new SearchPagerAdapter(HomeSearchActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens once. If screen is already set, inflation and view lookup are skipped,
        // and the existing views are reused.
        if (this.screen == null) {
            // The layout is inflated with no parent and not attached. It only joins the window
            // when setContentView runs below.
            View view = this.getLayoutInflater().inflate(R.layout.activity_home_search, null, false);
            // Each view is looked up by ID; the first one missing is reported
            int missingId;
            // On full success, break bind jumps past the throw. Any null lookup falls through with
            // missingId holding that view's ID. For example, if etSearch and homeSearchTL exist
            // but homeSearchVP does not, the message names homeSearchVP.
            bind: {
                missingId = R.id.etSearch;
                TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
                if (etSearch != null) {
                    missingId = R.id.homeSearchTL;
                    TabLayout homeSearchTL = (TabLayout) ViewBindings.findChildViewById(view, R.id.homeSearchTL);
                    if (homeSearchTL != null) {
                        missingId = R.id.homeSearchVP;
                        ViewPager2 homeSearchVP = (ViewPager2) ViewBindings.findChildViewById(view, R.id.homeSearchVP);
                        if (homeSearchVP != null) {
                            missingId = R.id.ivBackArrow;
                            AppCompatImageButton ivBackArrow = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ivBackArrow);
                            if (ivBackArrow != null) {
                                missingId = R.id.ivClose;
                                AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                                if (ivClose != null) {
                                    missingId = R.id.tvTitle;
                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // The cast requires the layout's root element to be a
                                        // ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.screen = new ActivityHomeSearchBinding(root, etSearch, homeSearchTL,
                                                homeSearchVP, ivBackArrow, ivClose, tvTitle, 0);
                                        break bind;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/name form of the missing ID, so the
                // message identifies the view exactly.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        ActivityHomeSearchBinding screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        this.setContentView(screen.getRoot());
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((ViewPager2)screen.viewPager).setUserInputEnabled(true);
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((ViewPager2)screen.viewPager).setAdapter((SearchPagerAdapter)this.pagerAdapter.getValue());
        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach refuses a ViewPager2 that has no adapter. The mediator then
        // builds one tab per adapter page and keeps the selection in sync.
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        (new TabLayoutMediator((TabLayout)screen.tabLayout, (ViewPager2)screen.viewPager,
                new CallbackHandler(this, 26))).attach();
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }

        // Copied into a final local so the emitter lambda below can capture it.
        final TextInputEditText searchField = (TextInputEditText) screen.searchInput;
        // Each text change is emitted through a SearchTextWatcher. debounce drops any value
        // followed by another within 500 ms, so typing "flu" quickly delivers only "flu", once,
        // after the pause. debounce times on another scheduler, so observeOn brings delivery back
        // to the main thread.
        io.reactivex.rxjava3.core.Observable<String> searchChanges = io.reactivex.rxjava3.core.Observable.create(
                (io.reactivex.rxjava3.core.ObservableEmitter<String> emitter) -> searchField.addTextChangedListener(new SearchTextWatcher(emitter)))
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        // Each debounced value passes through ForwardingCallback to a SearchTextChangeHandler
        // bound to this activity.
        searchChanges.subscribe(new ForwardingCallback(4, new SearchTextChangeHandler(this))::accept);
        Intent intent = this.getIntent();
        // Starts empty, so a missing intent or extra leaves the field untouched.
        String searchQuery = "";

        if (intent != null) {
            String extra = intent.getStringExtra("search");
            if (extra != null) {
                searchQuery = extra;
            }
            // The text is set only after the subscription above exists, so this change reaches the
            // registered watcher like typed input would.
            if (searchQuery.length() > 0) {
                screen = this.screen;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((TextInputEditText)screen.searchInput).setText(searchQuery);
            }
        }
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((AppCompatImageView)screen.closeButton).setOnClickListener(new ClickDispatcher(this, 23));
        screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((AppCompatImageButton)screen.backButton).setOnClickListener(new ClickActionListener(this, 25));
    }

    /**
     * Reads the field on demand and strips surrounding whitespace, so "  cardiology " becomes
     * "cardiology". An all-space entry becomes the empty string.
     */
    public final String getSearchQuery() {
        ActivityHomeSearchBinding screen = this.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        return StringsKt.trim(String.valueOf(((TextInputEditText)screen.searchInput).getText())).toString();
    }

    @Override
    public final void onItemSelected(SearchCategory type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual(type, SearchCategory.DoctorsCategory.INSTANCE)) {
            ActivityHomeSearchBinding screen = this.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2)screen.viewPager).setCurrentItem(1, true);
        } else if (Intrinsics.areEqual(type, SearchCategory.ArticlesCategory.INSTANCE)) {
            ActivityHomeSearchBinding screen = this.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2)screen.viewPager).setCurrentItem(2, true);
        } else if (Intrinsics.areEqual(type, SearchCategory.GroupsCategory.INSTANCE)) {
            ActivityHomeSearchBinding screen = this.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2)screen.viewPager).setCurrentItem(3, true);
        } else if (Intrinsics.areEqual(type, SearchCategory.TopicsCategory.INSTANCE)) {
            ActivityHomeSearchBinding screen = this.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ViewPager2)screen.viewPager).setCurrentItem(4, true);
        } else {
            // The comparison result is discarded, so AllCategory, like any unmatched value,
            // changes nothing here.
            Intrinsics.areEqual(type, SearchCategory.AllCategory.INSTANCE);
        }
    }
}
