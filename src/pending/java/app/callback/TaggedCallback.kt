package app.callback

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.logging.AppLogger as AppLog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hbb20.CountryCodePicker
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity
import com.ixrevio.doctorsapp.ui.auth.WalkThroughActivity
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel
import com.ixrevio.doctorsapp.ui.discussion.DiscussionFormHomeActivity
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity
import app.common.AppConfig
import common.launchLiveData
import components.InteropComponent
import app.consultation.list.ClosedConsultationFragment
import app.consultation.list.ConsultationTabsFragment
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import crashlogs.CrashLogger
import database.Database
import encoding.EncodeException
import app.ui.featuredgroups.FeaturedGroupsFragment
import feed.LikeCommentTask
import inject.DependencyProvider
import inject.LazyDependency
import interop.ComponentHolder
import app.labs.LabListFragment
import app.article.handlers.LikeCommentHandler
import app.locale.LocaleUtils
import logging.LogUtil
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import model.StoredDocument
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import persistence.DocumentStore
import posts.BasePostActivity
import app.reaction.Reactions
import reactionpicker.ReactionListener
import reactionpicker.Selected
import reports.SessionReport
import requests.TokenRequest
import response.ServerResponse
import signal.CancellationToken
import state.BundleSaver
import state.BundleSaverProxy
import store.EventStore
import toggle.ToggleListener
import tokens.TokenCallable
import tokens.TokenStore
import transport.HttpBackend
import util.Mapper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One listener object shared by many call sites: [kind] selects the behaviour
 * and [target] is the object that behaviour works on.
 */
