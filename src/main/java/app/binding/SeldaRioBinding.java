/*
 * Declares the views of a draft screen: two buttons, an image, a RecyclerView, and title and
 * subtitle texts. It also declares a nullable SeldaRio field that the subclass assigns. The
 * constructor takes the views in a fixed parameter order and stores each in its final field. It
 * passes a localFieldCount of 0 to ViewDataBinding, so this class tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

/**
 * Holds the views of a lab draft layout. A subclass supplies setSeldaRio and fills the views from
 * the draft.
 */
public abstract class SeldaRioBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton primaryButton;
    /**
     * Holds the object last given to setSeldaRio by the subclass; null until then or when null is
     * passed.
     */
    @Nullable
    public SeldaRio seldaRio;
    public SeldaRioBinding(@NonNull Object bindingComponent,
            @NonNull View root,MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView imageView, RecyclerView recyclerList, MaterialTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Any implementation is expected to accept null, as the annotation allows.
     */
    public abstract void setSeldaRio(@Nullable SeldaRio SeldaRio);
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
}
