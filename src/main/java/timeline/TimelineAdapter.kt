/*
 * Renders a mixed timeline in a RecyclerView: getItemViewType maps each item's type string to one
 * of five holder layouts (for articles, also whether the article has a video), onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it and sends every tap to the single
 * eventListener as a TimelineEvent or TimelineClickEvent. Reaction state for article and video
 * rows goes through setupLikeClick, which sets up the react button and then the row of reaction
 * icons that setUpReactions builds on a coroutine. Partial rebinds with a "liked", "unLiked" or
 * "reaction" payload refresh only the reaction count or the reaction controls. Article, video,
 * topic and group rows log an impression to Firebase Analytics when they are attached to the
 * window.
 */
package timeline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleDetailBinding
import app.binding.FeedItemBinding
import app.binding.GroupHeaderBinding
import app.binding.PostItemBinding2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import com.ixrevio.doctorsapp.util.reaction.MyReactButton
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.common.dp8ToPx
import app.common.formatCompactNumber
import app.timeline.TimelineEvent
import app.timeline.TimelineClickEvent
import app.timeline.LikeAction
import app.timeline.TagListAdapter
import app.timeline.TopicAdapter
import app.timeline.FeedAdapter
import app.consultation.ConsultationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import app.logging.AppLogger
import com.ixrevio.doctorsapp.util.reaction.Reaction as ReactionInfo
import app.reaction.Reactions.REACTION_LIST
import app.binding.DiscussionFormHomeBinding

/**
 * Items are compared by TimelineResponseDataModel.diffUtil when a new list is submitted. The
 * adapter keeps no list of its own; rows are read from the ListAdapter's current list through
 * getModelAt, and all user actions leave through eventListener.
 */
