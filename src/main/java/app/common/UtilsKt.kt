/*
 * Provides top-level helpers that the app's screens call for toasts, alert and progress dialogs,
 * date parsing and formatting, compact numbers, relative times, clickable comment text, author
 * avatars and wrapping network calls. Two file-level fields hold shared state: progressDialog
 * tracks one progress dialog for both the activity and fragment variants, and alertDialog tracks
 * one confirm dialog, so showing either first dismisses the one before it. Network calls run as
 * ApiCall lambdas through safeApiCall, which turns a Retrofit Response into a Result via toResult.
 * The toLiveData family wraps suspend blocks in a LiveData that emits once. The JvmName annotation
 * fixes the Java class name to UtilsKt.
 */
@file:JvmName("UtilsKt")

package app.common

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.entities.articlecomments.CommentHashTag
import com.ixrevio.doctorsapp.entities.articlecomments.Tags
import com.ixrevio.doctorsapp.entities.discussion.Tag
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.article.ArticleAction
import com.ixrevio.doctorsapp.R
import ui.binding.ItemBinding
import app.patient.profile.PatientMiniProfileSheet
import app.network.Result
import app.callpatient.CallPatientDialog
import app.logging.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.imagezoom.BaseActivity
import app.binding.AuthorView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Routes through the host activity, so it throws if the fragment is not attached, because
 * requireActivity throws then.
 */
fun Fragment.showFragmentToast(text: CharSequence) = requireActivity().showActivityToast(text)

fun FragmentActivity.showActivityToast(text: CharSequence) = baseToast(text)

/**
 * Errors are shown exactly like any other toast, with no separate styling.
 */
fun FragmentActivity.showError(text: CharSequence) = showActivityToast(text)

fun BaseActivity.showToastResource(@StringRes id: Int) = baseToast(getString(id))

fun Context.showToast(text: String) = baseToast(text)

/**
 * Every toast helper ends here, and blank or whitespace-only text shows nothing.
 */
fun Context.baseToast(text: CharSequence) {
  if (text.isBlank()) return

  // Posting to the main dispatcher lets callers on background threads show a toast; the toast
  // appears after this function has returned.
  CoroutineScope(Dispatchers.Main).launch { Toast.makeText(this@baseToast, text, Toast.LENGTH_LONG).show() }
}

/**
 * Builds and shows a Material dialog and returns it, so the caller can dismiss it later. Only the
 * positive button and, when isNegativeRequired is set, the negative button are added.
 */
fun Fragment.showAlertDialog(
  title: CharSequence? = null,
  message: String?,
  isCancelable: Boolean = false,
  icon: Drawable? = null,
  positiveButton: CharSequence = getString(R.string.ok),
  listenPositive: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
  isNegativeRequired: Boolean = false,
  negativeButton: String = getString(R.string.cancel),
  listenNegative: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
  isNeutralRequired: Boolean = false,
  neutralButton: String = getString(R.string.cancel),
  listenNeutral: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
): AlertDialog {
  val context: FragmentActivity = requireActivity()
  val dialog = MaterialAlertDialogBuilder(context).apply {
    this.setTitle(title)
    // A null or empty message is replaced by the generic error string, so the dialog never shows a
    // blank body.
    this.setMessage(message.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.generic_error))
    this.setCancelable(isCancelable)
    this.setIcon(icon)
    this.setPositiveButton(positiveButton, listenPositive)
    if (isNegativeRequired) {
      this.setNegativeButton(negativeButton, listenNegative)
    }
  }.create()

  // The dialog is shown before it is returned, so the caller gets one that is already on screen.
  dialog.show()

  return dialog
}

/**
 * The same dialog with one [callback] for both buttons: true for the positive one, false for the
 * negative one, which is shown only when [showNegativeButton] is set.
 */
fun Fragment.showAlertDialog(
  title: CharSequence?,
  message: String?,
  callback: (DialogInterface, Boolean) -> Unit,
  showNegativeButton: Boolean = false,
): AlertDialog = showAlertDialog(
  title,
  message,
  listenPositive = DialogInterface.OnClickListener { dialog, _ -> callback(dialog, true) },
  isNegativeRequired = showNegativeButton,
  listenNegative = DialogInterface.OnClickListener { dialog, _ -> callback(dialog, false) },
)

/**
 * Copies the content behind [uri] to a new file in the cache directory off the main thread, then
 * hands the file to [callback] on the main thread, or null when the content can't be read.
 */
fun getFilePathFromUri(uri: android.net.Uri, context: Context, callback: (java.io.File?) -> Unit) {
  CoroutineScope(Dispatchers.IO).launch {
    val file = runCatching {
      val target = java.io.File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
      // A null stream from the resolver throws at !!; that error, like any read or write error, is
      // caught by runCatching, so the callback receives null.
      context.contentResolver.openInputStream(uri)!!.use { input ->
        target.outputStream().use { input.copyTo(it) }
      }
      target
    }.getOrNull()
    // The callback always runs on the main thread, whether or not the copy succeeded.
    withContext(Dispatchers.Main) { callback(file) }
  }
}

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Int?.intOrZero(): Int = this ?: 0

fun CharSequence?.trimOrEmpty(): CharSequence = this?.trim() ?: ""

