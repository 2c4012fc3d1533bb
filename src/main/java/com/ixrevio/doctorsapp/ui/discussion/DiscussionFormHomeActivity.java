/*
 * Hosts the discussion forms screen. onCreate inflates the layout, checks that every required view
 * exists and stores them in a binding. onPostCreate runs afterwards and uses that binding to
 * install the toolbar as the action bar, style the card, and connect the tab strip to a swipeable
 * pager fed by DiscussionPagerAdapter. Back and up navigation both finish the activity with a
 * slide-out-to-bottom animation. The binding field is the shared state: onCreate sets it only when
 * all views are found and otherwise throws.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.Hilt_DiscussionFormHomeActivity;

import databinding.ActivityDiscussionFormBinding;

import app.callback.TaggedCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrevio.doctorsapp.R;

import discussion.DiscussionPagerAdapter;
import discussion.DiscussionViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DiscussionFormHomeActivity extends Hilt_DiscussionFormHomeActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by onCreate. Each read in onPostCreate checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public ActivityDiscussionFormBinding binding;

    public DiscussionFormHomeActivity() {
        // View model delegate producers; the created objects are not kept.
        new DiscussionFormHomeActivity$special$$inlined$viewModels$default$1(this);
        Reflection.getOrCreateKotlinClass(DiscussionViewModel.class);
        new DiscussionFormHomeActivity$special$$inlined$viewModels$default$2(this);
        new DiscussionFormHomeActivity$special$$inlined$viewModels$default$3(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the view is attached only by
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_discussion_form, null, false);
        // Required views are looked up in turn; the first missing one is reported.
        int missingId = R.id.action_bar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
        if (toolbar != null) {
            missingId = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
            if (appBarLayout != null) {
                missingId = R.id.cv_forms;
                CardView cvForms = (CardView) ViewBindings.findChildViewById(view, R.id.cv_forms);
                if (cvForms != null) {
                    missingId = R.id.ivToolTip;
                    AppCompatImageView ivToolTip = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivToolTip);
                    if (ivToolTip != null) {
                        missingId = R.id.tl_discussions;
                        TabLayout tlDiscussions = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_discussions);
                        if (tlDiscussions != null) {
                            missingId = R.id.txt_screen_title;
                            AppCompatTextView txtScreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_screen_title);
                            if (txtScreenTitle != null) {
                                missingId = R.id.vp_discussions;
                                ViewPager2 vpDiscussions = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_discussions);
                                if (vpDiscussions != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ActivityDiscussionFormBinding(root, toolbar, appBarLayout, cvForms,
                                            ivToolTip, tlDiscussions, txtScreenTitle, vpDiscussions);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    setContentView(root);
                                    // This return is the only exit that does not throw.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its readable package:type/name form for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityDiscussionFormBinding chatAudioOthersBinding = binding;
        if (chatAudioOthersBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar has to be installed before getSupportActionBar can return it. The null check
        // covers the case where no action bar is available.
        setSupportActionBar((MaterialToolbar) chatAudioOthersBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityDiscussionFormBinding chatAudioOthersBinding2 = binding;
        if (chatAudioOthersBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CardView) chatAudioOthersBinding2.cvForms).setBackgroundResource(R.drawable.card_custom_corner);
        ActivityDiscussionFormBinding chatAudioOthersBinding3 = binding;
        if (chatAudioOthersBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) chatAudioOthersBinding3.viewPager).setUserInputEnabled(true);
        ActivityDiscussionFormBinding chatAudioOthersBinding4 = binding;
        if (chatAudioOthersBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) chatAudioOthersBinding4.viewPager).setAdapter(new DiscussionPagerAdapter(this));
        ActivityDiscussionFormBinding chatAudioOthersBinding5 = binding;
        if (chatAudioOthersBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = (TabLayout) chatAudioOthersBinding5.tabLayout;
        ViewPager2 viewPager23 = (ViewPager2) chatAudioOthersBinding5.viewPager;
        // Passed to the mediator as its tab configuration strategy, which is called for each
        // page's tab.
        TaggedCallback tabCallback = new TaggedCallback(this, 24);
        // attach creates one tab per adapter page and keeps the selected tab and the pager
        // position in step.
        new TabLayoutMediator(tabLayout, viewPager23, tabCallback).attach();
    }

    @Override
    public final void onBackPressed() {
        finish();
        // Called after finish so the closing screen slides out to the bottom while the one beneath
        // stays in place.
        overridePendingTransition(R.anim.activity_stay, R.anim.slide_out_bottom);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up in the toolbar goes through the same back handling, so both exits share the
        // animation. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}
