/*
 * Binds the article detail card layout to typed view fields with no data variables: the
 * constructor collects the views, and the dirty-flag methods only track whether a rebind is
 * pending. A static table gives each view id its slot in the array that
 * ViewDataBinding.mapBindings fills from the inflated hierarchy. The private constructor hands
 * those slots to the ArticleDetailBinding base in the order its constructor expects. With no
 * variable or observable field, executeBindings has nothing to write to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

public final class ArticleDetailBinding2 extends ArticleDetailBinding {
    /**
     * Maps each child view id to its index in the bindings array; index 0 has no entry because
     * mapBindings stores the root there, so the array needs 15 slots, 0 through 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor and invalidateAll set it to 1 and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    public final MaterialCardView mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_author, 1);
        sViewsWithIds.put(R.id.tvAuthorV, 2);
        sViewsWithIds.put(R.id.iv_article_author_verified, 3);
        sViewsWithIds.put(R.id.txtDateV, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.wv_yt, 6);
        sViewsWithIds.put(R.id.tvContentV, 7);
        sViewsWithIds.put(R.id.translateTxt, 8);
        sViewsWithIds.put(R.id.rv_tags, 9);
        sViewsWithIds.put(R.id.ll_reactions, 10);
        sViewsWithIds.put(R.id.tv_reaction_count, 11);
        sViewsWithIds.put(R.id.rb, 12);
        sViewsWithIds.put(R.id.llCommentV, 13);
        sViewsWithIds.put(R.id.ll_views, 14);
    }

    public ArticleDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private ArticleDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indexes come from sViewsWithIds: bindings[5] is the view with id btn_share and
        // bindings[0] is the root card; a view of another type in a slot fails here with
        // ClassCastException.
        super(bindingComponent, view, (MaterialButton) bindings[5], (AppCompatImageView) bindings[3], (CircleImageView) bindings[1], (MaterialCardView) bindings[0], (MaterialButton) bindings[13], (LinearLayoutCompat) bindings[10], (MaterialButton) bindings[14], (MyReactButton) bindings[12], (RecyclerView) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[2], (AppCompatTextView) bindings[7], (MaterialTextView) bindings[11], (MaterialTextView) bindings[4], (AdvancedWebView) bindings[6]);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding from the
        // view instead of building a second one.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