/**
 * Blank or whitespace-only input gives "", and any other string comes back trimmed.
 */
fun String?.stringOrEmpty(): String = this.trimOrDefault("")

/**
 * Example: "  " gives defaultValue, " ab " gives "ab", and null gives defaultValue.
 */
fun String?.trimOrDefault(defaultValue: String): String =
  this?.trim()?.ifEmpty { defaultValue } ?: defaultValue

/**
 * Order never matters, and the number of repeats of an item is not compared: [a, a, b] and [a, b,
 * b] have the same size and each contains the other, so this returns false.
 */
fun <T> ArrayList<T>.hasDifferentItems(list2: ArrayList<T>): Boolean {
  return !(this.size == list2.size && this.containsAll(list2) && list2.containsAll(this))
}

private fun <T> listsDiffer(oldList: ArrayList<T>, newList: ArrayList<T>): Boolean {
  return !(oldList.size == newList.size && oldList.containsAll(newList) && newList.containsAll(oldList))
}

fun String.isSingleEmail(): Boolean {
  val emails = extractEmails()
  return emails.size == 1 && emails[0] == this
}

/**
 * Collects every match of the platform email pattern in the order it appears; input with no match
 * gives an empty list.
 */
fun String.extractEmails(): ArrayList<String> {
  val emails = ArrayList<String>()
  val matcher = Patterns.EMAIL_ADDRESS.matcher(this)
  while (matcher.find()) {
    val email = matcher.group().trim()
    if (email.isNotEmpty()) {
      emails.add(email)
    }
  }
  return emails
}

/**
 * Compares the fully qualified class name of each service the activity manager reports as running,
 * and logs each one it checks.
 */
fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
  val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  for (service in manager.getRunningServices(Int.MAX_VALUE)) {
    Log.d("ServiceInfo", String.format("Service:%s", service.service.className))
    if (service.service.className == serviceClass.name) {
      return true
    }
  }

  return false
}

/**
 * showView and hideView switch between VISIBLE and GONE, so a hidden view takes no layout space.
 */
fun View.showView() {
  this.visibility = View.VISIBLE
}

/**
 * Only a weak reference is held, so this field does not keep the dialog or its activity reachable.
 * get() can return null once the dialog is collected, and then dismissing does nothing.
 */
private var progressDialog: WeakReference<Dialog>? = null

/**
 * Holds a strong reference to the last confirm dialog from either showConfirmDialog, and each new
 * one dismisses it first.
 */
private var alertDialog: AlertDialog? = null

fun Fragment.showFragmentProgress() {
  // Dismissing first keeps at most one tracked progress dialog, whether a fragment or an activity
  // showed it.
  dismissFragmentProgress()

  val context: FragmentActivity = requireActivity()
  // An activity that is finishing or destroyed, or a fragment that is no longer added, cannot host
  // the dialog, so nothing is shown and the field stays cleared.
  if (context.isFinishing || context.isDestroyed || !this.isAdded) return

  // The dialog is not cancelable, so the back button does not remove it; only a dismiss call does.
  val dlg = Dialog(requireContext(), R.style.DialogThemeTransparent)
  dlg.setContentView(R.layout.dialog_progress)
  dlg.setCancelable(false)
  try {
    dlg.show()
  } catch (e: Exception) {
    e.printStackTrace()
  }

  // The reference is stored even when show() threw, so a later dismiss still tries that dialog.
  progressDialog = WeakReference(dlg)
}

