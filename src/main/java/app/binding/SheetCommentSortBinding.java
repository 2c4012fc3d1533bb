/*
 * Inflates the comment sort sheet and keeps its three rows and three radio buttons. The sheet's
 * code can then react to a tapped row and mark or read the chosen order. inflate is the only
 * builder shown, and the constructor only stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.ixrevio.doctorsapp.R;

/**
 * Views of the comment sort sheet (sheet_comment_sort): one row and radio button per sort order.
 * oldestRadio is the "recent" radio and followingList the "all" radio.
 */
public final class SheetCommentSortBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llRelevant;
    public final LinearLayout llRecent;
    public final LinearLayout llAll;
    public final RadioButton relevantRadio;
    public final RadioButton oldestRadio;
    public final RadioButton followingList;

    public SheetCommentSortBinding(LinearLayout rootView, LinearLayout llRelevant, LinearLayout llRecent, LinearLayout llAll, RadioButton relevantRadio, RadioButton oldestRadio, RadioButton followingList) {
        this.rootView = rootView;
        this.llRelevant = llRelevant;
        this.llRecent = llRecent;
        this.llAll = llAll;
        this.relevantRadio = relevantRadio;
        this.oldestRadio = oldestRadio;
        this.followingList = followingList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SheetCommentSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand below. When parent is
        // given, it supplies only the layout params at this step.
        View root = inflater.inflate(R.layout.sheet_comment_sort, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Looks up the rows, then the radios, each in relevant, recent, all order to match the
        // constructor. A missing id leaves that field null, and a wrong view type throws
        // ClassCastException.
        return new SheetCommentSortBinding((LinearLayout) root, (LinearLayout) root.findViewById(R.id.ll_sort_relevant),
                (LinearLayout) root.findViewById(R.id.ll_sort_recent), (LinearLayout) root.findViewById(R.id.ll_sort_all),
                (RadioButton) root.findViewById(R.id.rb_sort_relevant), (RadioButton) root.findViewById(R.id.rb_sort_recent),
                (RadioButton) root.findViewById(R.id.rb_sort_all));
    }
}
