/*
 * Binds the article detail layout to the view fields of PostDetailBinding without any data
 * variables. The constructor finds views by id through sViewIdMap and puts them in a slot array.
 * It hands the slots to the superclass in that class's parameter order, tags the root with this
 * binding and schedules one rebind. executeBindings has no expressions to evaluate, so a rebind
 * only clears mDirtyFlags. hasPendingBindings reports whether that clearing has happened since the
 * constructor or the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

public final class ArticleDetailBindingImpl extends PostDetailBinding  {

    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. Slots run from 1
     * to 35; slot 0 holds the root, which is placed without an id entry. Each slot number here
     * must match the index the constructor reads for that view, or the view lands in the wrong
     * field or fails its cast.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.app_bar, 1);
        sViewIdMap.put(R.id.toolbar, 2);
        sViewIdMap.put(R.id.btn_back_arrow_in_black, 3);
        sViewIdMap.put(R.id.srl, 4);
        sViewIdMap.put(R.id.nsv, 5);
        sViewIdMap.put(R.id.wv_yt, 6);
        sViewIdMap.put(R.id.rlImage, 7);
        sViewIdMap.put(R.id.vpFeed, 8);
        sViewIdMap.put(R.id.tbFeed, 9);
        sViewIdMap.put(R.id.llOtherContent, 10);
        sViewIdMap.put(R.id.iv_author, 11);
        sViewIdMap.put(R.id.tvAuthor, 12);
        sViewIdMap.put(R.id.iv_article_author_verified, 13);
        sViewIdMap.put(R.id.txtDate, 14);
        sViewIdMap.put(R.id.tvTitle, 15);
        sViewIdMap.put(R.id.pb, 16);
        sViewIdMap.put(R.id.rv_tags, 17);
        sViewIdMap.put(R.id.ll_reactions, 18);
        sViewIdMap.put(R.id.tv_reaction_count, 19);
        sViewIdMap.put(R.id.llComment, 20);
        sViewIdMap.put(R.id.ll_views, 21);
        sViewIdMap.put(R.id.rb, 22);
        sViewIdMap.put(R.id.llShare, 23);
        sViewIdMap.put(R.id.tvContent, 24);
        sViewIdMap.put(R.id.translateTxt, 25);
        sViewIdMap.put(R.id.ll_comment_sort, 26);
        sViewIdMap.put(R.id.tvComment1, 27);
        sViewIdMap.put(R.id.tv_sort_title, 28);
        sViewIdMap.put(R.id.rvComments, 29);
        sViewIdMap.put(R.id.tvCommentError, 30);
        sViewIdMap.put(R.id.v_edit_comment_layer, 31);
        sViewIdMap.put(R.id.ll_bottom, 32);
        sViewIdMap.put(R.id.etAddComment, 33);
        sViewIdMap.put(R.id.ivSend, 34);
        sViewIdMap.put(R.id.iv_cancel_edit, 35);
    }
    /**
     * Pending-rebind bits, read and written only under this object's lock. The constructor and
     * invalidateAll set bit 0x1 and executeBindings clears it, so zero means no pass is
     * outstanding.
     */
    public long mDirtyFlags = -1L;

    public ArticleDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree under root and returns a 36-slot array, indices 0 to 35. No
        // included layouts are passed, hence the null argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewIdMap));
    }

    private ArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. For example, slot 3,
        // the view with id btn_back_arrow_in_black, goes first as an AppCompatImageButton, and
        // slot 0, the root, goes second as a CoordinatorLayout. A view whose class differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root,
                (AppCompatImageButton) bindings[3],
                (CoordinatorLayout) bindings[0],
                (MentionTagEditText) bindings[33],
                (AppCompatImageView) bindings[13],
                (CircleImageView) bindings[11],
                (AppCompatImageView) bindings[35],
                (AppCompatImageView) bindings[34],
                (MaterialTextView) bindings[20],
                (LinearLayoutCompat) bindings[26],
                (LinearLayoutCompat) bindings[18],
                (MaterialButton) bindings[23],
                (MaterialTextView) bindings[21],
                (NestedScrollView) bindings[5],
                (ProgressBar) bindings[16],
                (MyReactButton) bindings[22],
                (FrameLayout) bindings[7],
                (RecyclerView) bindings[29],
                (RecyclerView) bindings[17],
                (SwipeRefreshLayout) bindings[4],
                (TabLayout) bindings[9],
                (MaterialTextView) bindings[25],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[27],
                (MaterialTextView) bindings[30],
                (AppCompatTextView) bindings[24],
                (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[28],
                (AppCompatTextView) bindings[15],
                (MaterialTextView) bindings[14],
                (View) bindings[31],
                (ViewPager2) bindings[8],
                (AdvancedWebView) bindings[6]);
        // Resets the root's tag to null once mapBindings has used it to place the root in slot 0.
        this.clRoot.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks one pending pass, so hasPendingBindings reports true until the scheduled rebind
        // clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, a rebind only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because no variable is declared for this layout.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }
}
