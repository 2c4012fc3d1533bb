/*
 * Handles clicks for three unrelated screens from one View.OnClickListener, picking the branch by
 * kind and casting payload, owner and payload2 to that branch's types. Kind 0 switches a document
 * row in the sign-up documents list between picking a file and removing it. Kind 1 flips a shared
 * block flag in the group discussion screen and redraws its check image. Any other kind asks the
 * topic adapter to follow a topic not yet followed. The constructor stores whatever the caller
 * passes, so each creator must supply objects in the order its branch casts.
 */
package app.ui.signup;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import app.timeline.FollowTopicAction;
import app.timeline.TopicAdapter;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewClickListener implements View.OnClickListener {
    // selects which screen's click this listener handles
    public final int kind;
    public final Object payload;
    public final Object owner;
    public final Object payload2;

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload2 = this.payload2;
        Object owner = this.owner;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    ProfessionalInfoActivity.DocumentItem documentItem = (ProfessionalInfoActivity.DocumentItem) payload;
                    com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter docsAdapter = (com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter) owner;
                    com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter.DocViewHolder viewHolder = (com.ixrevio.doctorsapp.ui.auth.signUp.DocsAdapter.DocViewHolder) payload2;
                    Intrinsics.checkNotNullParameter(docsAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                    File file = documentItem.file;
                    Function1<com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction, Unit> onAction = docsAdapter.onAction;
                    // No file yet: the action carries the tapped view and a DocUpdateCallback
                    // bound to this item, adapter and holder.
                    if (file == null) {
                        Intrinsics.checkNotNull(view);
                        com.ixrevio.doctorsapp.ui.auth.signUp.DocUpdateCallback docUpdateCallback = new com.ixrevio.doctorsapp.ui.auth.signUp.DocUpdateCallback(documentItem, docsAdapter, viewHolder);
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction.ViewClickAction(view, docUpdateCallback));
                    } else {
                        // With a file, the item's file is dropped and its row redrawn first, then
                        // removal of the row at the live position is requested through
                        // RemoveDocAction.
                        documentItem.file = null;
                        docsAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
                        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
                        com.ixrevio.doctorsapp.ui.auth.signUp.RemoveItemCallback removeItemCallback = new com.ixrevio.doctorsapp.ui.auth.signUp.RemoveItemCallback(docsAdapter);
                        onAction.invoke(new com.ixrevio.doctorsapp.ui.auth.signUp.SignUpAction.RemoveDocAction(absoluteAdapterPosition, removeItemCallback));
                    }
                    return;
                }
            case 1:
                {
                    // The BooleanRef is shared with the code that created this listener, so the
                    // flipped value is seen by everything holding the same reference.
                    Ref.BooleanRef blockRef = (Ref.BooleanRef) payload;
                    GroupDiscussionActivity groupDiscussionActivity = (GroupDiscussionActivity) owner;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) payload2;
                    int i = GroupDiscussionActivity.INITIAL_PAGE;
                    Intrinsics.checkNotNullParameter(blockRef, "$block");
                    Intrinsics.checkNotNullParameter(groupDiscussionActivity, "this$0");
                    Intrinsics.checkNotNullParameter(appCompatImageView, "$blockImage");
                    timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
                    StringBuilder sb = new StringBuilder("Testing block: ");
                    boolean z = blockRef.element;
                    sb.append(z);
                    logWriter.d(sb.toString());
                    // XOR with true negates the flag: false becomes true and true becomes false.
                    boolean z2 = blockRef.element ^ true;
                    blockRef.element = z2;
                    logWriter.d("Testing block: " + blockRef.element);
                    // The image follows the new value: blue_tick when set, checkbox_unsel when
                    // cleared.
                    groupDiscussionActivity.getRequestManager().load(blockRef.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(appCompatImageView);
                    return;
                }
            default:
                {
                    Topic topic = (Topic) payload;
                    TopicAdapter topicAdapter = (TopicAdapter) owner;
                    TopicAdapter.TopicViewHolder topicViewHolder = (TopicAdapter.TopicViewHolder) payload2;
                    int i2 = TopicAdapter.TopicViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(topicViewHolder, "this$1");
                    // isFollowed of 1 means already followed, so the tap does nothing; any other
                    // value, e.g. 0, sends the topic id and a FollowTopicAction for this topic and
                    // holder.
                    if (topic.isFollowed() != 1) {
                        Integer valueOf = topic.getId();
                        FollowTopicAction followTopicAction = new FollowTopicAction(topic, topicViewHolder);
                        topicAdapter.onFollowRequest.invoke(valueOf, followTopicAction);
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is kind, payload, owner, payload2; e.g. kind 0 expects a DocumentItem, a
     * DocsAdapter and a DocViewHolder.
     */
    public ViewClickListener(int kind, Object payload, Object owner, Object payload2) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.payload2 = payload2;
    }
}
