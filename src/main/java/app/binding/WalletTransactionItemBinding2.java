/*
 * Concrete binding for a wallet transaction row that shows the transaction's title and date.
 * setTransaction sets dirty bit 1, while construction and invalidateAll set bit 2. executeBindings
 * snapshots and clears the flags under the lock. When either bit was set, it copies title and date
 * into the two text views, or clears both when the transaction is null. The amount and description
 * views belong to the base class, and this class writes neither.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;

public final class WalletTransactionItemBinding2 extends WalletTransactionItemBinding {

/**
 * Maps tv_description to slot 3 and tv_amount to slot 4; slots 0 to 2 come from binding tags.
 */
public static final SparseIntArray viewsWithIds;

/**
 * Bit 1 means the transaction changed and bit 2 means a full invalidate, tested together with mask
 * 3.
 */
public long dirtyFlags;

public final MaterialTextView titleText;

public final MaterialTextView subtitleText;

public WalletTransactionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count, one more than the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
}

static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.tv_description, 3);
    sparseIntArray.put(R.id.tv_amount, 4);
}

private WalletTransactionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the amount view from slot 4 first, then the description view from
    // slot 3.
    super(bindingComponent, root, (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
    this.dirtyFlags = -1L;
    ((MaterialCardView) bindings[0]).setTag(null);
    // Slot 1 is the title and slot 2 the date line; both are kept here because executeBindings
    // writes them.
    MaterialTextView materialTextView = (MaterialTextView) bindings[1];
    this.titleText = materialTextView;
    materialTextView.setTag(null);
    MaterialTextView materialTextView2 = (MaterialTextView) bindings[2];
    this.subtitleText = materialTextView2;
    materialTextView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        // Leaves bit 2 set so the first executeBindings runs even without a transaction.
        this.dirtyFlags = 2L;
    }
    requestRebind();
}

@Override // androidx.databinding.ViewDataBinding
public final void executeBindings() {
    long flags;
    String title;
    String date;
    synchronized (this) {
        flags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    WalletTransactionItem walletTransactionItem = this.transaction;
    // Example: with flags 3 and a transaction, title gets getTitle() and the subtitle gets
    // getDate(); with a null transaction both become null and the views are cleared.
    if ((flags & 3) != 0 && walletTransactionItem != null) {
        date = walletTransactionItem.getDate();
        title = walletTransactionItem.getTitle();
    } else {
        title = null;
        date = null;
    }
    // Both views are written in the same pass, so they always reflect the same transaction.
    if ((flags & 3) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, date);
    }
}

@Override // androidx.databinding.ViewDataBinding
public final boolean hasPendingBindings() {
    synchronized (this) {
        return this.dirtyFlags != 0;
    }
}

@Override
public final void setTransaction(WalletTransactionItem walletTransactionItem) {
    this.transaction = walletTransactionItem;
    synchronized (this) {
        // ORs in bit 1 so an invalidate still pending keeps its bit 2.
        this.dirtyFlags |= 1;
    }
    notifyChange();
    requestRebind();
}

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the construction value, forcing the next pass to rewrite both texts.
            this.dirtyFlags = 2L;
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
