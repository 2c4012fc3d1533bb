/*
 * Gives one set of fields to two different item layouts, so code that shows a search row can hold
 * either one. inflate builds the home search item, checks its five required children in order and
 * records variant 2; the six-argument constructor takes views from another screen and records
 * variant 1. Fields are typed as plain View so either layout's views fit, which means a caller
 * must cast a field to the type used by the variant it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Shared by two layouts; variant tells which one filled the fields.
public final class SearchItemBinding {
    public final ViewGroup rootView;

    public final View imageCard;

    public final View onlineView;

    public final View subtitleView;

    public final View thumbView;

    public final View titleView;

    /**
     * 2 when built by inflate, 1 when built by the constructor taking a CoordinatorLayout; any
     * other value only if passed to the first constructor.
     */
    public final int variant;

    public SearchItemBinding(ViewGroup rootView, ViewGroup imageCard, View onlineView, View subtitleView, View thumbView, View titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageCard = imageCard;
        this.onlineView = onlineView;
        this.subtitleView = subtitleView;
        this.thumbView = thumbView;
        this.titleView = titleView;
    }

    public static SearchItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Uses viewGroup for layout params but does not attach, as RecyclerView requires for item
        // views.
        View inflate = layoutInflater.inflate(R.layout.item_home_search_item, viewGroup, false);
        // imageCV is set to each id before its lookup, so the exception below names the first view
        // that was missing.
        int imageCV = R.id.imageCV;
        MaterialCardView imageCV2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, imageCV);
        if (imageCV2 != null) {
            imageCV = R.id.ivOnline;
            CircleImageView ivOnline = (CircleImageView) ViewBindings.findChildViewById(inflate, imageCV);
            if (ivOnline != null) {
                imageCV = R.id.subTitle;
                TextView subTitle = (TextView) ViewBindings.findChildViewById(inflate, imageCV);
                if (subTitle != null) {
                    imageCV = R.id.thumbImageView;
                    ImageView thumbImageView = (ImageView) ViewBindings.findChildViewById(inflate, imageCV);
                    if (thumbImageView != null) {
                        imageCV = com.yalantis.ucrop.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, imageCV);
                        if (title != null) {
                            // The root is cast to MaterialCardView, so the layout's top element
                            // must be a card; the online indicator is stored as onlineView.
                            return new SearchItemBinding((MaterialCardView) inflate, imageCV2, ivOnline, subTitle, thumbImageView, title, 2);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; for example, a missing subTitle makes
        // the message end with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(imageCV)));
    }

    public SearchItemBinding(CoordinatorLayout coordinatorLayout, MaterialButton button, AppCompatImageView imageView, LabeledSwitch labeledSwitch, MaterialCardView cardView, MaterialTextView textView) {
        this.variant = 1;
        this.rootView = coordinatorLayout;
        this.imageCard = button;
        this.titleView = imageView;
        this.onlineView = labeledSwitch;
        this.subtitleView = cardView;
        this.thumbView = textView;
    }
}
