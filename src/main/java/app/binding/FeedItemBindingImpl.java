/*
 * Builds a FeedItemBinding for the timeline article row. One mapBindings pass fills an 18-slot
 * array, with the id table placing each view at a fixed index, and the private constructor casts
 * those slots into the base's positional arguments. After registering on the root it schedules a
 * first pass, but executeBindings only clears dirtyFlags because the row has no bound variables.
 * setVariable and onFieldChange both decline every request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FeedItemBindingImpl extends FeedItemBinding {

    /**
     * Indexes 1 to 17 come from view ids. Slot 0 is the root card, which mapBindings finds through
     * the layout's binding tag.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.iv_author, 1);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.tvAuthor, 2);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.iv_article_author_verified, 3);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.txtDate, 4);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.btn_share, 5);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.vpFeed, 6);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.tbFeed, 7);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.v_sensitive_content, 8);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.tv_see_content, 9);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.tvContent, 10);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.translateTxt, 11);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.rv_tags, 12);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.ll_reactions, 13);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.tv_reaction_count, 14);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.rb, 15);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.llComment, 16);
        viewIdToIndex.put(com.ixrevio.doctorsapp.R.id.ll_views, 17);
    }

    public FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdToIndex));
    }

    // Views are mapped once and shared by the super call and the rest of the setup
    private FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Each cast pairs a slot with an argument. For example, R.id.llComment maps to 16, which
        // is cast to MaterialButton and passed as btnComment. R.id.txtDate maps to 4, which is
        // passed as tvDate. Changing an index in the id table without updating these casts sends
        // views to the wrong fields or throws ClassCastException.
        super(bindingComponent, view,
                (MaterialButton) views[5],
                (AppCompatImageView) views[3],
                (CircleImageView) views[1],
                (MaterialCardView) views[0],
                (MaterialButton) views[16],
                (LinearLayoutCompat) views[13],
                (MaterialButton) views[17],
                (MyReactButton) views[15],
                (RecyclerView) views[12],
                (TabLayout) views[7],
                (MaterialTextView) views[11],
                (MaterialTextView) views[2],
                (AppCompatTextView) views[10],
                (MaterialTextView) views[14],
                (MaterialTextView) views[9],
                (MaterialTextView) views[4],
                (FrameLayout) views[8],
                (ViewPager2) views[6]);
        this.dirtyFlags = -1L;

        this.cardView.setTag(null);
        view.setTag(com.ixrevio.doctorsapp.R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 1 is used here, and invalidateAll sets the same value. hasPendingBindings
            // therefore reports true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false tells data binding that this layout handles no variable id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
