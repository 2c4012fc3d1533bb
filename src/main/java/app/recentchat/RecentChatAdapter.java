/*
 * Shows recent chats as a RecyclerView list whose rows are diffed by the model's own DiffUtil
 * callback. Each row view is inflated, and its child views are looked up once per view holder.
 * Each bind then fills the avatar, name, time, unread badge, last message and a type icon from the
 * RecentChatModel at that position. Tapping a row goes through a click listener that is given this
 * adapter and the holder, while the chat click function is kept in onChatClick.
 */
package app.recentchat;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.UtilsKt;

import app.viewbinding.ChatMineDocBinding;

import doctors.AdapterClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RecentChatAdapter extends ListAdapter {
    /**
     * Takes a RecentChatModel and returns Unit. This class only stores it and never calls it
     * itself.
     */
    public final Function1<RecentChatModel, Unit> onChatClick;

    public final class RecentChatViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;
        public final ChatMineDocBinding binding;

        public RecentChatViewHolder(ChatMineDocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RecentChatAdapter(Function1<RecentChatModel, Unit> onChatClick) {
        // Lists passed to submitList are compared using the DiffUtil callback from
        // RecentChatModel, so only rows that changed are rebound.
        super(RecentChatModel.Companion.getDiffUtil());
        this.onChatClick = onChatClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches it later.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_recent_chat_doctor, parent, false);
        // Each lookup records its id first so a missing child view can be named in the error
        int missingId = R.id.iv_profile_pic;
        CircleImageView ivProfilePic = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_pic);
        if (ivProfilePic != null) {
            missingId = R.id.iv_type;
            AppCompatImageView ivType = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_type);
            if (ivType != null) {
                missingId = R.id.ll_unread_and_time;
                LinearLayoutCompat llUnreadAndTime = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_unread_and_time);
                if (llUnreadAndTime != null) {
                    missingId = R.id.tv_last_message;
                    MaterialTextView tvLastMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_last_message);
                    if (tvLastMessage != null) {
                        missingId = R.id.tv_name;
                        MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null) {
                            missingId = R.id.tv_time;
                            MaterialTextView tvTime = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                            if (tvTime != null) {
                                missingId = R.id.tv_unread_count;
                                MaterialTextView tvUnreadCount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_unread_count);
                                if (tvUnreadCount != null) {
                                    missingId = R.id.v_line;
                                    View vLine = ViewBindings.findChildViewById(view, R.id.v_line);
                                    if (vLine != null) {
                                        // The layout's root must be a MaterialCardView, or this
                                        // cast throws ClassCastException.
                                        MaterialCardView root = (MaterialCardView) view;
                                        ChatMineDocBinding bind = new ChatMineDocBinding(root, ivProfilePic, ivType,
                                                llUnreadAndTime, tvLastMessage, tvName, tvTime, tvUnreadCount, vLine, 5);
                                        return new RecentChatViewHolder(bind);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still names the first absent
        // view. For example, if tv_name is missing, the message ends with that view's full
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Rows are read through getItem, so they reflect the most recently submitted list.
        RecentChatModel recentChatDoctorData = (RecentChatModel) getItem(position);
        // The holder must be a RecentChatViewHolder, as created by onCreateViewHolder.
        ChatMineDocBinding binding = ((RecentChatViewHolder) holder).binding;
        ((RequestBuilder)Glide.with(binding.getRoot()).load(recentChatDoctorData.getProfile_image()).placeholder((int) R.drawable.ic_person_placeholder)).into((CircleImageView) binding.ivProfilePic);
        ((MaterialTextView) binding.tvName).setText(recentChatDoctorData.getName());
        ((MaterialTextView) binding.tvTime).setText(recentChatDoctorData.getLastUpdateTime());
        // The badge shows the compact-formatted count and is VISIBLE (0) only when the count is
        // above zero, otherwise GONE (8). A count of 0 therefore hides it.
        MaterialTextView materialTextView = (MaterialTextView) binding.tvUnreadCount;
        materialTextView.setText(UtilsKt.formatCompactNumber(Long.valueOf(recentChatDoctorData.getUnread_count())));
        materialTextView.setVisibility(recentChatDoctorData.getUnread_count() > 0 ? 0 : 8);
        ((MaterialTextView) binding.tvLastMessage).setText(recentChatDoctorData.getLast_message());
        // The message type is narrowed to int before it is compared with the MessageType codes.
        int msgType = (int) recentChatDoctorData.getLast_message_type();
        int iType = MessageType.Text.INSTANCE.getType();
        Object value4B = binding.ivType;
        // Plain text messages need no icon, so the icon view is set to GONE. Every other type
        // loads its drawable through Glide and is then made VISIBLE, and any unmatched code gets
        // the unknown icon.
        if (msgType == iType) {
            ((AppCompatImageView) value4B).setVisibility(8);
        } else {
            if (msgType == MessageType.Image.INSTANCE.getType()) {
                Glide.with((AppCompatImageView) value4B).load(R.drawable.ic_image).into((AppCompatImageView) value4B);
            } else if (msgType == MessageType.Document.INSTANCE.getType()) {
                Glide.with((AppCompatImageView) value4B).load(R.drawable.ic_doc).into((AppCompatImageView) value4B);
            } else if (msgType == MessageType.Audio.INSTANCE.getType()) {
                Glide.with((AppCompatImageView) value4B).load(R.drawable.ic_mic_outline).into((AppCompatImageView) value4B);
            } else {
                Glide.with((AppCompatImageView) value4B).load(R.drawable.ic_unknown).into((AppCompatImageView) value4B);
            }
            ((AppCompatImageView) value4B).setVisibility(0);
        }
        // The listener is set again on every bind, replacing the one left by a previous row when
        // the holder is recycled.
        binding.getRoot().setOnClickListener(new AdapterClickListener(this, holder, 1));
    }
}
