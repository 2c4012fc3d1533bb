/*
 * Declares a wallet transaction row with title and subtitle texts and a transaction variable. The
 * variable is set through the abstract setTransaction, and a subclass decides how the texts are
 * filled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;

public abstract class WalletTransactionItemBinding extends ViewDataBinding {
public WalletTransactionItemBinding(Object _bindingComponent, View _root, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        // A local field count of 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Public and never assigned in this class, so it holds null until set.
     */
    public WalletTransactionItem transaction;
    @NonNull
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public static final int DEFAULT_INDEX = 0;
    public abstract void setTransaction(@Nullable WalletTransactionItem transaction);
}
