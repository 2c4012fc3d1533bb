/*
 * Holds typed references to the views of one of two layouts and records in layoutType which one
 * they came from. The static inflate path inflates the following-list fragment layout and looks up
 * each required child in a fixed order. It fails with a NullPointerException naming the first id
 * it cannot find; on success it builds the holder with layoutType 2. The second constructor fills
 * the same fields from a card-style layout and sets layoutType 3. That is why the field types are
 * kept broad (View, ViewGroup, Object), and callers must check layoutType before casting a field
 * to a concrete class.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

/**
 * View holder whose {@code layoutType} tells which layout its views were taken from.
 */
public final class FollowingGroupBinding {

    public final int layoutType;

    public final ViewGroup rootLayout;

    public final View toolbar;

    public final TextView titleText;

    public final ViewGroup appBarLayout;

    public final View followingList;

    public final Object includedBinding;

    public final View progressBar;

    public FollowingGroupBinding(ViewGroup rootLayout, View toolbar, ViewGroup appBarLayout, Object includedBinding,
            View progressBar, View followingList, TextView titleText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
        this.followingList = followingList;
        this.titleText = titleText;
    }

    public static FollowingGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned root itself.
        View root = inflater.inflate(R.layout.fragment_group_following, parent, false);
        // i always holds the id being looked up at that moment, so when the chain breaks it names
        // the first missing view. For example, if the toolbar and app bar are found but the
        // include is not, i is R.id.inc.
        int i = com.yalantis.ucrop.R.id.action_bar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, com.yalantis.ucrop.R.id.action_bar);
        if (toolbar != null) {
            i = R.id.app_bar_layout;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout);
            if (appBar != null) {
                i = R.id.inc;
                View containedBinding = ViewBindings.findChildViewById(root, R.id.inc);
                if (containedBinding != null) {
                    // The include is kept as an EmptyStateBinding, not as a raw view, so
                    // includedBinding holds that binding whenever layoutType is 2.
                    EmptyStateBinding emptyState = EmptyStateBinding.bind(containedBinding);
                    i = R.id.pb_loading;
                    ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_loading);
                    if (pb != null) {
                        i = R.id.rv_followings;
                        RecyclerView rvFollowing = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_followings);
                        if (rvFollowing != null) {
                            i = R.id.txt_screen_title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_screen_title);
                            if (title != null) {
                                // Reached only when all six children were found. The root is cast
                                // to ConstraintLayout, so a layout with another root type throws
                                // ClassCastException here.
                                return new FollowingGroupBinding((ConstraintLayout) root, toolbar, appBar,
                                        emptyState, pb, rvFollowing, title, 2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the exception message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both branches return the same cast, so the result does not depend on layoutType. A root that
     * is not a ConstraintLayout throws ClassCastException.
     */
    public final ConstraintLayout getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootLayout = this.rootLayout;
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Here the fields hold other kinds of views than after inflate. toolbar gets the
     * LinearLayoutCompat container and appBarLayout the card. includedBinding and progressBar get
     * the two text views, and followingList gets extraView.
     */
    public FollowingGroupBinding(LinearLayoutCompat container, ConstraintLayout root, MaterialCardView card,
            AppCompatTextView titleView, AppCompatTextView firstText, AppCompatTextView secondText, View extraView) {
        layoutType = 3;
        this.toolbar = container;
        this.rootLayout = root;
        this.appBarLayout = card;
        this.titleText = titleView;
        this.includedBinding = firstText;
        this.progressBar = secondText;
        this.followingList = extraView;
    }
}
