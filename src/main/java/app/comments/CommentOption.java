/*
 * Models one row of a comment's options menu as an immutable label, icon, text color and icon
 * tint, with one final subclass per action so a click handler can tell actions apart by type.
 * Every subclass passes a single color as both text color and tint. The shared diff callback lets
 * a list adapter match rows by their label text.
 */
package app.comments;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommentOption {
    public static final DiffUtil.ItemCallback<CommentOption> diffCallback = new DiffUtil.ItemCallback<CommentOption>() {
        // Contents count as unchanged only when equals holds; neither this class nor its
        // subclasses override equals, so only the same instance matches and a rebuilt option with
        // identical fields counts as changed.
        @Override
        public final boolean areContentsTheSame(CommentOption commentOption, CommentOption commentOption2) {
            CommentOption oldItem = commentOption;
            CommentOption newItem = commentOption2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Rows are matched by label alone, so two options with the same text, such as two both
        // labelled Copy, are treated as one item.
        @Override
        public final boolean areItemsTheSame(CommentOption commentOption, CommentOption commentOption2) {
            CommentOption oldItem = commentOption;
            CommentOption newItem = commentOption2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.text, newItem.text);
        }
    };
    public final Drawable icon;
    public final int iconTint;
    public final int textColor;
    public final String text;

    /**
     * Stores the fields as given; every subclass passes the same color twice, so textColor equals
     * iconTint for each of them.
     */
    public CommentOption(String text, Drawable icon, int textColor, int iconTint) {
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.iconTint = iconTint;
    }

    public static final class EditOption extends CommentOption {
        public EditOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class ReplyOption extends CommentOption {
        public ReplyOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class ShareOption extends CommentOption {
        public ShareOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class TranslateOption extends CommentOption {
        public TranslateOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class CopyOption extends CommentOption {
        public CopyOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class DeleteOption extends CommentOption {
        public DeleteOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }

    public static final class ReportOption extends CommentOption {
        public ReportOption(String text, Drawable icon, int color) {
            super(text, icon, color, color);
        }
    }
}