class TaggedCallback(
    val target: Any,
    val kind: Int,
) : InputConnectionCompat.OnCommitContentListener,
    CancellationToken.OnCancelListener,
    EventStore.Function,
    SuccessContinuation<Any?, Any?>,
    BundleSaver,
    LazyDependency.Handler,
    Continuation<Any?, Any?>,
    Mapper,
    Database.Function,
    ReactionListener,
    ActivityResultCallback<ActivityResult>,
    OnPageErrorListener,
    CountryCodePicker.OnCountryChangeListener,
    ToggleListener,
    TabLayoutMediator.TabConfigurationStrategy,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        // This bridges IME committed content into the view's receive-content pipeline. The target
        // must be a View.
        val view = target as View
        var args = opts
        // Permission is requested only on API 25 and up, and only when the IME sets the read-URI
        // grant flag. Otherwise the content URI is passed on without a grant request.
        val isSupported = Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0

        if (isSupported) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                // Returning false tells the IME the content was not taken, so nothing is inserted
                // without the read permission.
                return false
            }

            val info = inputContentInfo.unwrap() as InputContentInfo
            // The caller's bundle is copied rather than changed. The copy carries the unwrapped
            // InputContentInfo under the extra key so the receiver can reach it.
            args = if (args == null) {
                Bundle()
            } else {
                Bundle(args)
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(args)
            .build()
        // The content counts as consumed when no part of it is handed back.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * [kind] picks the work. Kind 3 sends an HTTP request, kinds 6 and 7 consume cursors, and any
     * other kind decodes one cursor row.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            3 -> {
                val backend = target as HttpBackend
                val request = input as HttpBackend.Request
                val url = request.url
                val tag = LogUtil.tagFor("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, which is 30 s. The read timeout comes
                // from the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here. A 301, 302 or 307 comes back with the Location
                // URL so the caller decides whether to resend there.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The body is gzip-compressed as it is written, to match the Content-Encoding
                    // header. The inner `use` closes the GZIP stream first, which writes its
                    // trailer before the connection stream closes.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // these catches must stay ahead of the IOException one. Otherwise network
                    // failures would come back as 400 instead of 500.
                    LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e: EncodeException) {
                    LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpBackend.Response(400, null, 0L)
                } catch (e: IOException) {
                    LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpBackend.Response(400, null, 0L)
                }
                val responseCode = connection.responseCode
                val statusTag = LogUtil.tagFor("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                // Response headers are logged before the status is acted on, so redirects and
                // errors still show them.
                LogUtil.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                LogUtil.debug(
                    connection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                )
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return HttpBackend.Response(responseCode, URL(location), 0L)
                }
                // Any other non-200 status returns at once, with no body read and no next-request
                // delay.
                if (responseCode != 200) {
                    return HttpBackend.Response(responseCode, null, 0L)
                }
                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        val nextRequestMillis =
                            ServerResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                        HttpBackend.Response(responseCode, null, nextRequestMillis)
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val metadataMap = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
                val cursor = input as Cursor
                // Rows are grouped by the event id in column 0. A set is created the first time an
                // id appears, and the map is filled in place.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var set = metadataMap[eventId]
                    if (set == null) {
                        set = HashSet()
                        metadataMap[eventId] = set
                    }
                    set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            7 -> {
                val store = target as EventStore
                val cursor = input as Cursor
                // Each row records its column 0 count against its column 1 log source, always with
                // the max-retries reason.
                while (cursor.moveToNext()) {
                    val droppedCount = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    store.recordDropped(droppedCount, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
                }
                null
            }
            else -> {
                // Only the row the cursor already points at is read. The cursor is not moved, so
                // the caller must position it first.
                val documentStore = target as DocumentStore
                val cursor = input as Cursor
                documentStore.decode(cursor.getInt(0), cursor.getBlob(1))
            }
        }
    }

    /**
     * Results are dispatched by [kind]. Any kind not listed goes to the featured-groups fragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            18 -> {
                val activity = target as ForgotPasswordActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.finish()
                }
            }
            21 -> LabListFragment.onInvestigationResult(target as LabListFragment, result)
            23 -> {
                val activity = target as AddNewPrescriptionActivity
                // Only result code 123 adds a medicine. The adapter is pointed at the shared
                // AppConfig list and fully redrawn.
                if (result.resultCode == 123) {
                    val serializableExtra = result.data?.getSerializableExtra("medicineData")
                    AppConfig.medicineList.add(serializableExtra as SubmitMedicineCustomModel)
                    val adapter = activity.adapter
                    adapter.items = AppConfig.medicineList
                    adapter.notifyDataSetChanged()
                }
            }
            25 -> TopicPostCommentActivity.onTopicEditResult(target as TopicPostCommentActivity, result)
            else -> FeaturedGroupsFragment.onGroupResult(target as FeaturedGroupsFragment, result)
        }
    }

    override fun saveState(outState: Bundle) {
        (target as BundleSaverProxy).delegate.saveState(outState)
    }

    override fun onCountrySelected() {
        val actionBarActivity = target as SignUpActivity
        actionBarActivity.apply {
            countryCode = binding.countryCodePicker.selectedCountryNameCode
            // The dial code is kept with a leading plus, so a selected code "225" is stored as
            // "+225".
            dialCode = "+${binding.countryCodePicker.selectedCountryCode}"
            AppLog.debug("countryCode: $countryCode")
            AppLog.debug("dialCode: $dialCode")
        }
    }

    override fun onDependencyAvailable(provider: DependencyProvider) {
        when (kind) {
            10 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Crashlytics native component now available.",
                        null,
                    )
                }
                // The component is stored once it becomes available, which may be after startup.
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.component.set(component)
            }
            else -> {
                val holder = target as ComponentHolder
                // The holder's reference is set when the provider delivers the component.
                val component = provider.get() as InteropComponent
                holder.reference.set(component)
            }
        }
    }

    override fun onRefresh() {
        val fragment = target as ClosedConsultationFragment
        // A refresh is ignored while a load is already running, so loads never overlap.
        if (fragment.loading) return

        fragment.searchText = "1"
        fragment.refresh()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            24 -> {
                val activity = target as DiscussionFormHomeActivity
                // Position 0 is the trending tab and every other position is the following tab.
                tab.text = activity.getString(if (position == 0) R.string.trending else R.string.following)
                (activity.binding.viewPager as ViewPager2).setCurrentItem(tab.position, true)
            }
            else -> {
                val fragment = target as ConsultationTabsFragment
                // Position 0 is the open tab and every other position is the closed tab.
                val titles = fragment.resources.getString(
                    if (position == 0) R.string.open else R.string.closed,
                )
                tab.text = titles
            }
        }
    }

    override fun restartWithLanguage(isFrench: Boolean) {
        val activity = target as WalkThroughActivity
        // The language is saved before the restart so the new activity starts with it.
        val language = if (isFrench) "fr" else "en"
        LocaleUtils.saveLanguage(activity, language)
        val intents = ArrayList<Intent>()
        intents.add(Intent(activity, WalkThroughActivity::class.java))
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
        }
        val intentArray = intents.toTypedArray()
        intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
        // If startActivities is not handled, only the last intent is launched, with an extra flag
        // added.
        if (!ContextCompat.startActivities(activity, intentArray, null)) {
            val intent = Intent(intentArray[intentArray.size - 1])
            intent.addFlags(268435456)
            activity.startActivity(intent)
        }
    }

    override fun onReactionSelected(type: Selected) {
        when (kind) {
            16 -> {
                val activity = target as ArticleReplyActivity
                // The isLiked checks keep likesCount moving by at most one per change. For
                // example, 4 likes with isLiked 0 become 5 with isLiked 1, and a second like
                // leaves 5.
                if (Reactions.REACTION_LIST.contains(activity.comments.reaction) && type.value != null) {
                    if (activity.comments.isLiked == 0) {
                        activity.comments.isLiked = 1
                        activity.comments.likesCount = activity.comments.likesCount + 1
                        activity.updateRepliesCount()
                    }
                } else if (!Reactions.REACTION_LIST.contains(activity.comments.reaction) && type.value == null) {
                    if (activity.comments.isLiked == 1) {
                        activity.comments.isLiked = 0
                        activity.comments.likesCount = activity.comments.likesCount - 1
                        activity.updateRepliesCount()
                    }
                }
                // The new reaction is stored only after the checks above, because they read the
                // previous one.
                activity.comments.reaction = type.value
                val callback = ArticleReplyActivity.LikeToggleAction(activity)
                // Fails fast when the view model has not been set up yet.
                activity.feedViewModel
                val commentId = activity.comments.id.toString()
                val userId = activity.preferences().userId()
                val reaction = activity.comments.reaction
                // The request sends the reaction just stored. Its result is observed against the
                // activity's lifecycle.
                val data: LiveData<*> = launchLiveData(LikeCommentTask(commentId, userId, reaction, null))
                val handler = LikeCommentHandler(activity, callback)
                data.observe(activity, ArticleReplyActivity.FunctionObserver(handler))
            }
            else -> {
                val activity = target as DetailScreenActivity
                // This mirrors the comment branch above: likesCount changes only when isLiked
                // flips.
                if (Reactions.REACTION_LIST.contains(activity.item.reaction) && type.value != null) {
                    if (activity.item.isLiked == 0) {
                        activity.item.isLiked = 1
                        activity.item.likesCount = activity.item.likesCount + 1
                        DetailScreenActivity.Companion.updateReactionCount(activity)
                    }
                } else if (!Reactions.REACTION_LIST.contains(activity.item.reaction) && type.value == null) {
                    if (activity.item.isLiked == 1) {
                        activity.item.isLiked = 0
                        activity.item.likesCount = activity.item.likesCount - 1
                        DetailScreenActivity.Companion.updateReactionCount(activity)
                    }
                }
                // This must follow the checks above, which compare against the previous reaction.
                activity.item.reaction = type.value
                val callback = DetailScreenActivity.LikeToggleCallback(activity)
                activity.toggleReaction(type.value, callback)
            }
        }
    }

    override fun onPageError(page: Int) {
        when (kind) {
            else -> {
                val activity = target as PrescriptionDetailActivity
                val message = "Error at page: $page"
                // The page number is shown exactly as the listener reports it.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCancel() {
        val operation = target as androidx.fragment.app.w0_2.b_2
        operation.a()
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val activity: BasePostActivity = target as CreateEditPostActivity
        return when {
            // A null menu item matches neither id and returns false.
            menuItem?.itemId == R.id.popupCamera -> {
                BasePostActivity.requestCameraAccess(activity)
                true
            }
            menuItem?.itemId == R.id.popupGallery -> {
                // The gallery path passes null to onImageSelected.
                activity.onImageSelected(null)
                true
            }
            else -> false // Return false if the menu item is not recognized
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val store = target as TokenStore
        val token = result as String
        // The token from the previous task is wrapped in a new request. The call runs on the
        // store's executor.
        val request = TokenRequest(token, 1)
        val callable = TokenCallable(0, store, request)
        return Tasks.call(store.executor, callable)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            11 -> {
                // The Boolean result becomes the continuation's value. The report file is deleted
                // only after a successful enqueue, and a failed delete is only logged.
                if (task.isSuccessful) {
                    val report = task.result as SessionReport
                    val logger = CrashLogger.INSTANCE
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId())
                    val reportFile = report.reportFile()
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception,
                    )
                    false
                }
            }
            else -> {
                val reference = target as com.google.firebase.firestore.DocumentReference
                val document = task.result as StoredDocument?
                val hasLocalChanges = document != null && document.hasLocalChanges()
                com.google.firebase.firestore.DocumentSnapshot(reference.b, reference.a, document, true, hasLocalChanges)
            }
        }
    }
}
