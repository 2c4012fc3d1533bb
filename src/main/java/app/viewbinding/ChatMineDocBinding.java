/*
 * Holds direct references to the views of one recent-chat row, so callers reach them without
 * lookups. The card passed first is the row's root.
 */
package app.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of item_view_recent_chat_doctor, one row of the recent chats list (variant 5 of this name).
 */
public final class ChatMineDocBinding implements ViewBinding {
    public final MaterialCardView root;
    public final CircleImageView ivProfilePic;
    public final AppCompatImageView ivType;
    public final LinearLayoutCompat llUnreadAndTime;
    public final MaterialTextView tvLastMessage;
    public final MaterialTextView tvName;
    public final MaterialTextView tvTime;
    public final MaterialTextView tvUnreadCount;
    public final View vLine;
    public final int variant;

    /**
     * Each argument is stored exactly as passed, with no null checks or lookups. The caller must
     * supply views already found in the row layout.
     */
    public ChatMineDocBinding(MaterialCardView root, CircleImageView ivProfilePic, AppCompatImageView ivType, LinearLayoutCompat llUnreadAndTime, MaterialTextView tvLastMessage, MaterialTextView tvName, MaterialTextView tvTime, MaterialTextView tvUnreadCount, View vLine, int variant) {
        this.root = root;
        this.ivProfilePic = ivProfilePic;
        this.ivType = ivType;
        this.llUnreadAndTime = llUnreadAndTime;
        this.tvLastMessage = tvLastMessage;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUnreadCount = tvUnreadCount;
        this.vLine = vLine;
        this.variant = variant;
    }

    /**
     * Always returns the card given to the constructor, never a new view.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