fun Fragment.dismissFragmentProgress() {
  progressDialog?.get()?.also { dlg ->
    val context: FragmentActivity? = activity
    // Dismissal is skipped while the host is going away, but the reference is cleared either way,
    // so the next show starts fresh.
    if (context != null && !context.isFinishing && !context.isDestroyed && this.isAdded) {
      try {
        dlg.dismiss()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    progressDialog = null
  }
}

/**
 * Works like the fragment version but checks only the activity state.
 */
fun FragmentActivity.showActivityProgress() {
  dismissActivityProgress()

  if (isFinishing || isDestroyed) return

  // The outer try also covers building the dialog and setting its content view.
  try {
    val dlg = Dialog(this, R.style.DialogThemeTransparent)
    dlg.setContentView(R.layout.dialog_progress)
    dlg.setCancelable(false)
    try {
      dlg.show()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    progressDialog = WeakReference(dlg)
  } catch (e: Exception) {
    e.printStackTrace()
  }
}

fun FragmentActivity.dismissActivityProgress() {
  // Can also dismiss a dialog that a fragment showed, because both variants share the field.
  progressDialog?.get()?.also { dlg ->
    if (!this.isFinishing && !this.isDestroyed) {
      try {
        dlg.dismiss()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    progressDialog = null
  }
}

/** Same as dismissActivityProgress, under the name the Java callers use. */
fun FragmentActivity.hideLoading() = dismissActivityProgress()

fun View.hideView() {
  this.visibility = View.GONE
}

/**
 * Uses the device's current time zone; a failure gives "" and is reported to Crashlytics through
 * formatDate.
 */
fun Date.formatDateLocal(format: String): String {
  return this.formatDate(format, TimeZone.getDefault())
}

/**
 * Gives the same output as formatDateLocal but goes through formatDateOrEmpty, which does not
 * report to Crashlytics.
 */
fun Date.formatDateDefaultZone(format: String): String {
  return this.formatDateOrEmpty(format, TimeZone.getDefault())
}

/**
 * The pattern is compiled inside the try, so an invalid pattern also yields "" plus a Crashlytics
 * report. The locale is the device default, so month and day names follow the device language.
 */
fun Date.formatDate(
  targetFormat: String,
  timeZone: TimeZone
): String = try {
  val sdf: DateFormat = SimpleDateFormat(targetFormat, Locale.getDefault())
  sdf.timeZone = timeZone
  sdf.format(this)
} catch (e: Exception) {
  e.printStackTrace()
  FirebaseCrashlytics.getInstance().recordException(e)
  ""
}

/**
 * With the defaults, text such as "yyyy-MM-dd HH:mm:ss" timestamps is read as UTC. Text that
 * doesn't parse gives the current time, never null, so callers cannot tell a failure from the
 * present moment.
 */
fun String.parseDate(
  sourceFormat: String = "yyyy-MM-dd HH:mm:ss",
  timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date = try {
  val sdf = SimpleDateFormat(sourceFormat, Locale.getDefault())
  sdf.timeZone = timeZone
  // The ?: covers a null result from the platform call; unparsable text throws instead and is
  // handled in the catch below.
  sdf.parse(this) ?: Date(0L)
} catch (e: Exception) {
  e.printStackTrace()
  FirebaseCrashlytics.getInstance().recordException(e)

  Date()
}

/**
 * Works like parseDate without the Crashlytics report. The format is built outside the try, so an
 * invalid pattern throws to the caller, while unparsable text still gives the current time.
 */
fun String.parseDateSafely(
  dateFormat: String = "yyyy-MM-dd HH:mm:ss",
  timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
  val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
  sdf.timeZone = timeZone

  return try {
    sdf.parse(this) ?: Date(0L)
  } catch (e: Exception) {
    e.printStackTrace()

    Date()
  }
}

fun Number?.formatCompactNumber(): String {
  if (this == null) return ""

  val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')

  val value = this.toLong()
  // order is the number of digits minus one. For 2_340_000 it is 6, so index 2 picks 'M', and 2.34
  // formats as "2.3M". For 5000 it is 3, so the value scales to 5.0, "5.0" loses its ".0" and
  // becomes "5k". Zero gives negative infinity here and negatives give NaN, and both land below 3.
  val order = floor(log10(value.toDouble())).toInt()
  val index = order / 3

  // The index < suffixes.size check keeps the lookup inside the seven entries.
  return if (order >= 3 && index < suffixes.size) {
    val scaledValue = value.toDouble() / 10.0.pow(index.toDouble() * 3)
    val df = DecimalFormat("#0.0")
    var result = df.format(scaledValue)
    if (result.endsWith(".0")) {
      result = result.replace(".0", "")
    }
    "$result${suffixes[index]}"
  } else {
    // Values below 1000, as well as zero and negatives, are shown in full with grouping; for
    // example, 950 gives "950".
    DecimalFormat("#,##0").format(value)
  }
}

fun Date.timeAgo(context: Context): String {
  // The elapsed milliseconds are read as a moment after the epoch, so each calendar field past
  // 1970-01-01 00:00:00 UTC counts one unit of age. The first nonzero unit, going from years down
  // to seconds, decides the text.
  val millis = Date().time - this.time
  // A date ahead of the device clock (clock skew) would read as December 1969, so it is a moment ago.
  if (millis < 0) return context.getString(R.string.comment_moment_ago)
  val calendar = Calendar.getInstance()
  calendar.timeInMillis = millis
  // UTC keeps the local offset out of the fields; with the device zone, a few seconds of elapsed
  // time could read as hours.
  calendar.timeZone = TimeZone.getTimeZone("UTC")

  calendar.get(Calendar.YEAR).also {
    val base = 1970
    // Example: 400 days lands in 1971, which gives "1" followed by the singular year string.
    if (it > base) {
      return "${it - base} ${
        context.getString(
          when (it - 1970) {
            1 -> R.string.year_initial
            else -> R.string.years_initial
          }
        )
      }"
    }
  }

  // MONTH is zero-based, so its value is already the count of whole months; 40 days ends on 10
  // February, which is month 1.
  calendar.get(Calendar.MONTH).also {
    if (it > 0) return "$it ${context.getString(R.string.month_initial)}"
  }

  // DAY_OF_MONTH starts at 1, hence day - 1. For example, 10 days lands on the 11th, which gives
  // 10 days, and that is shown as 1 week through floor(10 / 7.0).
  calendar.get(Calendar.DAY_OF_MONTH).also { day ->
    if (day > 1) {
      val days = day - 1
      return if ((days) > 6) {
        "${floor(days / 7.0).toInt()} ${context.getString(R.string.week_initial)}"
      } else {
        "$days ${context.getString(R.string.day_initial)}"
      }
    }
  }

  calendar.get(Calendar.HOUR_OF_DAY).also {
    if (it > 0) return "$it ${context.getString(R.string.hour_initial)}"
  }

  calendar.get(Calendar.MINUTE).also {
    if (it > 0) return "$it ${context.getString(R.string.minute_initial)}"
  }

  calendar.get(Calendar.SECOND).also {
    if (it > 0) return "$it ${context.getString(R.string.second_initial)}"
  }

  // Reached when every field is zero, that is, when less than a second has passed.
  return context.getString(R.string.comment_moment_ago)
}

// Builds the flag from regional indicator symbols; falls back to "(CODE)".
fun String.countryFlagEmoji(): String {
  // The fallback wraps the uppercased input, so "xyz" gives "(XYZ)".
  val fallback = "(${this.uppercase()})"
  try {
    if (this.length != 2) return fallback

    val uppercaseISO = this.uppercase()
    // Offsetting each letter from 'A' maps it onto the matching regional indicator symbol, and two
    // such symbols render as a flag; "us" becomes the symbols for U and S.
    val firstChar = Character.codePointAt(uppercaseISO, 0) - 0x41 + 0x1F1E6
    val secondChar = Character.codePointAt(uppercaseISO, 1) - 0x41 + 0x1F1E6

    // Digits or punctuation, as in "1a", give the fallback instead of the computed symbols.
    return if (Character.isLetter(uppercaseISO[0]) && Character.isLetter(uppercaseISO[1])) {
      String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    } else {
      fallback
    }
  } catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)

    return fallback
  }
}

/**
 * Runs the platform web-URL pattern over the builder's current text and puts an ArticleLinkSpan on
 * each match, built with the whole text, the matched url and onLinkClick. SPAN_EXCLUSIVE_EXCLUSIVE
 * keeps text inserted at either edge out of the link.
 */
private fun linkifyUrls(
  builder: SpannableStringBuilder,
  text: String,
  onLinkClick: (ArticleAction.OpenLinkAction) -> Unit
) {
  val matcher = Patterns.WEB_URL.matcher(builder)
  while (matcher.find()) {
    // The url is cut from the builder's text, which for htmlToSpannable is the rendered text
    // rather than the HTML source.
    val url = builder.toString().substring(matcher.start(), matcher.end())
    builder.setSpan(
      ArticleLinkSpan(text, url, onLinkClick),
      matcher.start(),
      matcher.end(),
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
}

// profile pic view
fun AuthorView.bindAuthorAvatar(
  imageUrl: String,
  authorName: String
) = with(this) {
  // A blank URL shows initials on a colored circle. Otherwise Glide loads the image, crops it to a
  // circle and shows the person placeholder while it loads.
  when (imageUrl.isBlank()) {
    false -> {
      profileImage.visibility = View.VISIBLE
      namePlaceHolder.visibility = View.GONE
      Glide.with(root.context)
        .load(imageUrl)
        .circleCrop()
        .placeholder(R.drawable.ic_person_placeholder)
        .into(profileImage)
    }

    true -> {
      // Initials come from the first two whitespace-separated words: "Jane Doe" gives "JD",
      // "Plato" gives "P", and a blank name splits into one empty word and gives "".
      namePlaceHolder.text = authorName.trim().split("\\s+".toRegex()).run {
        when {
          size >= 2 -> this[0].take(1) + this[1].take(1)
          isNotEmpty() -> this[0].take(1)
          else -> ""
        }
      }

      // The color is picked at random on each bind, so a recycled row can show a different color
      // for the same author.
      namePlaceHolder.backgroundTintList =
        ContextCompat.getColorStateList(
          root.context,
          avatarColors.random()
        )

      profileImage.visibility = View.GONE
      namePlaceHolder.visibility = View.VISIBLE
    }
  }
}

/**
 * Shows the internal badge only when isInternal is set, and passes the picture or initials on to
 * bindAuthorAvatar.
 */
fun bindAuthorProfile(
  vh: AuthorView,
  authorImageUrl: String,
  authorName: String,
  isInternal: Boolean
) = with(vh) {
  internalBadge.visibility = if (isInternal) View.VISIBLE else View.GONE
  profile.bindAuthorAvatar(authorImageUrl, authorName)
}

/**
 * Takes the same steps as bindAuthorProfile for an ItemBinding holder, which has the same badge
 * and profile views.
 */
fun bindAuthorWithVisibility(
  vh: ItemBinding,
  authorImageUrl: String,
  authorName: String,
  isInternal: Boolean
) = with(vh) {
  internalBadge.visibility = if (isInternal) View.VISIBLE else View.GONE
  profile.bindAuthorAvatar(authorImageUrl, authorName)
}

/**
 * Reads this process's importance; the visible level counts as foreground, as does the foreground
 * level itself.
 */
fun isAppInForeground(): Boolean {
  val appProcessInfo = ActivityManager.RunningAppProcessInfo()
  ActivityManager.getMyMemoryState(appProcessInfo)
  val foregrounded = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
    appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
  AppLogger.info("foregrounded: $foregrounded")
  return foregrounded
}

/**
 * Wraps the string as a text/plain body, the form Retrofit multipart fields take.
 */
fun String.toRequestBody(): RequestBody {
  return this.toRequestBody("text/plain".toMediaType())
}

/**
 * Keeps the dialog in alertDialog. Unlike the fragment form, it can add a neutral button and uses
 * the app's alert dialog theme.
 */
fun AppCompatActivity.showConfirmDialog(
  title: String? = null,
  message: CharSequence?,
  isCancelable: Boolean = false,
  positiveButton: String = getString(R.string.ok),
  listenPositive: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
  isNegativeRequired: Boolean = false,
  negativeButton: String = getString(R.string.cancel),
  listenNegative: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
  isNeutralRequired: Boolean = false,
  neutralButton: String = getString(R.string.cancel),
  listenNeutral: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
) {
  // Only one confirm dialog is kept: a new one dismisses the previous one, even if it came from
  // another activity or from the context form.
  alertDialog?.dismiss()

  alertDialog = AlertDialog.Builder(this, R.style.AppAlertDialogTheme).apply {
    this.setTitle(title)
    // A null or empty message falls back to the generic error string.
    this.setMessage(message.takeIf { it.isNullOrEmpty().not() } ?: getString(R.string.generic_error))
    this.setCancelable(isCancelable)
    this.setIcon(null)
    this.setPositiveButton(positiveButton, listenPositive)
    if (isNegativeRequired) {
      this.setNegativeButton(negativeButton, listenNegative)
    }

    if (isNeutralRequired) {
      this.setNeutralButton(neutralButton, listenNeutral)
    }
  }.create().apply { show() }
}

/**
 * For Java callers that pass the default mask last: a set bit takes that parameter's default (bit 0
 * title, 1 message, 2 isCancelable, 3 the icon this dialog has no parameter for, 4 positiveButton,
 * 5 listenPositive, 6 isNegativeRequired, 7 negativeButton, 8 listenNegative, 9 isNeutralRequired,
 * 10 neutralButton, 11 listenNeutral).
 */
fun AppCompatActivity.showConfirmDialog(
  title: String?,
  message: CharSequence?,
  isCancelable: Boolean,
  positiveButton: String?,
  listenPositive: DialogInterface.OnClickListener?,
  isNegativeRequired: Boolean,
  negativeButton: String?,
  listenNegative: DialogInterface.OnClickListener?,
  isNeutralRequired: Boolean,
  neutralButton: String?,
  listenNeutral: DialogInterface.OnClickListener?,
  mask: Int,
) {
  // Used in place of any masked listener; it matches the default listener, which closes the
  // dialog.
  val dismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  // Example: mask 48 (bits 4 and 5) gives the OK label and the dismiss listener, whatever was
  // passed. A null label also gets its default even when its bit is clear.
  showConfirmDialog(
    if (mask and 1 != 0) null else title,
    if (mask and 2 != 0) null else message,
    mask and 4 == 0 && isCancelable,
    if (mask and 16 != 0 || positiveButton == null) getString(R.string.ok) else positiveButton,
    if (mask and 32 != 0) dismiss else listenPositive,
    mask and 64 == 0 && isNegativeRequired,
    if (mask and 128 != 0 || negativeButton == null) getString(R.string.cancel) else negativeButton,
    if (mask and 256 != 0) dismiss else listenNegative,
    mask and 512 == 0 && isNeutralRequired,
    if (mask and 1024 != 0 || neutralButton == null) getString(R.string.cancel) else neutralButton,
    if (mask and 2048 != 0) dismiss else listenNeutral,
  )
}

/** The Activity form of the alert dialog; each button gets its own action, default dismiss. */
fun android.app.Activity.showAlertDialog(
  title: String? = null,
  message: String?,
  cancelable: Boolean = false,
  positiveText: String = getString(R.string.ok),
  positiveAction: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
  showNegativeButton: Boolean = false,
  negativeText: String = getString(R.string.cancel),
  negativeAction: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
): AlertDialog {
  // This dialog is not kept in alertDialog, so it neither replaces confirm dialogs nor gets
  // replaced by them; the caller owns the returned dialog.
  val dialog = MaterialAlertDialogBuilder(this).apply {
    this.setTitle(title)
    this.setMessage(message.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.generic_error))
    this.setCancelable(cancelable)
    this.setPositiveButton(positiveText, positiveAction)
    if (showNegativeButton) {
      this.setNegativeButton(negativeText, negativeAction)
    }
  }.create()

  dialog.show()

  return dialog
}

/**
 * The confirm dialog for callers holding only a [context]: one [dialogListener] answers both
 * buttons (the negative one is shown only when [showNegativeButton] is set).
 */
fun showConfirmDialog(
  context: Context,
  title: String? = null,
  message: CharSequence?,
  isCancelable: Boolean = false,
  positiveText: String = context.getString(R.string.ok),
  showNegativeButton: Boolean = false,
  negativeText: String = context.getString(R.string.cancel),
  dialogListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
) {
  // Shares the single kept dialog with AppCompatActivity.showConfirmDialog.
  alertDialog?.dismiss()

  alertDialog = AlertDialog.Builder(context, R.style.AppAlertDialogTheme).apply {
    this.setTitle(title)
    this.setMessage(message.takeIf { it.isNullOrEmpty().not() } ?: context.getString(R.string.generic_error))
    this.setCancelable(isCancelable)
    // One listener serves both buttons, and its which argument tells them apart as BUTTON_POSITIVE
    // or BUTTON_NEGATIVE.
    this.setPositiveButton(positiveText, dialogListener)
    if (showNegativeButton) {
      this.setNegativeButton(negativeText, dialogListener)
    }
  }.create().apply { show() }
}

// Only internal doctors may open the patient mini profile.
fun BaseActivity.showPatientMiniProfile(patientId: String) {
  // The check needs a loaded profile whose permissions include "is_internal_doctor"; a null
  // profile or permissions list ends the call here.
  val profile: ProfileResponseDataNew? = app.profileData.value
  if (profile?.permissions?.contains("is_internal_doctor") != true) return

  val sheet = PatientMiniProfileSheet()
  // The sheet gets the patient id under the "patient_id" argument key.
  sheet.arguments = Bundle().apply { putString("patient_id", patientId) }
  // Choosing a profile opens the call dialog, which neither the back button nor a tap outside can
  // cancel; CallRequestHandler receives the activity, the id and the chosen profile.
  sheet.onSelect = { patientProfile: PatientMiniProfile ->
    val dialog = CallPatientDialog(this, patientId, CallRequestHandler(this, patientId, patientProfile))
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
  }
  // The tag includes the patient id, so sheets for different patients carry different tags.
  sheet.show(supportFragmentManager, "patient_mini_profile_$patientId")
}

/**
 * The call runs on IO and the conversion on Default. Any exception, whether from the call or from
 * toResult, is logged and returned as Result.Error with its message, or with "Something went
 * wrong" when it has none.
 */
suspend inline fun <T> safeApiCall(noinline apiCall: ApiCall<Response<T>>): Result<T> {
  return try {
    val response = withContext(Dispatchers.IO) { apiCall.invoke() }
    withContext(Dispatchers.Default) { response.toResult() }
  } catch (e: Exception) {
    AppLogger.error(e)
    Result.Error(e.message ?: "Something went wrong", e)
  }
}

/** The name the Java continuation beside this file resumes; the same call as [safeApiCall]. */
suspend fun <T> ixrevioApiCallAsync(apiCall: ApiCall<Response<T>>?): Result<T> =
  if (apiCall == null) Result.Error("Something went wrong", null) else safeApiCall(apiCall)

/**
 * Success needs a 2xx status and a non-null body. A 2xx with no body becomes an Error carrying the
 * HTTP status message, and so does any failed status.
 */
fun <T> Response<T>?.toResult(): Result<T> {
  return if (this == null) Result.Error("Something went wrong", null)
  else if (isSuccessful && body() != null) Result.Success(body()!!)
  else Result.Error(message(), null)
}

/**
 * Example: 0 gives "1970-01-01 00:00:00", always in UTC whatever the device zone.
 */
fun formatTimestamp(timestamp: Long): String {
  val outputFormat = "yyyy-MM-dd HH:mm:ss"
  val timeZone = TimeZone.getTimeZone("UTC")

  return Date(timestamp).formatDate(outputFormat, timeZone)
}

/**
 * Shows one button with the given label and listener. The dialog cannot be closed by the back
 * button or an outside tap, and an empty message shows the generic error.
 */
fun Fragment.showCancelableAlert(message: String, ok: String, listener: DialogInterface.OnClickListener) {
  showAlertDialog(
    title = null,
    message = message,
    isCancelable = false,
    icon = null,
    positiveButton = ok,
    listenPositive = listener,
    isNegativeRequired = false,
    negativeButton = getString(R.string.cancel),
    listenNegative = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  )
}

/**
 * Null text gives "".
 */
fun TextInputEditText.getTrimmedText() = text?.toString()?.trim().orEmpty()

fun EditText.focusAndShowKeyboard() {
  requestFocus()
  // Focus is requested first because the keyboard attaches to the focused view; SHOW_IMPLICIT
  // marks the request as one the user did not make explicitly.
  context.getSystemService(Context.INPUT_METHOD_SERVICE)
    .let { it as InputMethodManager }
    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

  // Moves the cursor to the end of the existing text.
  setSelection(text.toString().length)
}

fun dp8ToPx(context: Context): Int {
  val density: Float = context.resources.displayMetrics.density
  // The result is truncated, not rounded: a density of 1.33 gives 10.64, which becomes 10.
  return ((8 * density).toInt())
}

/**
 * Looks only at the last digits of the text: "1" gives "st", "22" gives "nd", "13" gives "th", and
 * "111" gives "th".
 */
fun ordinalSuffix(day: String): String = when {
  day.endsWith("1") && !day.endsWith("11") -> "st"
  day.endsWith("2") && !day.endsWith("12") -> "nd"
  day.endsWith("3") && !day.endsWith("13") -> "rd"
  else -> "th"
}

/**
 * Builds clickable text in three passes: doctor mentions, then hashtags, then URLs. Each tag's
 * startIndex..endIndex is inclusive, so its span ends at endIndex + 1, clamped to the text length.
 */
fun String.buildCommentSpans(
  doctorTags: ArrayList<Tags>,
  commentDataClick: (ArticleAction) -> Unit,
  commentHashTags: ArrayList<CommentHashTag>
): SpannableStringBuilder {
  val spanBuilder = SpannableStringBuilder(this)

  // When endIndex + 1 > length - 1, the end becomes length. For a 10-character text, endIndex 8
  // ends the span at 9 and endIndex 9 ends it at 10.
  for (tag in doctorTags) {
    try {
      val spans = spanBuilder.getSpans(
        /* queryStart = */
        tag.startIndex,
        /* queryEnd = */
        if (tag.endIndex + 1 > length - 1) length else tag.endIndex + 1,
        /* kind = */
        URLSpan::class.java
      )
    } catch (e: Exception) {
      AppLogger.debug("MentionTag Error: $this")
      e.printStackTrace()
    }

    // A click sends OpenDoctorDetail with the tag's doctorId through commentDataClick.
    val clickSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        AppLogger.debug("DoctorMentionTagClicked: $tag")
        commentDataClick(ArticleAction.OpenDoctorDetail(tag.doctorId))
      }
    }

    try {
      // Indices outside the text make setSpan throw; the error is logged, and only this tag is
      // left without a span.
      spanBuilder.setSpan(clickSpan, tag.startIndex, if (tag.endIndex + 1 > length - 1) length else tag.endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
      AppLogger.debug("MentionTag Error: $this")
      e.printStackTrace()
    }
  }

  for (tag in commentHashTags) {
    try {
      val spans = spanBuilder.getSpans(
        /* queryStart = */
        tag.startIndex,
        /* queryEnd = */
        if (tag.endIndex + 1 > length - 1) length else tag.endIndex + 1,
        /* kind = */
        URLSpan::class.java
      )
    } catch (e: Exception) {
      AppLogger.debug("MentionTag Error: $this")
      e.printStackTrace()
    }

    AppLogger.debug("HashTagFound: $tag")
    // A click sends TagAction with the tag's hashtag text.
    val clickSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        AppLogger.debug("HashTagClicked: $tag")
        commentDataClick(ArticleAction.TagAction(tag.hashtag))
      }
    }

    try {
      spanBuilder.setSpan(clickSpan, tag.startIndex, if (tag.endIndex + 1 > length - 1) length else tag.endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
      AppLogger.debug("MentionTag Error: $this")
      e.printStackTrace()
    }
  }

  // URLs are linked last, on text that already holds the mention and hashtag spans.
  linkifyUrls(spanBuilder, this, commentDataClick)

  return spanBuilder
}

/**
 * Links mentions and URLs only, by passing an empty hashtag list.
 */
fun String.buildCommentSpansNoHashtags(commentTags: ArrayList<Tags>, clickListener: (ArticleAction) -> Unit): SpannableStringBuilder {
  return buildCommentSpans(commentTags, clickListener, ArrayList())
}

/**
 * Unlike formatDate, the pattern is built before the try, so an invalid pattern throws to the
 * caller; only formatting errors give "".
 */
fun Date.formatDateOrEmpty(dateFormat: String, timeZone: TimeZone): String {
  val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
  sdf.timeZone = timeZone
  return try {
    sdf.format(this)
  } catch (e: Exception) {
    e.printStackTrace()
    ""
  }
}

fun String.extractPathFromUrl(): String {
  try {
    val host = URL(this).host
    if (host.isNotEmpty() && this.endsWith(host)) {
      return ""
    }
  } catch (e: MalformedURLException) {
    return ""
  }

  val urlString = this

  // The path starts after the last '/' character.
  // Only the part before the query and fragment counts, as a '/' may appear unencoded in either.
  val pathStartIndex = urlString.substringBefore('?').substringBefore('#').lastIndexOf('/') + 1

  // The path ends at the query or the fragment, whichever comes first.
  val pathEndIndex = urlString.lastIndexOf('?').let {
    // Without a '?', the segment runs to the end of the string.
    if (it == -1) urlString.length else it
  }.let {
    // A fragment that comes before the query, or one with no query at all, ends the segment
    // earlier.
    val fragmentIndex = urlString.lastIndexOf('#')
    if (fragmentIndex == -1) it else minOf(it, fragmentIndex)
  }

  return urlString.substring(pathStartIndex, pathEndIndex)
}

/**
 * The LiveData emits Unit at once, before block runs, so observers are not told when block
 * finishes. The block runs on IO while the LiveData is active.
 */
fun fromSuspend(block: suspend () -> Unit) = liveData(Dispatchers.IO) {
  emit(Unit)

  try {
    block()
  } catch (e: Exception) {
    // Failures are ignored.
  }
}

fun TextInputEditText.textChangesFlow(): Flow<Editable?> = callbackFlow {
  // Each text change sends the current Editable into the flow; the watcher is added only when
  // collection starts.
  val watcher = this@textChangesFlow.doAfterTextChanged { text ->
    this@callbackFlow.trySend(text)
  }
  // callbackFlow needs its block to suspend here. The cleanup removes the watcher when the
  // collector is cancelled, so the view stops feeding a dead flow.
  awaitClose { this@textChangesFlow.removeTextChangedListener(watcher) }
}

/**
 * Works like buildCommentSpans for discussion tags, whose fields can be null: a null list gives
 * only URL spans, a null index reads as 0, and a null doctorId sends 0.
 */
fun String.buildTagSpans(tags: List<Tag>?, commentDataClick: (ArticleAction) -> Unit): SpannableStringBuilder {
  val spanBuilder = SpannableStringBuilder(this)

  if (tags != null) {
    for (tag in tags) {
      try {
        val spans = spanBuilder.getSpans(
          /* queryStart = */
          tag.startIndex.intOrZero(),
          /* queryEnd = */
          if (tag.endIndex.intOrZero() + 1 > length - 1) length else tag.endIndex.intOrZero() + 1,
          /* kind = */
          URLSpan::class.java
        )
      } catch (e: Exception) {
        AppLogger.debug("MentionTag Error: $this")
        e.printStackTrace()
      }

      val clickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          AppLogger.debug("DoctorMentionTagClicked: $tag")
          commentDataClick(ArticleAction.OpenDoctorDetail(tag.doctorId.intOrZero()))
        }
      }

      try {
        spanBuilder.setSpan(clickSpan, tag.startIndex.intOrZero(), if (tag.endIndex.intOrZero() + 1 > length - 1) length else tag.endIndex.intOrZero() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      } catch (e: Exception) {
        AppLogger.debug("MentionTag Error: $this")
        e.printStackTrace()
      }
    }
  }

  linkifyUrls(spanBuilder, this, commentDataClick)

  return spanBuilder
}

/**
 * On API 24 and above this uses the compat call in legacy mode, and older devices use the
 * one-argument Html.fromHtml. URLs found in the rendered text then get link spans.
 */
fun String.htmlToSpannable(onLinkClick: (ArticleAction.OpenLinkAction) -> Unit): SpannableStringBuilder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
  HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
} else {
  @Suppress("DEPRECATION")
  Html.fromHtml(this)

}).let { t ->
  SpannableStringBuilder(t).also { spannableStringBuilder ->
    linkifyUrls(spannableStringBuilder, spannableStringBuilder.toString(), onLinkClick)
  }
}

