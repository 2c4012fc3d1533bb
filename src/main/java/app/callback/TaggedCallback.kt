/*
 * Routes callbacks from many Android and library listener interfaces into screen-specific
 * handling: the integer kind picks the branch, and target is cast to the screen or fragment that
 * branch expects. Each callback casts target when it runs, not when the object is built, so a
 * wrong kind and target pairing only fails with a ClassCastException at call time. Several
 * handlers write straight into state owned by the target, such as like counts, the chosen country,
 * a shared medicine list or a fragment's search text, then ask the target to redraw or reload. The
 * continuation, state-saving and dependency methods hold no behaviour and throw
 * UnsupportedOperationException whenever called.
 */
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
import app.imagezoom.getApp
import app.imagezoom.BaseActivity
import app.common.launchLiveData
import app.consultation.list.ClosedConsultationFragment
import app.consultation.list.ConsultationTabsFragment
import app.ui.featuredgroups.FeaturedGroupsFragment
import app.labs.LabListFragment
import app.article.handlers.LikeCommentHandler
import app.locale.LocaleUtils
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import app.reaction.Reactions
import com.github.angads25.toggle.interfaces.OnToggledListener
import com.github.angads25.toggle.widget.ToggleableView
import com.ixrevio.doctorsapp.util.reaction.MyReactButton
import com.ixrevio.doctorsapp.ui.article.LikeToggleCallback
import com.ixrevio.doctorsapp.ui.article.create.FunctionObserver
import app.timeline.likeComment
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
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    MyReactButton.OnReactionChangeListener,
    ActivityResultCallback<ActivityResult>,
    OnPageErrorListener,
    CountryCodePicker.OnCountryChangeListener,
    OnToggledListener,
    TabLayoutMediator.TabConfigurationStrategy,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        // The listener must be built with a View target, because the committed content is
        // delivered to that view's receive-content handling.
        val view = target as View
        var args = opts
        // Permission is requested only on API 25 and above, and only when the IME set the
        // grant-read flag; otherwise the URI is passed on as given.
        val isSupported = Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0

        if (isSupported) {
            try {
                // If the permission request fails, the method returns false, telling the IME the
                // content was not accepted, and nothing reaches the view.
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                return false
            }

            // The platform InputContentInfo is unwrapped so it can travel in the extras under the
            // androidx key, for whoever handles the content.
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The extras are copied into a new Bundle rather than edited in place, so the caller's
            // opts stay unchanged; a null opts starts from an empty Bundle.
            args = if (args == null) {
                Bundle()
            } else {
                Bundle(args)
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        // The committed URI becomes a single-item clip labelled with the IME's description and is
        // tagged as coming from an input method.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(args)
            .build()
        // The content counts as consumed when no part of it is handed back.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    fun apply(input: Any?): Any? {
        // Library-internal kinds (datatransport, Firestore); their classes are not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }

    override fun onActivityResult(result: ActivityResult) {
        // Kinds 18, 21, 23 and 25 have their own branches, and any other kind falls to the
        // featured-groups handler, so a new result kind needs its own branch above the else.
        when (kind) {
            18 -> {
                val activity = target as ForgotPasswordActivity
                // Only RESULT_OK closes the screen; a cancelled result leaves the user on it.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.finish()
                }
            }
            21 -> LabListFragment.`investigationLauncher$lambda$1`(target as LabListFragment, result)
            23 -> {
                val activity = target as AddNewPrescriptionActivity
                // Only result code 123 carries a medicine, and that result intent must hold a
                // "medicineData" extra of type SubmitMedicineCustomModel or the cast throws.
                if (result.resultCode == 123) {
                    val serializableExtra = result.data?.getSerializableExtra("medicineData")
                    // The medicine is appended to the app-wide list, and the adapter is then
                    // pointed at the whole list: with two medicines listed, one more result makes
                    // three rows, all redrawn by notifyDataSetChanged.
                    AppConfig.medicineList.add(serializableExtra as SubmitMedicineCustomModel)
                    val adapter = activity.adapter
                    adapter.items = AppConfig.medicineList
                    adapter.notifyDataSetChanged()
                }
            }
            25 -> (target as TopicPostCommentActivity).onEditResult(result)
            else -> FeaturedGroupsFragment.handleGroupResult(target as FeaturedGroupsFragment, result)
        }
    }

    fun saveState(outState: Bundle) {
        // Library-internal kind; its class is not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }

    override fun onCountrySelected() {
        val actionBarActivity = target as SignUpActivity
        actionBarActivity.apply {
            // The name code is stored exactly as the picker reports it, while the dial code gets a
            // leading plus, so a selected code of 44 becomes "+44".
            countryCode = binding.countryCodePicker.selectedCountryNameCode
            dialCode = "+${binding.countryCodePicker.selectedCountryCode}"
            AppLog.debug("countryCode: $countryCode")
            AppLog.debug("dialCode: $dialCode")
        }
    }

    fun onDependencyAvailable(provider: Any?) {
        // Library-internal kinds (Crashlytics); their classes are not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }

    override fun onRefresh() {
        val fragment = target as ClosedConsultationFragment
        // A refresh gesture while a load is running is ignored, so this path never starts a second
        // load on top of the first.
        if (fragment.loading) return

        // searchText is set before refresh() so that the reload uses the new value.
        fragment.searchText = "1"
        fragment.refresh()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 takes the first title and every other position takes the second, so only two
        // tabs get distinct labels.
        when (kind) {
            24 -> {
                // Besides setting the label, kind 24 moves the pager to the tab's position with
                // smooth scrolling each time a tab is configured.
                val activity = target as DiscussionFormHomeActivity
                tab.text = activity.getString(if (position == 0) R.string.trending else R.string.following)
                (activity.binding.viewPager as ViewPager2).setCurrentItem(tab.position, true)
            }
            else -> {
                val fragment = target as ConsultationTabsFragment
                val titles = fragment.resources.getString(
                    if (position == 0) R.string.open else R.string.closed,
                )
                tab.text = titles
            }
        }
    }

    override fun onSwitched(toggleableView: ToggleableView?, isFrench: Boolean) {
        val activity = target as WalkThroughActivity
        // The toggle state chooses the language, "fr" when on and "en" when off, and it is saved
        // before the restart so the new screen can read it.
        val language = if (isFrench) "fr" else "en"
        LocaleUtils.saveLanguage(activity, language)
        val intents = ArrayList<Intent>()
        // The walkthrough is launched again as a new activity so the saved language applies to the
        // whole screen.
        intents.add(Intent(activity, WalkThroughActivity::class.java))
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
        }
        val intentArray = intents.toTypedArray()
        // The extra flags go on a copy of the first intent only; the list holds a single intent,
        // so that intent is both the first and the last.
        intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
        // If ContextCompat.startActivities reports failure, the last intent is started on its own
        // with one more flag added, so the restart still happens.
        if (!ContextCompat.startActivities(activity, intentArray, null)) {
            val intent = Intent(intentArray[intentArray.size - 1])
            intent.addFlags(268435456)
            activity.startActivity(intent)
        }
    }

    override fun onReactionChange(reaction: String?) {
        when (kind) {
            16 -> {
                val activity = target as ArticleReplyActivity
                // The like counter changes only when the comment moves between a no-reaction label
                // and a real reaction: with isLiked 0 and likesCount 4, any reaction gives isLiked
                // 1 and a count of 5, and clearing to null later brings it back to 4; switching
                // from one reaction to another leaves the count alone.
                if (Reactions.NO_REACTION_LABELS.contains(activity.articleComments.reaction) && reaction != null) {
                    // The isLiked check keeps the same like from being counted twice.
                    if (activity.articleComments.isLiked == 0) {
                        activity.articleComments.isLiked = 1
                        activity.articleComments.likesCount = activity.articleComments.likesCount + 1
                        activity.updateLikesCount()
                    }
                } else if (!Reactions.NO_REACTION_LABELS.contains(activity.articleComments.reaction) && reaction == null) {
                    if (activity.articleComments.isLiked == 1) {
                        activity.articleComments.isLiked = 0
                        activity.articleComments.likesCount = activity.articleComments.likesCount - 1
                        activity.updateLikesCount()
                    }
                }
                // The new reaction is stored before the request, so the value read back and sent
                // below is the one just chosen.
                activity.articleComments.reaction = reaction
                val callback = ArticleReplyActivity.LikeToggleAction(activity)
                // Fails fast when the view model has not been set up yet.
                activity.feedViewModel
                val commentId = activity.articleComments.id.toString()
                val userId = activity.getApp().userId
                val reaction = activity.articleComments.reaction
                // The request runs inside a LiveData, and observing it with the activity as owner
                // ties delivery to the handler to the activity's lifecycle.
                val data: LiveData<*> = launchLiveData { likeComment(commentId, userId, reaction) }
                val handler = LikeCommentHandler(activity, callback)
                data.observe(activity, FunctionObserver(handler))
            }
            else -> {
                val activity = target as DetailScreenActivity
                // The counting rule is the same as for kind 16, applied here to the detail item
                // and redrawn through updateReactionCount.
                if (Reactions.NO_REACTION_LABELS.contains(activity.item.reaction) && reaction != null) {
                    if (activity.item.isLiked == 0) {
                        activity.item.isLiked = 1
                        activity.item.likesCount = activity.item.likesCount + 1
                        DetailScreenActivity.Companion.updateReactionCount(activity)
                    }
                } else if (!Reactions.NO_REACTION_LABELS.contains(activity.item.reaction) && reaction == null) {
                    if (activity.item.isLiked == 1) {
                        activity.item.isLiked = 0
                        activity.item.likesCount = activity.item.likesCount - 1
                        DetailScreenActivity.Companion.updateReactionCount(activity)
                    }
                }
                activity.item.reaction = reaction
                val callback = LikeToggleCallback(activity)
                // The stored reaction is passed to toggleReaction together with the callback,
                // which is cast to a function type for that call.
                @Suppress("UNCHECKED_CAST")
                activity.toggleReaction(reaction, callback as (Any?) -> Unit)
            }
        }
    }

    override fun onPageError(page: Int, t: Throwable?) {
        // Every kind takes the prescription branch.
        when (kind) {
            else -> {
                val activity = target as PrescriptionDetailActivity
                // The page number is shown as reported, so a failure on page 3 shows "Error at
                // page: 3"; the throwable is not shown.
                val message = "Error at page: $page"
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onCancel() {
        // Library-internal kind (fragment special effects); its class is not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val activity = target as CreateEditPostActivity
        // A null menu item matches neither id, so it returns false and the click stays unhandled.
        return when {
            menuItem?.itemId == R.id.popupCamera -> {
                // Returning true marks the click as consumed, and both known items do so.
                BaseActivity.requestCameraAccess(activity)
                true
            }
            menuItem?.itemId == R.id.popupGallery -> {
                activity.launchImagePicker(null)
                true
            }
            else -> false // Return false if the menu item is not recognized
        }
    }

    /**
     * This overload is the SuccessContinuation form, which takes a result and returns a Task; the
     * one below is the Continuation form, which takes the finished Task.
     */
    override fun then(result: Any?): Task<Any?> {
        // Library-internal kind (App Check token exchange); its classes are not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }

    override fun then(task: Task<Any?>): Any? {
        // Library-internal kinds (Crashlytics, Firestore); their classes are not in this build.
        throw UnsupportedOperationException("TaggedCallback kind $kind")
    }
}
