package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;

/**
 * View binding shared by several layouts; kind tells which one is held: 0 item_view_timeline_recent_consultations,
 * 2 bottom_sheet_verified_profile_info, 3 fragment_consultation, 4 fragment_discussion_form_home.
 * The two child slots are also reachable under the names the callers use.
 */
public final class DiscussionFormHomeBinding {
    public final int kind;
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View detailView;
    public final View viewPager;
    public final View tabLayout;

    public DiscussionFormHomeBinding(int kind, View root, View firstView, View secondView) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.detailView = secondView;
        // fragment_consultation holds the pager before the tabs; fragment_discussion_form_home after them
        this.viewPager = kind == 3 ? firstView : secondView;
        this.tabLayout = kind == 3 ? secondView : firstView;
    }

    public static DiscussionFormHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_timeline_recent_consultations, parent, attachToParent);
        return new DiscussionFormHomeBinding(0, root, root.findViewById(R.id.ll_top), root.findViewById(R.id.rv_recent_consultations));
    }

    public final LinearLayout getRoot() {
        return (LinearLayout) this.root;
    }

    public final View getLlTop() {
        return this.firstView;
    }

    public final RecyclerView getRvRecentConsultations() {
        return (RecyclerView) this.secondView;
    }
}
