/*
 * Concrete binding for the comment reply row. Construction maps the inflated tree into a
 * twelve-slot array and hands those views to the base class. It also tags the root with this
 * binding and schedules a first rebind. The row declares no variables, so a rebind only clears the
 * dirty flag. The included author layout becomes an AuthorView through a helper that throws if a
 * required child is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;

import app.binding.AuthorView;

public final class CommentBindingImpl extends CommentBinding {

/**
 * Maps view ids to slots 2 through 11 of the bindings array; slots 0 and 1 are not listed and are
 * filled from the views' binding tags.
 */
public static final SparseIntArray viewsWithIds;

/**
 * Nonzero means a rebind is pending; every read and write happens under the instance lock.
 */
public long dirtyFlags;

public CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is the slot count, one more than the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
}

static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.v_comment_author, 2);
    sparseIntArray.put(R.id.iv_thread, 3);
    sparseIntArray.put(R.id.cv_comment, 4);
    sparseIntArray.put(R.id.tvReplyUserName, 5);
    sparseIntArray.put(R.id.iv_comment_author_verified, 6);
    sparseIntArray.put(R.id.iv_edited, 7);
    sparseIntArray.put(R.id.v_dot, 8);
    sparseIntArray.put(R.id.tvUserWhen, 9);
    sparseIntArray.put(R.id.tvCommentContentReply, 10);
    sparseIntArray.put(R.id.ivReport, 11);
}

private CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, except slot 2, the included
    // author layout, which goes through bindCommentAuthor.
    super(bindingComponent, root, (MaterialCardView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[11], (View) bindings[3], (ReadMoreTextView) bindings[10], (MaterialTextView) bindings[5], (MaterialTextView) bindings[9], bindCommentAuthor(bindings[2]), (View) bindings[8]);
    // Marks everything dirty while construction runs; the value is later narrowed to 1 so
    // hasPendingBindings stays true until the first executeBindings.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayoutCompat) bindings[1]).setTag(null);
    // Lets the data binding library get this binding back from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        this.dirtyFlags = 1L;
    }
    // Schedules executeBindings, which here only clears the flag.
    requestRebind();
}

// Binds the included comment author layout; throws if one of its required views is missing.
private static AuthorView bindCommentAuthor(Object authorBinding) {
    // An absent include yields a null author instead of an exception.
    if (authorBinding == null) {
        return null;
    }
    View authorRoot = (View) authorBinding;
    // id is set before each lookup so the message names the first absent child: ivUserBadge if it
    // is missing, otherwise profile.
    int id = R.id.ivUserBadge;
    AppCompatImageView userBadge = (AppCompatImageView) ViewBindings.findChildViewById(authorRoot, R.id.ivUserBadge);
    if (userBadge != null) {
        id = R.id.profile;
        View profile = ViewBindings.findChildViewById(authorRoot, R.id.profile);
        if (profile != null) {
            // The profile child is bound on its own first, then wrapped together with the badge
            // and the author root.
            AuthorView profileBinding = AuthorView.bind(profile);
            return new AuthorView(8, (FrameLayout) authorRoot, userBadge, profileBinding);
        }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(authorRoot.getResources().getResourceName(id)));
}

@Override // androidx.databinding.ViewDataBinding
public final void executeBindings() {
    synchronized (this) {
        // No variables are bound, so executing only clears the pending state.
        this.dirtyFlags = 0L;
    }
}

@Override // androidx.databinding.ViewDataBinding
public final boolean hasPendingBindings() {
    synchronized (this) {
        return this.dirtyFlags != 0;
    }
}

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Resets the flag to the same value construction leaves, so the next frame runs
        // executeBindings again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the row accepts no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
