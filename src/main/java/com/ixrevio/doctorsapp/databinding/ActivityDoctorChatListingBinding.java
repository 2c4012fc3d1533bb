/*
 * View binding for activity_doctor_chat_listing. inflate creates the layout and bind resolves each
 * required child by id into a final field, failing fast if any is missing; the included
 * empty-state view is wrapped in its own EmptyStateBinding. Callers then reach views through the
 * fields and the root through getRoot.
 */
package com.ixrevio.doctorsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

/**
 * View binding of activity_doctor_chat_listing (doctor search with a specialty filter).
 */
public final class ActivityDoctorChatListingBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar actionBar;
    public final AppCompatImageView btnFilter;
    public final AppCompatEditText etSearch;
    public final FrameLayout flCategory;
    public final EmptyStateBinding inc;
    public final AppCompatImageView ivClose;
    public final ProgressBar pageProgress;
    public final ProgressBar pbCategory;
    public final RecyclerView rv;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private, so instances come only from inflate or bind, after every view has been found.
     */
    private ActivityDoctorChatListingBinding(CoordinatorLayout rootView, MaterialToolbar actionBar, AppCompatImageView btnFilter, AppCompatEditText etSearch, FrameLayout flCategory, EmptyStateBinding inc, AppCompatImageView ivClose, ProgressBar pageProgress, ProgressBar pbCategory, RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnFilter = btnFilter;
        this.etSearch = etSearch;
        this.flCategory = flCategory;
        this.inc = inc;
        this.ivClose = ivClose;
        this.pageProgress = pageProgress;
        this.pbCategory = pbCategory;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDoctorChatListingBinding inflate(LayoutInflater inflater) {
        // No parent: layout params from the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityDoctorChatListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added afterwards, so bind receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_doctor_chat_listing, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDoctorChatListingBinding bind(View rootView) {
        // id tracks the view being sought, so the exception at the end names the first one
        // missing.
        int id = R.id.action_bar;
        // findChildViewById searches rootView's descendants and returns null when none has the id.
        MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = R.id.btn_filter;
            AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter != null) {
                id = R.id.et_search;
                AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
                if (etSearch != null) {
                    id = R.id.fl_category;
                    FrameLayout flCategory = ViewBindings.findChildViewById(rootView, id);
                    if (flCategory != null) {
                        id = R.id.inc;
                        View inc = ViewBindings.findChildViewById(rootView, id);
                        if (inc != null) {
                            // The include's root is bound by its own binding class, and the result
                            // is stored as the inc field.
                            EmptyStateBinding incBinding = EmptyStateBinding.bind(inc);
                            id = R.id.iv_close;
                            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.page_progress;
                                ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
                                if (pageProgress != null) {
                                    id = R.id.pb_category;
                                    ProgressBar pbCategory = ViewBindings.findChildViewById(rootView, id);
                                    if (pbCategory != null) {
                                        id = R.id.rv;
                                        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                                        if (rv != null) {
                                            id = R.id.swipe_refresh;
                                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                            if (swipeRefresh != null) {
                                                // The root must be a CoordinatorLayout, or this cast
                                                // throws ClassCastException.
                                                return new ActivityDoctorChatListingBinding((CoordinatorLayout) rootView, actionBar, btnFilter, etSearch, flCategory, incBinding, ivClose, pageProgress, pbCategory, rv, swipeRefresh);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: with et_search missing, the message
        // carries et_search's full resource name and no later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