class TimelineAdapter(
    @JvmField
    val eventListener: (TimelineEvent) -> Unit
) : ListAdapter<TimelineResponseDataModel, RecyclerView.ViewHolder>(TimelineResponseDataModel.diffUtil) {

    /**
     * Helpers live here as statics so Java listeners and both article holder types can share them.
     */
    companion object {
        /** The row's model for Java listeners that hold the adapter. */
        @JvmStatic
        fun getModelAt(adapter: TimelineAdapter, position: Int): TimelineResponseDataModel = adapter.getModelAt(position)

        /** A video row's open, for Java listeners that hold no view holder: the row's model as ModelSelected. */
        @JvmStatic
        fun dispatchVideoClick(adapter: TimelineAdapter, position: Int) {
            // Sends the model as it is, without recording an image page the way
            // dispatchArticleClick does for article rows.
            adapter.eventListener(TimelineEvent.ModelSelected(adapter.getModelAt(position)))
        }

        /**
         * getItemViewType returns these values and onCreateViewHolder matches on them; any
         * unrecognised type string yields -1, which gets an EmptyViewHolder.
         */
        private const val VIEW_TYPE_ARTICLE_DEFAULT = 0
        private const val VIEW_TYPE_VIDEO_DEFAULT = 1
        private const val VIEW_TYPE_GROUP_DEFAULT = 2
        private const val VIEW_TYPE_TOPIC_DEFAULT = 3
        private const val VIEW_TYPE_CONSULTATIONS_DEFAULT = 4

        /** The icon job last started for each reaction container, touched on the main thread only. */
        private val reactionJobs = WeakHashMap<LinearLayoutCompat, Job>()


        /**
         * Shows, inside containerView, the icons of the reaction types present on an item, in
         * REACTION_LIST order. It must be called on the main thread, since it reads and writes
         * reactionJobs and clears the container directly. Example: if data.reactions holds the
         * types of the first and third REACTION_LIST entries, two icons are added and the second
         * overlaps the first; if it holds none of them, the container is hidden and left empty.
         */
        fun setUpReactions( data: TimelineResponseDataModel, context: Context, containerView: LinearLayoutCompat) {
            // Cancelling the earlier job keeps a recycled container from getting icons from two
            // binds. withContext checks for cancellation, so a cancelled job adds nothing after
            // its next switch to the main thread.
            reactionJobs[containerView]?.cancel()
            // Clears the icons from the previous bind before the new job starts adding its own.
            containerView.removeAllViews()

            // Filtering runs on Dispatchers.Default, and every view change goes back to
            // Dispatchers.Main. The job is stored under the container so that the next call for
            // the same view can cancel it.
            reactionJobs[containerView] = CoroutineScope(Dispatchers.Default).launch {
                val filterReactions = mutableListOf<ReactionInfo>()
                val currentReactions = data.reactions

                // Iterating REACTION_LIST rather than data.reactions fixes the icon order and adds
                // each type at most once, even if data.reactions repeats a type.
                for (reaction in REACTION_LIST) {
                    if (currentReactions.contains(reaction.type)) {
                        filterReactions.add(reaction)
                    }
                }

                // Visibility is set on the main thread before any icon is added. With no matching
                // types the job ends here, leaving the container hidden and empty.
                if (filterReactions.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        containerView.visibility = View.GONE
                    }
                    return@launch
                } else {
                    withContext(Dispatchers.Main) {
                        containerView.visibility = View.VISIBLE
                    }
                }

                filterReactions.forEachIndexed { index, reaction ->
                    val image = AppCompatImageView(context)

                    // Width wraps the icon, and -1 is MATCH_PARENT, so each icon takes the
                    // container's full height.
                    val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
                    // Icons after the first overlap the previous one
                    if (index > 0) {
                        layoutParams.setMarginStart(-dp8ToPx(context))
                    }
                    image.layoutParams = layoutParams
                    withContext(Dispatchers.Main){
                        containerView.addView(image) // Add ImageView directly to the LLCompat

                        // Glide loads the icon's drawable resource into the image on the main
                        // thread, after the image is already in the container.
                        Glide.with(context)
                            .load(reaction.iconRes)
                            .into(image)
                    }

                }
            }
        }


        /**
         * Shows the item's saved reaction on reactButton when isLiked is 1 and clears it
         * otherwise, then attaches the listener that turns a pick into a LikeClick event.
         * setupLikeClick calls this on every full bind and on a "reaction" payload, so the
         * listener is replaced each time the holder is rebound.
         */
        fun setupReactionButton(
            model: TimelineResponseDataModel,
            holder: RecyclerView.ViewHolder,
            adapter: TimelineAdapter,
            reactButton: MyReactButton
        ) {

            // Swaps out the listener from the holder's previous bind before setCurrentReaction or
            // clearReaction runs. The real listener for this item is attached only after the
            // button shows this item's state.
            reactButton.setOnReactionChangeListener { }
            val reaction = model.reaction
            // Only the value 1 counts as liked; any other value clears the button.
            if (model.isLiked == 1) {

                reactButton.setCurrentReaction(reaction)
            } else {
                reactButton.clearReaction()
            }

            // Reads the item at the holder's position when the tap happens, not the model captured
            // at bind time. Removing the reaction (null) or picking the one already set removes
            // it, picking another changes it, and any pick on an unliked item adds it. LikeAction
            // flips the row between liked and not (isLiked and the count) at once, and flips it
            // back when the server refuses.
            reactButton.setOnReactionChangeListener { reaction ->
                AppLogger.log("setupReactionButton: adapter $reaction")

                val currentItem = adapter.getModelAt(holder.getAbsoluteAdapterPosition())
                val position = holder.getAbsoluteAdapterPosition()
                val likeAction = LikeAction(adapter)
                if (currentItem.isLiked == 1) {

                    if (reaction == null || reaction == currentItem.reaction) {
                        // Example: the item is liked with reaction R, and the pick is null or R.
                        // LikeAction first flips the item to unliked, then reaction becomes
                        // "unlike", and likeAction::invoke travels with the event so the flip can
                        // be reversed.
                        likeAction.invoke(position, currentItem, position)
                        currentItem.reaction = "unlike"
                        adapter.eventListener(TimelineClickEvent.LikeClick(currentItem, "unlike", position, position, likeAction::invoke))
                    } else {
                        currentItem.reaction = reaction
                        // Trading one reaction for another keeps the item liked, so nothing is
                        // flipped here. The callback sent with the event only rebinds the row at
                        // pos through notifyItemChanged.
                        adapter.eventListener(TimelineClickEvent.LikeClick(currentItem, reaction, holder.getAbsoluteAdapterPosition(), holder.getAbsoluteAdapterPosition(), { pos, _, _ -> adapter.notifyItemChanged(pos) }))
                    }
                } else if (reaction != null) {
                    // Reached only for a non-null pick, so a null on an unliked item sends no
                    // event. As in the removal branch, the flip happens before the event, and
                    // likeAction::invoke is passed along with it.
                    likeAction.invoke(position, currentItem, position)
                    currentItem.reaction = reaction
                    adapter.eventListener(TimelineClickEvent.LikeClick(currentItem, reaction, position, position, likeAction::invoke))
                }

            }
        }
        /**
         * Uses the singular string only for a count of exactly 1; for example, 0 or 2 uses
         * count_reactions. The payload bind and the full bind below make the same choice inline.
         */
        @JvmStatic
        fun setLikesText(model:TimelineResponseDataModel,view: MaterialTextView,context: Context){
            view.text = context.getString(
                if (model.likesCount == 1) R.string.count_reaction else R.string.count_reactions,
                model.likesCount.formatCompactNumber()
            )
        }
    }


    /** The article and video view type ids, readable from Java through the holders that implement this. */
    interface ViewTypes {
        /**
         * These copy the private companion constants, so Java code that holds a holder typed as
         * ViewTypes can compare against them.
         */
        companion object {
            const val VIEW_TYPE_ARTICLE_DEFAULT = TimelineAdapter.VIEW_TYPE_ARTICLE_DEFAULT
            const val VIEW_TYPE_VIDEO_DEFAULT = TimelineAdapter.VIEW_TYPE_VIDEO_DEFAULT
        }
    }

    /**
     * Holder for unrecognised view types. It binds nothing, and no branch of onBindViewHolder
     * matches it.
     */
    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Holder for articles without a video, inflated from FeedItemBinding. Its tag adapter lives as
     * long as the holder and is refilled on each bind.
     */
    inner class ArticleViewHolder(@JvmField val binding: FeedItemBinding) :
        RecyclerView.ViewHolder(binding.root), ViewTypes {

        /**
         * A tag tap becomes TagSelected through the outer adapter's eventListener, which this
         * inner class can reach.
         */
        val hashTagAdapter = TagListAdapter{tag->
            eventListener(TimelineEvent.TagSelected(tag))
        }

        /**
         * Records the page the image pager is showing into the model before sending ModelSelected,
         * so the receiver knows which image was on screen. Example: after the user swipes to the
         * third banner image, currentImagePosition becomes 2. The pager is read from the holder
         * parameter, not from this.
         */
        fun dispatchArticleClick(position: Int,holder: ArticleViewHolder,adapter: TimelineAdapter){
            val currentItem = adapter.getModelAt(position)
            val currentImagePosition = holder.binding.vpFeed.currentItem
            currentItem.currentImagePosition = currentImagePosition
            adapter.eventListener(TimelineEvent.ModelSelected(currentItem))
        }

        /**
         * Reads the item at the holder's current position, so it can be called again after the
         * item's titleTranslation flag changes. When the translation is showing, the title shows
         * translatedContent and the link offers the original; otherwise it is the other way round.
         */
        fun bindTitle(){
            val item = getModelAt(absoluteAdapterPosition)

            binding.tvContent.text =
                if (item.titleTranslation.showingTranslatedContent) {
                    item.titleTranslation.translatedContent
                } else {
                    item.title
                }

            binding.tvTranslate.setText(
                if (item.titleTranslation.showingTranslatedContent) {
                    R.string.see_original
                } else {
                    R.string.see_translation
                }
            )
        }
    }
    /**
     * Holder for articles whose hasVideo() is true, inflated from ArticleDetailBinding. It binds
     * the same data as ArticleViewHolder, but with an embedded video player and different view
     * ids.
     */
    inner class VideoArticleViewHolder(@JvmField val binding: ArticleDetailBinding) :
        RecyclerView.ViewHolder(binding.root), ViewTypes {
        val hashTagAdapter = TagListAdapter{tag->
            eventListener(TimelineEvent.TagSelected(tag))
        }

        /**
         * Sends the item at position as ModelSelected; unlike dispatchArticleClick, it stores no
         * image position.
         */
        fun dispatchVideoClick(
            adapter: TimelineAdapter,
            position: Int,
        ) {
            val item = adapter.getModelAt(position)
            adapter.eventListener(TimelineEvent.ModelSelected(item))
        }

        /**
         * Makes the same title choice as ArticleViewHolder.bindTitle, but writes the link text to
         * translateTxt.
         */
        fun bindTitle(){
            val item = getModelAt(absoluteAdapterPosition)
            binding.tvContent.text = if (item.titleTranslation.showingTranslatedContent) {
                item.titleTranslation.translatedContent
            } else {
                item.title
            }

            binding.translateTxt.setText(
                if (item.titleTranslation.showingTranslatedContent) {
                    R.string.see_original
                } else {
                    R.string.see_translation
                }
            )
        }
    }

    /**
     * Holder for a single topic row; all of its binding happens in onBindViewHolder.
     */
    inner class TopicViewHolder(@JvmField val binding: PostItemBinding2) :
        RecyclerView.ViewHolder(binding.root)

    inner class GroupViewHolder(val binding: GroupHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The topic adapter reports actions as ActionOnSuccess, carrying the position and the
         * onSuccess callback it was given. Topic selection is set separately on each bind.
         */
        val groupAdapter = TopicAdapter { position,onSuccess ->
            eventListener(TimelineEvent.ActionOnSuccess(position,onSuccess))
        }
    }

    /**
     * Holds a nested list of consultations; the nested adapter shares this adapter's
     * eventListener.
     */
    inner class RecentConsultationsViewHolder(val binding: DiscussionFormHomeBinding) :
        RecyclerView.ViewHolder(binding.root){
        val consultationAdapter = ConsultationAdapter(eventListener)
        }

    /**
     * Alias of getItem, used throughout the adapter and by the companion helpers.
     */
    fun getModelAt(position: Int): TimelineResponseDataModel = getItem(position)

    /**
     * Made public so the companion helpers and Java callers can read items.
     */
    public override fun getItem(position: Int): TimelineResponseDataModel = super.getItem(position)

    /** eventListener for callers that read it through a getter. */
    fun getEventListener(): (TimelineEvent) -> Unit = eventListener

    /**
     * An empty payload list means a full rebind, which is handed to super, and super calls the
     * two-argument onBindViewHolder. Otherwise only the first payload is read: "liked" and
     * "unLiked" both rewrite the reaction count from the item's current likesCount, and "reaction"
     * reruns setupLikeClick. Any other payload, and any group, topic or consultation holder,
     * returns without touching the views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,payloads:MutableList<Any>) {


        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position,payloads)
            return
        }

        AppLogger.log("onBindViewHolder: payloads $payloads")



        // Read once here, so both holder branches format the same item's likesCount. No full bind
        // follows on this path.
        val currentComment = getModelAt(position)
        val context = holder.itemView.context
        when (holder) {
            is ArticleViewHolder -> {
                when (payloads.get(0)) {
                    "liked" -> {
                        // Example: likesCount 1 picks count_reaction, and any other count picks
                        // count_reactions.
                        holder.binding.tvReactionCount.text = context.getString(
                            if (currentComment.likesCount == 1) R.string.count_reaction else R.string.count_reactions,
                            currentComment.likesCount.formatCompactNumber()
                        )
                        return
                    }
                    "unLiked" -> {

                        holder.binding.tvReactionCount.text = context.getString(
                            if (currentComment.likesCount == 1) R.string.count_reaction else R.string.count_reactions,
                            currentComment.likesCount.formatCompactNumber()
                        )
                        return
                    }
                    "reaction" -> {
                        // Resets the react button and rebuilds the icon row from the current item,
                        // leaving the rest of the row as it was.
                        setupLikeClick(holder)
                        return
                    }
                }
            }
            is VideoArticleViewHolder -> {
                when (payloads.get(0)) {
                    "liked" -> {
                        holder.binding.tvReactionCount.text = context.getString(
                            if (currentComment.likesCount == 1) R.string.count_reaction else R.string.count_reactions,
                            currentComment.likesCount.formatCompactNumber()
                        )
                        return
                    }
                    "unLiked" -> {

                        holder.binding.tvReactionCount.text = context.getString(
                            if (currentComment.likesCount == 1) R.string.count_reaction else R.string.count_reactions,
                            currentComment.likesCount.formatCompactNumber()
                        )
                        return
                    }
                    "reaction" -> {
                        setupLikeClick(holder)
                        return
                    }
                }
            }
        }
    }






    /**
     * Fills the holder from the item at position and sets every click listener again, since a
     * recycled holder keeps the listeners of the item it showed before. Most listeners capture the
     * item and position at bind time; the reaction button, through setupReactionButton, reads the
     * position when it is tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> {
                val groupAdapter = holder.groupAdapter
                val binding = holder.binding
                val currentItem = getModelAt(position)
                val model = currentItem.groupModel


                // Reassigned on each bind, so topic taps report this group's name and not the name
                // of a group the holder showed earlier.
                groupAdapter.onTopicSelected = {

                    eventListener.invoke(TimelineClickEvent.GroupClick(it, model.name))
                }
                binding.setAdapter(groupAdapter)

                Glide.with(binding.groupImage).load(model.bannerImage)
                    .placeholder(R.drawable.placeholder_image).into(binding.groupImage)
                Glide.with(binding.bannerImage).load(model.bannerImage)
                    .placeholder(R.drawable.placeholder_image).into(binding.bannerImage)


                binding.membersView.text = model.name
                // Joins the compact member count, the members string, a comma, the compact post
                // count and the post string, in that order.
                binding.titleView.text = buildString {
                    append(model.membersCount.formatCompactNumber())
                    append(" ")
                    append(binding.root.context.getString(R.string.members))
                    append(", ")
                    append(model.postsCount.formatCompactNumber())
                    append(" ")
                    append(binding.root.context.getString(R.string.post))
                }

                // A tap on the header sends GroupTopicClick with the whole group model.
                binding.headerLayout.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.GroupTopicClick(model))
                }

                // The same topic adapter instance is reused across binds and refilled here with
                // this group's topics.
                groupAdapter.submitList(model.topics)
            }

            is TopicViewHolder -> {
                val currentItem = getModelAt(position)
                val model = currentItem.topicModel
                val binding = holder.binding
                val context = binding.root.context

                binding.tvPostTitle.text = model.name

                binding.tvPostMembersAndPosts.text = buildString {
                    append(model.membersCount.formatCompactNumber())
                    append(" ")
                    append(context.getString(R.string.members))
                    append(", ")
                    append(model.postsCount.formatCompactNumber())
                    append(" ")
                    append(context.getString(R.string.post))
                }

                Glide.with(binding.ivPostBanner).load(model.bannerImage)
                    .placeholder(R.drawable.placeholder_image).into(binding.ivPostBanner)

                // The follow button is only shown while the topic is not followed
                val isFollowedTitle = model.isFollowed == 1
                binding.btnFollowPost.visibility = if (isFollowedTitle) View.GONE else View.VISIBLE

                binding.root.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.GroupNameClick(model))
                }

                // isFollowed is read when the button is tapped, not at bind time. The first
                // argument of TopicActionCallback is true when isFollowed is not 1. The position
                // and holder captured at bind time are passed along inside the callback.
                binding.btnFollowPost.setOnClickListener {
                    val newIsFollowedTitle = model.isFollowed == 1

                    val action = null

                    eventListener.invoke(
                        TimelineClickEvent.SurveyClick(model.id,
                        TopicActionCallback(
                            !newIsFollowedTitle,
                            position,
                            action,
                            model.id,
                            holder
                        )
                    ))
                }

            }
            is ArticleViewHolder ->{
                val currentItem = getModelAt(position)
                val model = currentItem.articleModel
                val binding = holder.binding
                val context = binding.root.context

              // The translate link is shown only when model.author.locale differs from
              // LocaleUtils.getCurrentLanguage(context). Tapping it sends FeedbackClick with the
              // bind-time position.
              val isVisible =  model.author.locale != LocaleUtils.getCurrentLanguage(context)

                binding.tvTranslate.isVisible = isVisible

                binding.tvTranslate.setOnClickListener {
                    eventListener.invoke(
                        TimelineClickEvent.FeedbackClick(currentItem, position)
                    )
                }

                binding.btnShare.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ShareArticleClick(currentItem))
                }

                Glide.with(binding.root).load(model.author.profileImage)
                    .placeholder(R.drawable.ic_person_placeholder).into(binding.ivAuthor)

                // A new left-aligned FlowLayoutManager is created on every bind, so tags wrap onto
                // as many lines as they need.
                val flowLayoutManager = FlowLayoutManager()
                flowLayoutManager.isAutoMeasureEnabled = true
                flowLayoutManager.setAlignment(com.xiaofeng.flowlayoutmanager.Alignment.LEFT)
                binding.rvTags.setLayoutManager(flowLayoutManager)

                binding.rvTags.adapter = holder.hashTagAdapter
                // Only the hashtag strings are submitted to the tag adapter.
                holder.hashTagAdapter.submitList(model.hashTags.map { item -> item.hashtag })
                binding.rvTags.setVisibility(if (model.hashTags.isEmpty()) View.GONE else View.VISIBLE)

                binding.rvTags.setVisibility(View.GONE)


                // The verified badge is shown only when isIxrevioVerified is 1. Tapping it sends
                // ProfileDialogClick with the author's name and verified date.
                val isIxrevioVerified = model.author.isIxrevioVerified == 1

                binding.ivArticleAuthorVerified.isVisible = isIxrevioVerified

                binding.ivArticleAuthorVerified.setOnClickListener {
                    eventListener.invoke(
                        TimelineClickEvent.ProfileDialogClick(model.author.name, model.author.verifiedDate)
                    )
                }







                binding.btnViews.text = context.getString(
                    if (model.readsCount==1)R.string.view_count else R.string.views, // Singular for count = 1
                    model.readsCount.formatCompactNumber()
                )

                // A value of 1 shows the sensitive-content cover; its tvSeeContent button sends
                // ModelMoved with the bind-time position and item.
                if (model.isSensitive == 1) {
                    binding.sensitiveContentView.visibility = View.VISIBLE
                } else {
                    binding.sensitiveContentView.visibility = View.GONE
                }

                binding.tvSeeContent.setOnClickListener {
                    eventListener.invoke(
                        TimelineEvent.ModelMoved(
                        position,
                        currentItem
                    ))
                }

                // A new FeedAdapter over a copy of bannerImages is created on each bind. A tap on
                // any page, whatever its index, sends ArticleClick for this item.
                val adapter = FeedAdapter(
                    ArrayList(model.bannerImages),
                    { _, _ ->
                        eventListener.invoke(
                            TimelineClickEvent.ArticleClick(
                            currentItem
                        ))
                    }
                )

                binding.vpFeed.adapter = adapter
                AppLogger.log("onBindViewHolder: Setting TabLayoutMediator at position $position")
                // Example: one banner image hides the tab dots, while two or more show them.
                val hasMoreImages = model.bannerImages.size >= 2
                binding.tabFeed.visibility = if (hasMoreImages) View.VISIBLE else View.GONE
                // A new mediator is attached on every bind to link the dots to the new pager
                // adapter; its tab callback configures nothing.
                TabLayoutMediator(binding.tabFeed, binding.vpFeed) { _, _ -> }.attach()
                // Sets up the comment button, the react button and the reaction icons, reading the
                // holder's position, which is already set during this bind.
                setupLikeClick(holder)

                binding.tvDate.text = model.createdAt

                val authorText = model.author.name
                binding.tvAuthor.text = authorText

               // For a doctor author, the name and avatar pass their tap on to the row root's own
               // click handling. For any other author they send ArticleClick directly.
               if (model.author.isDoctor==1){
                   binding.tvAuthor.setOnClickListener {
                       binding.root.performClick()
                   }
                   binding.ivAuthor.setOnClickListener {

                       binding.root.performClick()
                   }
               }else{
                   binding.tvAuthor.setOnClickListener {
                       eventListener.invoke(
                           TimelineClickEvent.ArticleClick(currentItem)
                       )
                   }

                   binding.ivAuthor.setOnClickListener {
                       eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                   }
               }



                // The title goes through bindTitle, so the translated-or-original choice shares
                // one code path with later refreshes.
                holder.bindTitle()

                binding.tvReactionCount.text =
                    context.getString(
                        if (model.likesCount==1)R.string.count_reaction else R.string.count_reactions,
                        model.likesCount.formatCompactNumber()
                    )

                // The singular feed_comment is used only when commentsCount is 1.
                binding.btnComment.text = context.getString(
                    if (model.commentsCount==1)R.string.feed_comment else R.string.comments,
                   model.commentsCount.formatCompactNumber()
                )
                binding.cardView.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                }

                binding.btnViews.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                }


            }

            is VideoArticleViewHolder -> {
                val currentItem = getModelAt(position)
                val model = currentItem.articleModel
                val binding = holder.binding
                val context = binding.root.context

                // The player loads the embed page for model.videoId() on every bind, with
                // JavaScript turned on in the WebView.
                binding.webView.apply {
                    settings.javaScriptEnabled = true
                    loadUrl("https://www.youtube.com/embed/${model.videoId()}")
                }

               // Uses the same locale test as article rows, but in this layout the link is
               // translateTxt.
               val isVisible =  model.author.locale != LocaleUtils.getCurrentLanguage(context)

                binding.translateTxt.isVisible = isVisible
                binding.translateTxt.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.FeedbackClick(currentItem, position))
                }

                val isIxrevioVerified = model.author.isIxrevioVerified == 1

                binding.ivArticleAuthorVerified.isVisible = isIxrevioVerified

                binding.ivArticleAuthorVerified.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ProfileDialogClick(model.author.name, model.author.verifiedDate))
                }

                binding.btnShare.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ShareArticleClick(currentItem))
                }

                Glide.with(binding.root).load(model.author.profileImage)
                    .placeholder(R.drawable.ic_person_placeholder).into(binding.ivAuthor)

                val flowLayoutManager = FlowLayoutManager()
                flowLayoutManager.isAutoMeasureEnabled = true
                flowLayoutManager.setAlignment(com.xiaofeng.flowlayoutmanager.Alignment.LEFT)
                binding.rvTags.setLayoutManager(flowLayoutManager)

                binding.rvTags.adapter = holder.hashTagAdapter

                holder.hashTagAdapter.submitList(model.hashTags.map { item -> item.hashtag })
                binding.rvTags.setVisibility(if (model.hashTags.isEmpty()) View.GONE else View.VISIBLE)

                binding.rvTags.setVisibility(View.GONE)

                binding.btnViews.text = context.getString(
                    if (model.readsCount==1)R.string.view_count else R.string.views, // Singular for count = 1
                    model.readsCount.formatCompactNumber()
                )

                // In this layout, tvSeeContent holds the date and tvTranslate holds the author
                // name.
                binding.tvSeeContent.text = model.createdAt

                val authorText = model.author.name
                binding.tvTranslate.text = authorText
                if (model.author.isDoctor==1){
                    binding.tvTranslate.setOnClickListener {
                        binding.root.performClick()
                    }

                    binding.ivAuthor.setOnClickListener {
                        binding.root.performClick()
                    }
                }else{
                    binding.tvTranslate.setOnClickListener {
                        eventListener.invoke(
                            TimelineClickEvent.ArticleClick(currentItem)
                        )
                    }
                    binding.ivAuthor.setOnClickListener {
                        eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                    }
                }


                holder.bindTitle()
                binding.tvReactionCount.text =
                  context.getString(
                        if (model.likesCount==1)R.string.count_reaction else R.string.count_reactions,
                        model.likesCount.formatCompactNumber()
                    )

                binding.btnComment.text = context.getString(
                    if (model.commentsCount==1)R.string.feed_comment else R.string.comments,
                    model.commentsCount.formatCompactNumber()
                )

                // Called after the count texts are set; it also rebuilds the reaction icon row.
                setupLikeClick(holder)


                binding.cardView.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                }

                binding.btnViews.setOnClickListener {
                    eventListener.invoke(TimelineClickEvent.ArticleClick(currentItem))
                }

            }

            is RecentConsultationsViewHolder->{
                // The holder's consultation adapter is reattached and refilled with
                // recentConsultations on each bind. A tap on the header sends the
                // ShowOpenConsultations singleton.
                val currentItem = getModelAt(position)
                val binding = holder.binding
                val rvRecentConsultations = binding.rvRecentConsultations
                val consultationAdapter = holder.consultationAdapter
                rvRecentConsultations.adapter = consultationAdapter
                binding.llTop.setOnClickListener {
                    eventListener.invoke(TimelineEvent.ShowOpenConsultations.INSTANCE)
                }

                consultationAdapter.submitList(currentItem.recentConsultations)
            }
        }
    }


    /**
     * Inflates the binding for the view type without attaching it to parent, since RecyclerView
     * adds the view itself. Example: type 2 gives a GroupViewHolder on GroupHeaderBinding, and -1
     * or any other unknown value gives an EmptyViewHolder wrapping a bare View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context =parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_ARTICLE_DEFAULT -> {
                val binding = FeedItemBinding.inflate(inflater, parent, false)
                 ArticleViewHolder(binding)
            }

            VIEW_TYPE_VIDEO_DEFAULT -> {
                val binding = ArticleDetailBinding.inflate(inflater, parent, false)
                VideoArticleViewHolder(binding)
            }

            VIEW_TYPE_GROUP_DEFAULT -> {
                val binding = GroupHeaderBinding.inflate(inflater, parent, false)
                GroupViewHolder(binding)
            }

            VIEW_TYPE_TOPIC_DEFAULT -> {
                val binding = PostItemBinding2.inflate(inflater, parent, false)
                TopicViewHolder(binding)
            }

            VIEW_TYPE_CONSULTATIONS_DEFAULT -> {
                val binding = DiscussionFormHomeBinding.inflate(inflater, parent, false)
                RecentConsultationsViewHolder(binding)
            }

            else -> EmptyViewHolder(View(context))
        }

    }


    /**
     * Logs an impression every time a row's view is attached, so a row scrolled out and back in is
     * logged again. It is skipped when the holder has no adapter position. Article and video rows
     * send "article_impression" with the article id and title; topic rows send "topic_impression"
     * and group rows "group_impression", each with id and name. Consultation and empty rows send
     * nothing.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return

        when (holder) {
            is VideoArticleViewHolder -> {
                val position = holder.getAbsoluteAdapterPosition()
                val item = getModelAt(position).articleModel

                val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.binding.root.context)
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("name", item.title)
                firebaseAnalytics.logEvent("article_impression", bundle)
            }

            is ArticleViewHolder -> {
                val position = holder.getAbsoluteAdapterPosition()
                val item = getModelAt(position).articleModel
                val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.binding.root.context)
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("name", item.title)
                firebaseAnalytics.logEvent("article_impression", bundle)
            }

            is TopicViewHolder -> {
                val position = holder.getAbsoluteAdapterPosition()
                val item = getModelAt(position).topicModel

                val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.binding.root.context)
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("name", item.name)
                firebaseAnalytics.logEvent("topic_impression", bundle)
            }

            is GroupViewHolder -> {
                val position = holder.getAbsoluteAdapterPosition()
                val item = getModelAt(position).groupModel
                val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.binding.root.context)
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("name", item.name)
                firebaseAnalytics.logEvent("group_impression", bundle)
            }
        }
    }

    /**
     * Chooses the layout from the item's type string; for "article" the choice also depends on
     * articleModel.hasVideo(). Example: an article with a video gives 1, one without gives 0,
     * "group" gives 2, and an unrecognised type gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            "article" -> {
                val article = getItem(position).articleModel
                if (article.hasVideo()) {
                    VIEW_TYPE_VIDEO_DEFAULT
                } else {
                    VIEW_TYPE_ARTICLE_DEFAULT
                }
            }

            "group" -> VIEW_TYPE_GROUP_DEFAULT
            "topic" -> VIEW_TYPE_TOPIC_DEFAULT
            "recent-consultations" -> VIEW_TYPE_CONSULTATIONS_DEFAULT
            else -> -1
        }
    }

    /**
     * Shared by both article holder types. It looks up the item at the holder's current position,
     * sets the comment button to send ArticleCommentClick for that item, configures the react
     * button through setupReactionButton, and then rebuilds the icon row through setUpReactions.
     * It must run on the main thread, as setUpReactions requires.
     */
    fun setupLikeClick(holder: RecyclerView.ViewHolder) {
        val position = holder.getAbsoluteAdapterPosition()
        val currentItem = getModelAt(position)
        // These are declared without values and assigned in each branch. The else branch returns,
        // so every path that reaches setUpReactions has them set.
        val context: Context
        val reactButton: MyReactButton
        val llReactions: LinearLayoutCompat

        when (holder) {
            is VideoArticleViewHolder -> {
                val binding = holder.binding
                context = binding.root.context
                reactButton = binding.reactButton
                llReactions = binding.llReactions

                // The comment tap uses the item found at setup time, not the item at the holder's
                // position when tapped.
                binding.btnComment.setOnClickListener{
                    eventListener(
                        TimelineClickEvent.ArticleCommentClick(currentItem)
                    )
                }


                setupReactionButton(
                    currentItem,
                    holder,
                    this,
                    reactButton
                )

            }

            is ArticleViewHolder -> {
                val binding = holder.binding
                context = binding.root.context
                reactButton = binding.reactButton
                llReactions = binding.llReactions

                binding.btnComment.setOnClickListener{
                    eventListener(
                        TimelineClickEvent.ArticleCommentClick(currentItem)
                    )
                }
                setupReactionButton(
                    currentItem,
                    holder,
                    this,
                    reactButton
                )
            }

            else -> return
        }



        // Runs after the react button is set up, for both holder types; other holder types never
        // reach this call.
        setUpReactions(currentItem, context, llReactions)


    }

    /** eventListener under the name the topic row's FollowClickListener sends its follow through. */
    @JvmField
    val onAction: (TimelineEvent) -> Unit = eventListener
}
