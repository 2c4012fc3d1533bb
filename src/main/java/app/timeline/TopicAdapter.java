/*
 * Shows a list of topics, each with a banner, a name and a follow button, and diffs list updates
 * through TopicDiffCallback. Each bind sets the button to "following" or "follow" from the topic's
 * followed flag and attaches fresh click listeners for the row and the button. When a row is
 * attached to the window, a topic_impression analytics event is logged with the topic's id and
 * name.
 */
package app.timeline;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;

import app.article.handlers.ClickDispatcher;
import app.binding.ItemPostBinding;
import app.ui.signup.ViewClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TopicAdapter extends ListAdapter<Topic, TopicAdapter.TopicViewHolder> {
    /**
     * Supplied by the owner at construction. Its type takes an integer and a no-argument callback.
     */
    public final Function2<Integer, Function0<Unit>, Unit> onFollowRequest;
    /**
     * This field is never set in this class, so it stays null until it is assigned from outside.
     */
    public Function1<? super Topic, Unit> onTopicSelected;

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final ItemPostBinding binding;

        public TopicViewHolder(ItemPostBinding itemPostBinding) {
            super(itemPostBinding.getRoot());
            this.binding = itemPostBinding;
        }
    }

    @Override
    public final void onViewAttachedToWindow(TopicViewHolder topicViewHolder) {
        Topic topic;
        TopicViewHolder holder = topicViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // The topic comes from the holder's current position, not the one used at bind, so a
        // holder without a valid position is skipped.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        topic = getItem(position);
        // The event is logged on every attach, so a topic that is scrolled away and back counts as
        // a new impression.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(holder.binding.getRoot().getContext());
        Bundle bundle = new Bundle();
        bundle.putInt("id", topic.getId());
        bundle.putString("name", topic.getName());
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.logEvent("topic_impression", bundle);
    }

    /**
     * The unchecked cast only narrows the wildcard generic type for storage. At runtime the field
     * holds the same object that was passed in.
     */
    public TopicAdapter(Function2<? super Integer, ? super Function0<Unit>, Unit> followTopicFunction) {
        super(new TopicDiffCallback());
        this.onFollowRequest = (Function2<Integer, Function0<Unit>, Unit>) (Function2) followTopicFunction;
    }

    @Override
    public final TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_timeline_post_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(...)");
        return new TopicViewHolder((ItemPostBinding) viewDataBinding);
    }

    @Override
    public final void onBindViewHolder(TopicViewHolder topicViewHolder, int position) {
        TopicViewHolder holder = topicViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Topic topic = (Topic) getItem(position);
        ItemPostBinding itemPostBinding = holder.binding;
        itemPostBinding.titleText.setText(topic.getName());
        ((RequestBuilder) Glide.with(itemPostBinding.postImage).load(topic.getBannerImage()).placeholder(R.drawable.placeholder_image)).into(itemPostBinding.postImage);
        // Only a value of 1 means followed. Any other value shows the follow label with the accent
        // tint.
        if (topic.isFollowed() == 1) {
            itemPostBinding.followButton.setText(itemPostBinding.getRoot().getContext().getString(R.string.following));
            itemPostBinding.followButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemPostBinding.getRoot().getContext(), R.color.blue_3c88b4)));
        } else {
            itemPostBinding.followButton.setText(itemPostBinding.getRoot().getContext().getString(R.string.follow));
            itemPostBinding.followButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemPostBinding.getRoot().getContext(), R.color.appColorAccent)));
        }
        // Listeners are created on every bind, so they capture the topic this reused holder shows
        // now.
        itemPostBinding.getRoot().setOnClickListener(new ClickDispatcher(13, this, topic));
        itemPostBinding.followButton.setOnClickListener(new ViewClickListener(2, topic, this, holder));
    }
}
