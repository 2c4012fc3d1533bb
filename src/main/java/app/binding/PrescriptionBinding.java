/*
 * Declares the views of a prescription item (an image and three text views) and a nullable
 * Prescription that a subclass's setPrescription stores and shows. The constructor only stores the
 * views it is given, in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

public abstract class PrescriptionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @Nullable
    public Prescription prescription;
    public PrescriptionBinding(@NonNull Object bindingComponent,
            @NonNull View root,AppCompatImageView imageView, MaterialTextView titleText, MaterialTextView bodyText, MaterialTextView footerText) {
        // A localFieldCount of 0 means no observable fields are registered by this binding.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * Subclasses assign the prescription field and fill the views from it; a null prescription is
     * allowed by the annotation.
     */
    public abstract void setPrescription(@Nullable Prescription Prescription);
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final MaterialTextView footerText;
}