/**
 * Measures the view at the parent's current width with unbounded height to find its full wrapped
 * height, then grows it from 1 px to that height with ExpandAnimation.
 */
fun MaterialTextView.expandView() {
  // Get the width of the parent view
  val matchParentMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY)
  // UNSPECIFIED lets the text report the height it needs for all its lines at that width.
  val wrapContentMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  this.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
  val targetHeight = this.measuredHeight

  // Set the initial height to 1px to animate
  this.layoutParams.height = 1

  // Set visibility to VISIBLE before starting the animation
  this.visibility = View.VISIBLE

  // Create an ExpandAnimation instance
  val expandAnimation: Animation = ExpandAnimation(targetHeight, this)
  // Both expand and collapse take 500 ms.
  expandAnimation.duration = 500
  this.startAnimation(expandAnimation)
}

@Synchronized
fun MaterialTextView.animateVisibility(makeVisible: Boolean) {
  // Returns early when the view is already in the requested state; an INVISIBLE view matches
  // neither state, so either direction runs.
  if ((makeVisible && this.visibility == View.VISIBLE) || (!makeVisible && this.visibility == View.GONE)) return

  if (makeVisible) {
    this.expandView()
  } else {
    // The collapse starts from the height of the view's last measure.
    val initialHeight: Int = this.measuredHeight
    val collapseAnimation: Animation = CollapseAnimation(initialHeight, this)
    collapseAnimation.duration = 500
    this.startAnimation(collapseAnimation)
  }
}

