/*
 * Events that the selected-image list reports to whoever owns it. Each subclass carries only the
 * object its handler needs, either an image entry or an anchor view. ImageActionListener sends
 * ImageLongPressed through the adapter's onAction callback.
 */
package app.imageselect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageAction {

    public static final class ImageClicked extends ImageAction {
        public final SelectedImage image;

        public ImageClicked(SelectedImage image) {
            this.image = image;
        }
    }

    public ImageAction() {
    }

    public static final class MenuAnchored extends ImageAction {
        public final View anchor;

        public MenuAnchored(View view) {
            // Only the anchor is null-checked; the two image events accept whatever is passed.
            Intrinsics.checkNotNullParameter(view, "anchor");
            this.anchor = view;
        }
    }

    public static final class ImageLongPressed extends ImageAction {
        public final SelectedImage image;

        public ImageLongPressed(SelectedImage image) {
            this.image = image;
        }
    }
}
