/*
 * Shows a paged feed in a RecyclerView, fetching pages through a view model and appending them to
 * a list held in a separate state view model, so items outlive the fragment's view. onCreate
 * builds the adapter once and routes each of its click events to an activity launch, a network
 * call, a share link or a bottom sheet. onViewCreated wires the list, the scroll-driven paging,
 * pull-to-refresh, the profile banner and the floating action menu, and onResume decides whether
 * page one must be requested. currentPage, lastPage and loading are shared by onResume, the scroll
 * listener and loadPage's observer so that one page request is pending at a time. Results from the
 * article and group-topic screens return through onActivityResult and patch the matching item in
 * place.
 */
package app.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import timeline.TimelineAdapter
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity
import app.listeners3.DispatchingClickListener
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity
import app.imagezoom.BaseActivity
import app.imagezoom.PermissionFragment
import app.binding.DashboardFragmentBinding
import discussion.DiscussionViewModel
import app.locale.LocaleUtils
import app.network.Result
import app.common.HideViewOnAnimationEnd
import app.common.InitShowHideCoroutine
import app.common.HideInBottomCoroutine
import app.common.showFragmentToast
import app.common.showFragmentProgress
import app.bramedor.BrameDorBottomSheet
import app.bramedor.BrameDorInfo
import discussion.followUnfollowTopic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TimelineFragment : PermissionFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only when it is not yet set, so the same
     * view hierarchy is reused when the fragment's view is rebuilt.
     */
    lateinit var binding: DashboardFragmentBinding
    /**
     * Set true before each loadPage call and cleared by the result observer; the scroll listener
     * requests no page while it is true.
     */
    @JvmField
    var loading = false
    @JvmField
    var adapter: TimelineAdapter? = null
    /**
     * Zero means no page has been requested yet; onResume turns it into 1. A failed page above 1
     * is rolled back by one so the next scroll asks for it again.
     */
    @JvmField
    var currentPage = 0
    /**
     * Taken from each successful response; until the first one arrives it stays 0, so the scroll
     * listener requests no further page.
     */
    @JvmField
    var lastPage = 0
    /**
     * Refreshed on every downward scroll from the layout manager's child count.
     */
    @JvmField
    var visibleCount = 0
    /**
     * Refreshed on every downward scroll from the layout manager's item count.
     */
    @JvmField
    var totalCount = 0

    /**
     * Fetches timeline pages and sends reactions; each call returns an observable result.
     */
    private val timelineViewModel: CommentViewModel by viewModels()
    /**
     * Owns the item list and the isRefreshing flag, both read by onResume and loadPage.
     */
    private val timelineStateViewModel: TimelineViewModel by viewModels()
    /**
     * Used only for the follow call behind SurveyClick.
     */
    private val detailViewModel: DiscussionViewModel by viewModels()

    companion object {
        /** Java listeners close the FAB menu through this static form. */
        @JvmStatic
        fun hideFabMenu(fragment: TimelineFragment) = fragment.hideFabMenu()

        const val NO_FLAG = 0
        // Each request code selects a branch in onActivityResult; the REQUEST_OTHER branch does
        // nothing.
        private const val REQUEST_GROUP_TOPIC = 1001
        private const val REQUEST_OTHER = 1002
        private const val REQUEST_ARTICLE_DETAIL = 1003
    }

    val timelineState: TimelineViewModel get() = timelineStateViewModel

    /**
     * The list lives in the view model, not the fragment, so loadPage, the adapter and
     * onActivityResult all work on the same instance.
     */
    val timelineItems: ArrayList<TimelineResponseDataModel>
        get() = timelineState.timelineItems


    /**
     * Passed to runAuthRequest when page 1 loads; its result is ignored.
     */
    private object EmptyProfileCallback: (Boolean) -> Unit {
        override fun invoke(profile: Boolean) {

        }
    }
    /**
     * Default for the host-set callbacks, so invoking them before a host assigns one does nothing.
     */
    private object EmptyUnitAction : () -> Unit {
        override fun invoke() {
        }
    }
    /**
     * Run by the RetryClick event; a no-op until a host assigns it.
     */
    var onEmptyAction: () -> Unit = EmptyUnitAction

    /** Set by HomeActivity: switches its bottom navigation to the consultation tab. */
    var openConsultations: () -> Unit = EmptyUnitAction

    /**
     * Page 1 first shows the progress bar, hides the list and calls runAuthRequest on a
     * BaseActivity host. Every page then observes callTimeline; on status 200 the new items are
     * appended and announced as a range, for example 10 existing plus 5 new gives
     * notifyItemRangeInserted(10, 5).
     */
    fun loadPage(page: Int) {
        if (page == 1) {
            // Posted so the visibility change runs on the view's message queue, after any pending
            // layout.
            binding.pbFeed.post {
                binding.pbFeed.visibility = View.VISIBLE
            }
            binding.rvFeed.post {
                binding.rvFeed.visibility = View.GONE
            }

            (activity as? BaseActivity)?.runAuthRequest(EmptyProfileCallback, true)
        }
        // Each call registers its own observer tied to viewLifecycleOwner, so results arriving
        // after the view is destroyed are not delivered to it.
        timelineViewModel.callTimeline(page, app.userId, "0").observe(viewLifecycleOwner, { result ->
            loading = false
            // The progress bar is hidden on any result, success or error.
            binding.pbFeed.visibility = View.GONE

            when(result) {
                is Result.Success -> {
                    // Shown on any transport success, including a body whose status is not 200.
                    binding.llPendingSignature.visibility = View.VISIBLE
                    result.body.apply {
                        // The body carries its own status; a transport success with another status
                        // is handled like an error.
                        if (status == 200) {
                            lastPage = timelineResponseData.lastPage
                            // Read before addAll, so it is the index where the new items start.
                            val currentSize = timelineItems.size

                            val newItems = timelineResponseData.timelineResponseDataModels
                            // The empty state appears only when both the existing and the new
                            // items number zero; an empty later page leaves the list visible.
                            if ((currentSize + newItems.size) == 0) {
                                binding.inc.root.post {
                                    binding.rvFeed.visibility = View.GONE
                                    binding.inc.root.visibility = View.VISIBLE
                                }
                            } else {
                                binding.rvFeed.post {
                                    binding.rvFeed.visibility = View.VISIBLE
                                    binding.inc.root.visibility = View.GONE
                                }
                            }

                            // loadPage never clears the list, so page 1 is reloaded only when the
                            // list is empty, as onResume does.
                            timelineItems.addAll(newItems)
                            adapter?.notifyItemRangeInserted(currentSize, newItems.size)
                        }else {
                            // Rolling back lets the scroll listener request the same page again:
                            // page 3 failing sets currentPage to 2, and the next scroll to the end
                            // asks for 3. Page 1 is not rolled back; onResume retries it while the
                            // list is empty.
                            if (page > 1) this@TimelineFragment.currentPage = page - 1
                            showFragmentToast(message)
                        }
                    }
                }
                is Result.Error -> {
                    if (page > 1) currentPage = page - 1
                    showFragmentToast(result.message)
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only on the first call, so the rest of the fragment may rely on views keeping
        // their state.
        if (!::binding.isInitialized) {
            binding = DashboardFragmentBinding.inflate(inflater, container, false)
        }

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 and January is 1.
        val isJanuary = Calendar.getInstance().get(Calendar.MONTH) + 1 == 1

        var newYear = false

        // The new-year popup is shown once in January; the flag is re-armed during the rest of the year
        if (isJanuary && requireContext().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                .getBoolean("new_year_pop", true)
        ) {
            // The flag is written false before the confetti is scheduled, so only the first
            // onCreateView in January plays it.
            requireContext().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("new_year_pop", false).apply()
            newYear = true
        } else {
            if (!isJanuary && !requireContext().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                    .getBoolean("new_year_pop", true)
            ) {
                requireContext().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("new_year_pop", true).apply()
            }
        }

        if (newYear) {
            // Runs on the fragment's lifecycleScope, so the 5 second wait is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(5000)
                // Emits up to 100 particles over 100 ms from a point 30% across and 30% down the
                // view.
                binding.partyView.start(
                    Party(
                        colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                        position = Position.Relative(0.3, 0.3)
                    )
                )
            }
        }
        return binding.root
    }



    /**
     * Three cases: nothing requested yet loads page 1; a refresh flagged in the state view model
     * only redraws the existing list; page 1 that ended with no items is requested again.
     * Otherwise resuming does nothing, so returning from another screen keeps the loaded pages.
     */
    override fun onResume() {
        super.onResume()
        if (currentPage == 0) {
            currentPage = 1
            loading = true
            loadPage(currentPage)
        } else if (timelineState.isRefreshing) {
            // Cleared first so the redraw happens once per refresh.
            timelineState.isRefreshing = false
            adapter?.notifyDataSetChanged()
        } else if (currentPage == 1 && timelineItems.size == 0) {
            loading = true
            loadPage(currentPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Set before the scroll listener below casts it to LinearLayoutManager.
        binding.rvFeed.layoutManager = LinearLayoutManager(requireContext())
        binding.adapter = adapter
        // The adapter comes from onCreate, so a rebuilt view gets the same adapter and the same
        // shared list.
        adapter?.submitList(timelineItems)


binding.btnCompleteSignature.setOnClickListener {
    ActionClickListener(this, 0).onClick(it)
}
        val layoutManager = binding.rvFeed.layoutManager as LinearLayoutManager
        // Paging trigger: with 6 children shown, the first visible at position 14 and 20 items in
        // total, 6 + 14 = 20 reaches the total, so the next page is requested if currentPage is
        // below lastPage.
        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {

                    visibleCount = layoutManager.childCount
                    totalCount = layoutManager.itemCount
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

                    // The loading check stops a second request while the previous page is still
                    // pending.
                    if (!loading && (visibleCount + firstVisibleItemPosition) >= totalCount) {
                        if (currentPage < lastPage) {
                            currentPage += 1
                            loading = true
                            loadPage(currentPage)
                        }
                    }
                }
            }
        })

        // Pull-to-refresh is delegated to DispatchingListener with this fragment.
        binding.srlFeed.setOnRefreshListener {
            DispatchingListener(this, 0).onRefresh()
        }


        // This observes on the view's lifecycle, so the observer is removed when the view is
        // destroyed and registered again when it is recreated.
        app.profileData.observe(viewLifecycleOwner) { profileItem ->
            binding.tvPatientName.text = profileItem.name
            // isBlank treats an empty or whitespace-only signature as missing.
            val signatureMissing = profileItem.signature.isBlank()
            binding.cvPendingProfileSetup.visibility =
                if (signatureMissing) View.VISIBLE else View.GONE
            if (signatureMissing) {
                // The card blinks while the signature is missing; the animation is cleared once
                // the profile has one, so a stale blink does not carry on.
                val blinkAnimation  = AnimationUtils.loadAnimation(requireContext(), R.anim.blink_view)
                binding.llCardBg.startAnimation(blinkAnimation)
            } else {
                binding.llCardBg.clearAnimation()
            }
        }

        // A rotation of 0 marks the options button as closed, so on a fresh view the six menu
        // views go to InitShowHideCoroutine and the overlay becomes fully transparent.
        if (binding.fabOptions.rotation == 0f) {
            CoroutineScope(Dispatchers.Main).launch {
                InitShowHideCoroutine(arrayOf(
                    binding.fabChat,
                    binding.tvChat,
                    binding.fabCreateArticle,
                    binding.tvCreateArticle,
                    binding.fabUploadSeldaRio,
                    binding.tvUploadSeldaRio,
                ), null).invokeSuspend(Unit)
            }

            binding.clFab.alpha = 0f
        }
        // The overlay takes clicks itself, so taps on it close the menu instead of reaching the
        // feed behind it.
        binding.clFab.run {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                hideFabMenu()
            }
        }
        binding.fabOptions.setOnClickListener {
            ActionClickListener(this, 1).onClick(it)
        }
        binding.fabChat.setOnClickListener {
            DispatchingClickListener(this, 23).onClick(it)
        }
        binding.fabCreateArticle.setOnClickListener {
            ClickHandler(this, 1).onClick(it)
        }
        binding.fabUploadSeldaRio.setOnClickListener {
            ActionClickListener(this, 2).onClick(it)
        }
    }

    /**
     * The adapter is built once per fragment instance, not per view, so it survives view
     * recreation; its lambda dispatches every click event below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.adapter = TimelineAdapter { event ->
            when(event) {
                is TimelineClickEvent.LikeClick -> {
                    // Observed with the fragment as owner, not the view; the result, with the
                    // event's callback, positions and model, goes to LikeArticleResultHandler.
                    timelineViewModel.addComment(event.model.id.toString(), app.userId, event.reaction).observe(this) { result ->
                       LikeArticleResultHandler(event.callback, event.position, event.model, event.index, this).invoke(result)
                    }
                }
                is TimelineClickEvent.ArticleClick -> {
                    // Started for a result so the REQUEST_ARTICLE_DETAIL branch can copy likes and
                    // comments back into the item.
                    startActivityForResult(
                        Intent(requireContext(), DetailScreenActivity::class.java).putExtra(
                            "item", event.model
                        ), REQUEST_ARTICLE_DETAIL
                    )
                }
                is TimelineClickEvent.ArticleCommentClick -> {
                    // Same screen and request code, with the extra "comment" set to true.
                    startActivityForResult(
                        Intent(
                            requireContext(), DetailScreenActivity::class.java
                        ).putExtra("item", event.model).putExtra("comment", true),
                        REQUEST_ARTICLE_DETAIL
                    )
                }
                is TimelineClickEvent.GroupClick -> {
                    // The topic's fields are copied into a GroupTopicItem, with isFollowed
                    // becoming isJoin; no result is expected back.
                    startActivity(
                        Intent(
                            requireContext(), GroupDiscussionActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "bundle_extra_params_topic" to GroupTopicItem().apply {
                                    id = event.topic.id
                                    name = event.topic.name
                                    groupName = event.groupName
                                    description = event.topic.description
                                    bannerImage = event.topic.bannerImage
                                    postsCount = event.topic.postsCount
                                    membersCount = event.topic.membersCount
                                    isJoin = event.topic.isFollowed
                                })
                        )
                    )
                }
                is TimelineClickEvent.GroupNameClick -> {
                    // Copied to a local first because inside the GroupTopicItem apply block a bare
                    // groupName would resolve to the item's own property, which is why the
                    // assignment below uses this.groupName.
                    val groupName = event.model.groupName
                    startActivity(
                        Intent(
                            requireContext(), GroupDiscussionActivity::class.java
                        ).putExtras(bundleOf(
                            "bundle_extra_params_topic" to GroupTopicItem().apply {
                                id = event.model.id
                                name = event.model.name
                                this.groupName = groupName
                                description = event.model.description
                                bannerImage = event.model.bannerImage
                                postsCount = event.model.postsCount
                                membersCount = event.model.membersCount
                                isJoin = event.model.isFollowed
                            }
                        ))
                    )
                }
                is TimelineClickEvent.SurveyClick -> {
                    // The progress indicator is shown before the call; the position and onJoined
                    // callback are handed to JoinTopicResultHandler with the result.
                    showFragmentProgress()
                   detailViewModel.followUnfollowTopic(event.position, app.userId).observe(this) { result ->
                       JoinTopicResultHandler(event.position, this, event.onJoined).invoke(result)
                   }
                }
                is TimelineClickEvent.GroupTopicClick -> {
                    // Started for a result so REQUEST_GROUP_TOPIC can update follow states; the
                    // navigation flag is sent as true.
                    startActivityForResult(
                        Intent(
                            requireContext(), GroupTopicActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "bundle_extra_params_group" to FeaturedGroupItems().apply {
                                    id = event.model.id
                                    name = event.model.name
                                    postsCount = event.model.postsCount
                                    membersCount = event.model.membersCount
                                },
                                "bundle_extra_params_navigation_flag" to true
                            )
                        ),
                        REQUEST_GROUP_TOPIC
                    )
                }
                is TimelineClickEvent.ShareArticleClick -> {
                    val article = event.model
                    // The HTML content is reduced to plain text and cut to its first 100
                    // characters; a 250-character text keeps only characters 1 to 100.
                    val description = HtmlCompat.fromHtml(article.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString().take(100)
                    val articleId = article.id
                    // The article id appears in both the path and the query, for example id 42
                    // gives articles-details/42?articleId=42.
                    val deepLinkUrl  = Uri.parse("https://www.health-portal.example/en/articles-details/$articleId?articleId=$articleId")
                    showFragmentProgress()
                    // The builder block is DynamicLinkCreator, which gets the deep link, this
                    // fragment, the article and the description wrapped in a Ref.ObjectRef holder.
                    Firebase.dynamicLinks.shortLinkAsync(
                        DynamicLinkCreator(deepLinkUrl, this@TimelineFragment, article, Ref.ObjectRef<String>().apply { element = description }) as DynamicLink.Builder.() -> Unit
                    )
                }
                is TimelineClickEvent.FeedbackClick -> {
                    val model = event.model
                    // "See original" on a shown translation goes back to the title with no
                    // request, as CommentOptionHandler does for comments.
                    if (model.titleTranslation.showingTranslatedContent) {
                        model.titleTranslation.showingTranslatedContent = false
                        adapter?.notifyItemChanged(event.position)
                        return@TimelineAdapter
                    }
                    // The original title is sent with the app's current language;
                    // TitleTranslationUpdater receives the result along with the model and event.
                    val originalText = model.title
                    val translation = event
                    val onTranslated = TitleTranslationUpdater(model, this@TimelineFragment, translation)
                    val currentLang = LocaleUtils.getCurrentLanguage(requireContext())

                    viewModel.translate(
                        originalText,
                        currentLang
                    ).observe(this@TimelineFragment) { result ->
                        onTranslated.invoke(result)
                    }
                }
                is TimelineClickEvent.ProfileDialogClick -> {
                    // Shown on the parent fragment manager with the event's user name and verified
                    // date.
                    BrameDorBottomSheet.Launcher.show(this@TimelineFragment.parentFragmentManager, BrameDorInfo(event.userName, event.verifiedDate))
                }
                is TimelineEvent.RecentConsultationSelected -> {
                    // The item's numeric id and its consultationId are passed as "id" and
                    // "fullId".
                    startActivity(Intent(requireContext(), PatientConsultationProfileActivity::class.java).apply {
                        this.putExtras(Bundle().apply {
                            this.putInt("id", event.item.id)
                            this.putString("fullId", event.item.consultationId)
                        })
                    })
                }
                is TimelineClickEvent.RetryClick -> {
                    // Retry defers to the host-set callback, which does nothing unless a host
                    // assigned one.
                    onEmptyAction.invoke()
                }
                is TimelineEvent.ShowOpenConsultations -> openConsultations()
                else -> {
                }
            }
        }
    }


    /**
     * Closes the menu: the options button rotates back to 0 over 200 ms, which is the state
     * onViewCreated reads as closed, the six menu views go to HideInBottomCoroutine, and the
     * overlay is made visible then faded to alpha 0, with HideViewOnAnimationEnd acting when the
     * fade ends.
     */
    fun hideFabMenu() {
        binding.fabOptions.animate().setDuration(200).rotation(0f)
        CoroutineScope(Dispatchers.Main).launch {
            HideInBottomCoroutine(arrayOf(
                binding.fabCreateArticle,
                binding.tvCreateArticle,
                binding.fabChat,
                binding.tvChat,
                binding.fabUploadSeldaRio,
                binding.tvUploadSeldaRio
            ), null).invokeSuspend(Unit)
        }
        binding.clFab.apply {
            visibility = View.VISIBLE
        }.animate().setDuration(200).setListener(HideViewOnAnimationEnd(binding.clFab)).alpha(0f).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result with data updates anything; cancelling the topic screen leaves the
            // feed unchanged.
            REQUEST_GROUP_TOPIC -> if (resultCode == Activity.RESULT_OK && data != null) {
                // API 33 and above use the typed getParcelable overload; older versions use the
                // untyped form.
                val group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.extras?.getParcelable(
                        "bundle_extra_params_group", FeaturedGroupItems::class.java
                    )
                } else {
                    data.extras?.getParcelable<FeaturedGroupItems>("bundle_extra_params_group")
                }
                if (group != null) {
                    val topics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.extras?.getParcelableArrayList(
                            "bundle_extra_params_topic", GroupTopicItem::class.java
                        )
                    } else {
                        data.extras?.getParcelableArrayList<GroupTopicItem>("bundle_extra_params_topic")
                    }
                    // For each returned topic, the first "group" item with the group's id is
                    // looked up, then its first topic with the same name, and isJoin is copied to
                    // isFollowed. notifyDataSetChanged runs once per returned topic, whether or
                    // not a match was found.
                    topics?.forEach { topic ->
                        adapter?.currentList?.firstOrNull { it.type == "group" && it.id == group.id }
                            ?.topics?.firstOrNull { it.name == topic.name }?.apply {
                                isFollowed = topic.isJoin
                            }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            REQUEST_OTHER -> {

            }

            // Missing extras default to 0, an empty string or an empty list, so an id of 0 updates
            // an article only if one has id 0.
            REQUEST_ARTICLE_DETAIL -> if (resultCode == Activity.RESULT_OK && data != null) {
                val id = data.getIntExtra("id", 0)
                val isLiked = data.getIntExtra("isLiked", 0)
                val likesCount = data.getIntExtra("likesCount", 0)
                val commentCount = data.getIntExtra("commentsCount", 0)
                val reaction = data.getStringExtra("reaction") ?: ""
                val reactions = data.getStringArrayListExtra("reactions") ?: arrayListOf()

                // Searches the shared list in order; the first article whose id matches as text is
                // updated and redrawn, and the return ends onActivityResult, so later items with
                // the same id are left as they are.
                timelineItems.forEachIndexed { index, itemModel ->
                    if (itemModel.type == "article" && itemModel.id.toString() == id.toString()) {
                        itemModel.isLiked = isLiked
                        itemModel.likesCount = likesCount
                        itemModel.commentsCount = commentCount
                        itemModel.reaction = reaction
                        itemModel.reactions = reactions
                        adapter?.notifyItemChanged(index)
                        return
                    }
                }
            }
        }
    }
}