/**
 * A suspend producer; safeApiCall takes one that returns a Retrofit Response.
 */
typealias ApiCall<T> = suspend () -> T

/**
 * Ten tint colors for initials avatars, one picked at random on each bind.
 */
private val avatarColors = listOf(
  R.color.df_bg_1, R.color.df_bg_2, R.color.df_bg_3, R.color.df_bg_4, R.color.df_bg_5,
  R.color.df_bg_6, R.color.df_bg_7, R.color.df_bg_8, R.color.df_bg_9, R.color.df_bg_10
)

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * The JvmName avoids a JVM signature clash, because the extension String?.stringOrEmpty() also
 * compiles to a static stringOrEmpty(String) in this class.
 */
@JvmName("stringOrEmptyOf")
fun stringOrEmpty(value: String?): String = value.stringOrEmpty()

fun android.app.Activity.hideKeyboard() {
  // currentFocus is null when no view holds focus, so a new unattached view is used instead.
  val view = currentFocus ?: View(this)
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Runs the block on IO and emits its result once; Java callers pass the suspend lambda classes
 * built with a trailing null completion.
 */
fun <T> (suspend () -> T).toLiveData(): LiveData<T> = liveData(Dispatchers.IO) { emit(this@toLiveData()) }

/**
 * Renamed for the same reason as stringOrEmptyOf: the extension above compiles to a static
 * toLiveData that takes the same function type.
 */
@JvmName("toLiveDataOf")
fun <T> toLiveData(block: suspend () -> T): LiveData<T> = block.toLiveData()

/** Deletes the post and emits the call's Result once. */
fun toLiveData(action: discussion.DeletePostMessageAction): LiveData<Result<com.ixrevio.doctorsapp.entities.BaseResponse>> =
  toLiveData { safeApiCall { action.invoke() } }

/**
 * This and the next three names all build the same once-emitting LiveData as toLiveData.
 */
fun <T> liveDataOf(block: suspend () -> T): LiveData<T> = block.toLiveData()

fun <T> asLiveData(block: suspend () -> T): LiveData<T> = block.toLiveData()

fun <T> launchLiveData(block: suspend () -> T): LiveData<T> = block.toLiveData()

fun <T> resultLiveData(block: suspend () -> T): LiveData<T> = block.toLiveData()
