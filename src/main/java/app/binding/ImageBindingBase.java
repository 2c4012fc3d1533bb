/*
 * Base for a data-binding layout that contains one image view, which it exposes under two field
 * names referring to the same instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * The same view as imageView, under the name the feed pager adapter reads.
     */
    @NonNull
    public final AppCompatImageView rootImageView;

    public ImageBindingBase(Object bindingComponent, View root, AppCompatImageView imageView) {
        // A local field count of 0 tells ViewDataBinding that no observable fields are watched.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootImageView = imageView;
    }

    public static final int DEFAULT_INDEX = 0;
}
