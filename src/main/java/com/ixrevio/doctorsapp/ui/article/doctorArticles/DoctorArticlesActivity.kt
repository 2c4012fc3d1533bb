/*
 * The articles are shown through a TimelineAdapter backed by the articles list. loadArticles
 * requests the current page. The scroll listener raises page and calls loadArticles near the end
 * of the list, and isLoading blocks overlapping requests. Each successful page appends rows and
 * refreshes lastPage. Adapter events are handled as follows: a like goes through
 * commentViewModel.addComment with the reaction, and its result goes to LikeArticleHandler;
 * article and comment taps open DetailScreenActivity, with "comment" set for the latter; share
 * builds a deep link and requests a short Firebase dynamic link.
 */
package com.ixrevio.doctorsapp.ui.article.doctorArticles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityDoctorArticlesBinding
import app.common.safeApiCall
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.toLiveData
import app.imagezoom.BaseActivity
import app.listeners3.DispatchingClickListener
import app.network.Result
import app.support.CallbackDispatcher
import app.timeline.CommentViewModel
import app.timeline.TimelineClickEvent
import app.timeline.addComment
import articles.DynamicLinkInitializer
import articles.GetDoctorArticlesContinuation
import articles.LikeArticleHandler
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity
import kotlin.jvm.internal.Ref
import timeline.TimelineAdapter

/**
 * A doctor's own articles, paged from doctor/get_articles. The id and name come as String extras
 * "id" and "name".
 */
class DoctorArticlesActivity : BaseActivity() {
    /**
     * isLoading is true from the start of a request until its result arrives; the scroll listener
     * checks it before asking for more.
     */
    @JvmField var isLoading = false
    /**
     * page counts from 1; lastPage, taken from each response, caps how far the scroll listener can
     * raise it.
     */
    @JvmField var page = 1
    @JvmField var offset = 0
    @JvmField var lastPage = 1
    @JvmField val articles = ArrayList<TimelineResponseDataModel>()
    @JvmField var doctorId = ""
    lateinit var screen: ActivityDoctorArticlesBinding
    lateinit var adapter: TimelineAdapter

    private val commentViewModel: CommentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = ActivityDoctorArticlesBinding.inflate(layoutInflater)
        setContentView(screen.root)
        doctorId = intent?.getStringExtra("id").orEmpty()
        screen.tvTitle.text = intent?.getStringExtra("name").orEmpty()
        screen.ivBack.setOnClickListener(DispatchingClickListener(this, 6))
        screen.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 15))

        adapter = TimelineAdapter { event ->
            when (event) {
                is TimelineClickEvent.LikeClick -> {
                    commentViewModel.addComment(event.model.id.toString(), app.userId, event.reaction).observe(this) { result ->
                        LikeArticleHandler(event.callback, event.position, event.model, event.index, this).invoke(result)
                    }
                }
                is TimelineClickEvent.ArticleClick ->
                    startActivity(Intent(this, DetailScreenActivity::class.java).putExtra("item", event.model))
                is TimelineClickEvent.ArticleCommentClick ->
                    startActivity(Intent(this, DetailScreenActivity::class.java).putExtra("item", event.model).putExtra("comment", true))
                is TimelineClickEvent.ShareArticleClick -> {
                    val article = event.model
                    // The HTML content is turned into plain text and cut to its first 100
                    // characters for the link preview.
                    val description = HtmlCompat.fromHtml(article.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().take(100)
                    val articleId = article.id
                    // The article id appears both in the path and in the articleId query
                    // parameter.
                    val deepLinkUrl = Uri.parse("https://www.health-portal.example/en/articles-details/$articleId?articleId=$articleId")
                    showActivityProgress()
                    Firebase.dynamicLinks.shortLinkAsync(
                        DynamicLinkInitializer(deepLinkUrl, this, article, Ref.ObjectRef<String>().apply { element = description }) as DynamicLink.Builder.() -> Unit
                    )
                }
                else -> {
                }
            }
        }
        val layoutManager = LinearLayoutManager(this)
        screen.rvArticles.layoutManager = layoutManager
        screen.rvArticles.adapter = adapter
        // The adapter is given this same list, and later pages are appended to it in place and
        // announced with notifyItemRangeInserted.
        adapter.submitList(articles)
        screen.rvArticles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row is on screen.
                if (dy > 0 && !isLoading && page < lastPage &&
                    layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount
                ) {
                    // page is raised before the call so loadArticles asks for the new page. For
                    // example, 6 visible rows starting at position 4 of 10 gives 6 + 4 >= 10,
                    // which triggers a load.
                    page += 1
                    loadArticles()
                }
            }
        })
        loadArticles()
    }

    fun loadArticles() {
        isLoading = true
        // Only the first page shows the full progress bar; later pages load without it.
        if (page == 1) screen.progressBar.visibility = View.VISIBLE
        toLiveData { safeApiCall { GetDoctorArticlesContinuation(page, doctorId)() } }.observe(this) { result ->
            isLoading = false
            screen.progressBar.visibility = View.GONE
            screen.swipeRefresh.isRefreshing = false
            when (result) {
                is Result.Success -> {
                    val body = result.body
                    if (body.status == 200) {
                        lastPage = body.timelineResponseData.lastPage
                        // start is captured before addAll so the notified range covers exactly the
                        // new rows. For example, 10 existing rows plus 10 new ones notifies
                        // positions 10 to 19.
                        val start = articles.size
                        val newItems = body.timelineResponseData.timelineResponseDataModels
                        articles.addAll(newItems)
                        offset = articles.size
                        adapter.notifyItemRangeInserted(start, newItems.size)
                        // The empty state shows only when no rows exist after the response.
                        screen.emptyState.root.visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // A non-200 status shows the server message and leaves the rows unchanged.
                        showActivityToast(body.message)
                    }
                }
                is Result.Error -> showActivityToast(result.message)
            }
        }
    }
}
