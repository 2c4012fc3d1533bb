/*
 * One entry in the selected-image list: an id, a content uri and a flag that marks the add-image
 * tile. DIFF_CALLBACK lets ListAdapter match entries by id and then compare them field by field.
 * The constructor's mask plays the role of default arguments, replacing the uri and flag when
 * their bits are set.
 */
package app.imageselect;

import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedImage {
    public static final DiffUtil.ItemCallback<SelectedImage> DIFF_CALLBACK = new DiffUtil.ItemCallback<SelectedImage>() {

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(SelectedImage oldItem, SelectedImage newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Entries with the same id count as the same item even if the uri changed; DiffUtil
            // then asks areContentsTheSame whether to rebind.
            return oldItem.imageId == newItem.imageId;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(SelectedImage oldItem, SelectedImage newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // This goes through equals, so a change in any of the three fields triggers a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public final int imageId;
    public final Uri imageUri;
    public final boolean selectNewImage;

    public SelectedImage(int imageId, Uri imageUri, boolean selectNewImage, int defaultsMask) {
        // Bit 2 of the mask falls back to Uri.EMPTY, bit 4 to false.
        if ((defaultsMask & 2) != 0) {
            imageUri = Uri.EMPTY;
            Intrinsics.checkNotNullExpressionValue(imageUri, "EMPTY");
        }
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        boolean isNewImage = (defaultsMask & 4) != 0 ? false : selectNewImage;
        this.imageId = imageId;
        this.imageUri = imageUri;
        this.selectNewImage = isNewImage;
    }

    public int hashCode() {
        // Combines the same three fields equals compares. For id 1, uri hash h and flag true this
        // gives (31 + h) * 31 + 1.
        return (((this.imageId * 31) + this.imageUri.hashCode()) * 31) + (this.selectNewImage ? 1 : 0);
    }

    public String toString() {
        return "ImageData(id=" + this.imageId + ", imageUri=" + this.imageUri + ", isSelectNewImage=" + this.selectNewImage + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedImage)) {
            return false;
        }
        SelectedImage selectedImage = (SelectedImage) other;
        if (this.imageId != selectedImage.imageId || !Intrinsics.areEqual(this.imageUri, selectedImage.imageUri)) {
            return false;
        }
        return this.selectNewImage == selectedImage.selectNewImage;
    }
}
