/*
 * Routes clicks from many unrelated screens through one listener class. The constructor captures
 * an owner object and an integer kind, and onClick casts the owner to the type that kind expects
 * and runs the matching body. Many bodies validate form input and show a toast for the first rule
 * that fails. Others show progress and start a request whose LiveData is observed with the owning
 * activity or fragment as lifecycle owner, so result handlers stop when that owner is destroyed.
 * The rest forward the click to another view, clear a field, open a screen or dismiss a dialog.
 * Each kind must be paired with its matching target type, because nothing checks the pairing until
 * the click arrives.
 */
package app.listeners3

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.auth2.AgreeConsentContinuation
import app.auth2.ChangePasswordContinuation
import app.auth2.ChangePasswordResultHandler
import app.auth2.ConsentResultHandler
import app.auth2.EmailOtpSender
import app.auth2.ForgotPasswordOtpHandler
import app.auth2.ForgotPasswordNavHandler
import app.auth2.PhoneOtpSender
import app.auth2.ForgotPasswordRetryHandler
import app.auth2.ForgotPasswordNavRetryHandler
import app.auth2.AuthViewModel
import com.ixrevio.doctorsapp.ui.auth.FunctionObserver
import com.ixrevio.doctorsapp.ui.auth.ConsentObserver
import app.callpatient.CallPatientDialog
import app.callpatient.UiState
import app.article.handlers.CommentsAdapter
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.WebActivity
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity
import com.ixrevio.doctorsapp.ui.auth.ChangePasswordActivity
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity
import com.ixrevio.doctorsapp.ui.auth.SignInActivity
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.LaboratoryReq
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity
import app.consultation.list.OpenConsultationFragment
import app.callbacks.AppDialogClickListener
import app.callbacks.DialogActionClickListener
import feedback.FeedbackBottomSheet
import feedback.FeedbackResponseHandler
import feedback.FunctionObserver as FeedbackObserver
import kotlin.jvm.internal.Ref
import app.logging.AppLogger
import app.ui.addnote.AddNoteDialog
import app.notes.NotesFragment
import notification2.NotificationDetailBottomSheet
import app.article.DialogClickListener
import discussion.DiscussionPostsAdapter
import app.discussion.CommentAdapter
import app.ui.sort.CommentSortBottomSheet
import app.timeline.DispatchingListener
import timeline.TimelineAdapter
import app.timeline.TimelineFragment
import app.common.dismissActivityProgress
import app.common.dismissFragmentProgress
import app.common.getTrimmedText
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showFragmentToast
import app.common.showToastResource
import app.common.toLiveData
import verification.VerificationType

/**
 * Single [View.OnClickListener] shared by many screens: [target] is the captured
 * owner (activity, fragment, dialog or view holder) and [kind] selects the body
 * that runs on click.
 */
class DispatchingClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    /**
     * Every branch casts target with as, so a mismatched target throws ClassCastException at click
     * time, not at construction. Kinds 0 through 28 have their own branches; any other value falls
     * to the final branch, which expects a CallPatientDialog. The v argument is never read, and
     * every body works only through target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Clear-text end icon: empties the field.
            0 -> {
                val delegate = target as TextInputLayout
                val editText = delegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    // Asks the layout to redraw its end icon so the icon reflects the field's new,
                    // empty content.
                    delegate.refreshEndIconDrawableState()
                }
            }
            // Opens the suggestion list on tap even when nothing has been typed yet.
            1 -> (target as AutoCompleteTextView).showDropDown()
            // Password toggle end icon: switches masking and keeps the cursor position.
            2 -> {
                val delegate = target as TextInputLayout
                val editText = delegate.editText
                if (editText != null) {
                    // Read before the swap so the cursor can be restored afterwards. selectionEnd
                    // is -1 when the field has no selection, which the guard below skips.
                    val selectionEnd = editText.selectionEnd
                    val isMasked = delegate.editText?.transformationMethod is PasswordTransformationMethod
                    // Toggles: a field that is not masked gets the shared
                    // PasswordTransformationMethod instance, and a masked field gets null, which
                    // shows plain text.
                    editText.transformationMethod =
                        if (!isMasked) PasswordTransformationMethod.getInstance() else null
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                }
            }
            3 -> {
                val activity = target as WebActivity
                // Reports RESULT_OK to whichever screen started this activity for a result, then
                // closes it.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            4 -> {
                val viewHolder = target as CommentsAdapter.CommentViewHolder
                // Replays the click on the whole row, so tapping this child runs the same listener
                // as tapping the item.
                viewHolder.itemView.callOnClick()
            }
            // Validates the article form, then lets the user choose draft or post now.
            5 -> {
                val activity = target as CreateArticleActivity
                // Checks run in order: title, then content, then image count. Only the first
                // failing rule produces a toast. With a title, content and 3 images, the dialog
                // opens and the method returns. With 1 image, the toast says an image is required.
                val msgRes = when {
                    activity.getTitleText().isBlank() -> R.string.err_article_title_required
                    activity.getContentText().isBlank() -> R.string.err_article_content_required
                    activity.images.size >= 2 -> {
                        // One mutable boolean is handed to both the choice listener and the Submit
                        // listener, so they share the user's pick. It starts true, while item 0 is
                        // pre-checked in the list.
                        val selectedOption = Ref.BooleanRef()
                        selectedOption.element = true
                        val builder = AlertDialog.Builder(activity, R.style.AppAlertDialogTheme)
                        builder.setTitle(activity.getString(R.string.msg_create_article_with_option))
                        builder.setSingleChoiceItems(
                            arrayOf<CharSequence>(
                                activity.getString(R.string.save_as_draft),
                                activity.getString(R.string.post_now)
                            ), 0, DialogClickListener(selectedOption, 0)
                        )
                        builder.setPositiveButton(
                            R.string.submit,
                            AppDialogClickListener(activity, selectedOption, 1)
                        )
                        builder.setNegativeButton(R.string.cancel, DialogActionClickListener(1))
                        builder.create().show()
                        // Returns so no toast is shown; the dialog's buttons take over from here.
                        return
                    }
                    else -> R.string.err_article_image_required
                }
                activity.showActivityToast(activity.getString(msgRes))
            }
            6 -> {
                val activity = target as DoctorArticlesActivity
                // Routes through the back dispatcher, so any registered back callbacks run before
                // the activity closes.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // Validates the change-password form and submits it.
            7 -> {
                val activity = target as ChangePasswordActivity
                val currentPassword =
                    activity.screen.etCurrentPassword.text?.toString()?.trim() ?: ""
                val msgRes: Int
                if (currentPassword.isEmpty()) {
                    msgRes = R.string.current_password_error
                } else {
                    val newPasswordInput = activity.screen.etNewPassword.text?.toString() ?: ""
                    // Leading or trailing spaces are rejected outright rather than trimmed away.
                    // For example, " secret123" gives the whitespace error, "abc123" gives the
                    // length error because it has 6 characters, and a value equal to the current
                    // password gives the same-password error.
                    if (!newPasswordInput.startsWith(" ") && !newPasswordInput.endsWith(" ")) {
                        val newPassword = newPasswordInput.trim()
                        if (newPassword.isEmpty()) {
                            msgRes = R.string.msg_new_password
                        } else if (newPassword.length < 8) {
                            msgRes = R.string.new_password_validation
                        } else if (currentPassword == newPassword) {
                            msgRes = R.string.change_password_current_new_password_error
                        } else {
                            val confirmPasswordInput =
                                activity.screen.etConfirmPassword.text?.toString() ?: ""
                            // The confirm field follows the same rule: a leading or trailing space
                            // gives its own whitespace error before the match check runs.
                            if (!confirmPasswordInput.startsWith(" ") && !confirmPasswordInput.endsWith(" ")) {
                                val confirmPassword = confirmPasswordInput.trim()
                                if (confirmPassword.isEmpty()) {
                                    msgRes = R.string.msg_confirmPasswordFieldRequired
                                } else if (newPassword == confirmPassword) {
                                    // Progress is shown both through the shared helper and through
                                    // the activity's own method before the request starts. The
                                    // handler is presumably responsible for dismissing it.
                                    activity.showActivityProgress()
                                    activity.showProgress()
                                    // The values sent are re-read from the fields with
                                    // getTrimmedText, not taken from the locals above, although
                                    // both went through trimming.
                                    val current = activity.screen.etCurrentPassword.getTrimmedText()
                                    val new = activity.screen.etNewPassword.getTrimmedText()
                                    toLiveData(ChangePasswordContinuation(current, new, null))
                                        .observe(
                                            activity,
                                            FunctionObserver(
                                                ChangePasswordResultHandler(activity)
                                            )
                                        )
                                    // Returns so the toast at the end of this branch runs only
                                    // when a check failed.
                                    return
                                } else {
                                    msgRes = R.string.msg_new_confirm_password
                                }
                            } else {
                                msgRes = R.string.change_password_confirm_password_whitespace_error
                            }
                        }
                    } else {
                        msgRes = R.string.change_password_new_password_whitespace_error
                    }
                }
                activity.showActivityToast(activity.getString(msgRes))
            }
            8 -> {
                val activity = target as ConsentActivity
                // The agree request is sent only when the activity was opened with fromMenu set.
                // Otherwise the user just sees the consent validation toast.
                if (!activity.fromMenu) {
                    activity.showActivityToast(activity.getString(R.string.consent_agree_validation))
                } else {
                    activity.showActivityProgress()
                    activity.showProgress()
                    toLiveData(AgreeConsentContinuation(null))
                        .observe(activity, ConsentObserver(ConsentResultHandler(activity)))
                }
            }
            // Sends or verifies the reset OTP by e-mail or by phone.
            9 -> {
                val activity = target as ForgotPasswordActivity
                // Only Email and Phone are handled; any other VerificationType value makes this
                // click do nothing.
                val verificationType = activity.verificationType
                if (verificationType is VerificationType.Email) {
                    val email = activity.binding.etEmail.text.toString().trim()
                    // Once the verification type reports isVerified, the click checks the entered
                    // pin and calls verifyOtp instead of sending a new code. If isOtpValid is
                    // false, nothing further happens here.
                    if (activity.verificationType.isVerified) {
                        if (activity.isOtpValid()) {
                            val otp = activity.binding.pinEntry.text.toString().trim()
                            activity.showActivityProgress()
                            activity.showProgress()
                            AuthViewModel.verifyOtp(email, otp).observe(
                                activity,
                                FunctionObserver(ForgotPasswordNavHandler(activity))
                            )
                        }
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        activity.showActivityToast(activity.getString(R.string.msg_invalidEmail))
                    } else {
                        activity.showActivityProgress()
                        activity.showProgress()
                        toLiveData(EmailOtpSender(email, null)).observe(
                            activity,
                            FunctionObserver(ForgotPasswordOtpHandler(activity))
                        )
                    }
                } else if (verificationType is VerificationType.Phone) {
                    // The picker's country code is stored without a plus sign, so one is added
                    // here. For example, 44 becomes "+44".
                    val dialCode = "+" + activity.binding.countryCodePicker.selectedCountryCode
                    val phone = activity.binding.edtMobile.text?.toString()?.trim() ?: ""
                    if (activity.verificationType.isVerified) {
                        if (activity.isOtpValid()) {
                            val otp = activity.binding.pinEntry.text.toString().trim()
                            activity.showActivityProgress()
                            activity.showProgress()
                            // The false argument is passed as given to submitPhoneOtp. The result
                            // goes to a different handler than the e-mail path uses.
                            AuthViewModel.submitPhoneOtp(dialCode, phone, otp, false).observe(
                                activity,
                                FunctionObserver(ForgotPasswordNavRetryHandler(activity))
                            )
                        }
                    } else {
                        // Both a non-empty number and the picker's full-number validation must
                        // pass. Otherwise the code falls through to the toast below.
                        if (phone.isNotEmpty() && activity.binding.countryCodePicker.isValidFullNumber) {
                            activity.showActivityProgress()
                            activity.showProgress()
                            toLiveData(PhoneOtpSender(dialCode, phone, null)).observe(
                                activity,
                                FunctionObserver(ForgotPasswordRetryHandler(activity))
                            )
                            // Returns so the toast below is shown only when sending was refused.
                            return
                        }
                        activity.showActivityToast(activity.getString(R.string.msg_phoneFieldRequired))
                    }
                }
            }
            10 -> {
                val activity = target as SignInActivity
                val intent = Intent(activity, SignUpActivity::class.java)
                // Carries the country selected on sign-in into sign-up under the "countryCode"
                // key.
                intent.putExtra("countryCode", activity.screenBinding.ccp.selectedCountryCode)
                activity.startActivity(intent)
            }
            11 -> {
                val bottomSheet = target as CommentSortBottomSheet
                // Lets a tap anywhere on the row select the "oldest" option, and sets it only when
                // it is not already checked.
                if (!bottomSheet.screen.oldestRadio.isChecked) {
                    bottomSheet.screen.oldestRadio.isChecked = true
                }
            }
            // Submits the selected investigations for the consultation.
            12 -> {
                val activity = target as AddNewInvestigationActivity
                // Submission needs either a chosen laboratory or a pending result. With neither,
                // only the toast is shown.
                if (activity.laboratory == null && !activity.hasPendingResult) {
                    activity.showToastResource(R.string.error_select_laboratory)
                } else {
                    val extras = activity.intent?.extras
                    // Without intent extras nothing happens at all, and no progress indicator is
                    // shown.
                    if (extras != null) {
                        activity.showActivityProgress()
                        // The screen's own submit button sends the request with these extras.
                        activity.binding.btnSubmit.performClick()
                    }
                }
            }
            13 -> {
                val activity = target as AddNewInvestigationItemActivity
                // The toast is shown when nothing is selected. The null check below then skips
                // saving, so the activity stays open.
                if (activity.selectedInvestigation == null) {
                    activity.showActivityToast(activity.getString(R.string.please_enter_investigation))
                }
                val investigation = activity.selectedInvestigation
                if (investigation != null) {
                    // The typed details are stored on the selected object itself before it is
                    // returned under the "lab" extra.
                    investigation.additionalDetails = activity.binding.inputField.text.toString()
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("lab", activity.selectedInvestigation)
                    )
                    activity.finish()
                }
            }
            // Saves the consultation notes, or asks for a note when the consultation is closed.
            14 -> {
                val fragment = target as NotesFragment
                val consultationId = fragment.consultationId
                // Without a consultation id the screen cannot save notes, so it shows an error
                // toast and closes the host activity.
                if (consultationId == null) {
                    fragment.showFragmentToast(fragment.getString(R.string.something_went_wrong))
                    fragment.requireActivity().finish()
                } else if (fragment.isClosed) {
                    // A closed consultation does not submit the notes list. Instead, a dialog
                    // collects a single note, and its callback receives the consultation id and
                    // this fragment.
                    AddNoteDialog(
                        fragment.requireContext(),
                        NotesFragment.SaveNoteCallback(consultationId, fragment)
                    )
                } else {
                    // Builds the request body keyed by each note's subject. A later note with the
                    // same subject overwrites an earlier one, and null note text is sent as "".
                    val map = HashMap<String, Any?>()
                    map["consultation_id"] = consultationId
                    for (notes in fragment.models) {
                        // For the "diagnosis" subject, a picked suggestion sends only its code
                        // under "diagnosis_code" and skips the free text. For example, a note with
                        // a suggestion coded A01 adds diagnosis_code=A01 and no "diagnosis" key.
                        // Without a suggestion, the typed text is sent under "diagnosis".
                        if (notes.subject == "diagnosis") {
                            AppLogger.log("Diagnosis Suggestion")
                            val suggestionItem = notes.selectedSuggestionItem
                            if (suggestionItem != null) {
                                AppLogger.log(
                                    "Diagnosis Suggestion Available | diagnosis_code: " + suggestionItem.code
                                )
                                map["diagnosis_code"] = suggestionItem.code
                                continue
                            }
                            AppLogger.log(
                                "Diagnosis Suggestion Not Found | " + notes.subject + ": " + notes.notes
                            )
                            map[notes.subject] = notes.notes.orEmpty()
                        } else map[notes.subject] = notes.notes.orEmpty()
                    }
                    fragment.submitNotes(map)
                }
            }
            15 -> {
                val viewHolder = target as DiscussionPostsAdapter.ViewHolder
                // Forwards the click to the post's root view so the whole-card listener runs.
                viewHolder.binding.root.callOnClick()
            }
            16 -> {
                val viewHolder = target as CommentAdapter.CommentViewHolder
                // Forwards the click to the follow button so its listener handles the action.
                viewHolder.binding.followButton.callOnClick()
            }
            17 -> {
                val activity = target as PostCommentReplyActivity
                // Does nothing when mentionViewModel is null.
                activity.mentionViewModel?.clearText()
            }
            18 -> {
                val controller = target as AddNoteDialog
                // Closes the note dialog without saving anything.
                controller.dialog.dismiss()
            }
            // Validates the feedback text and hands it to the submit callback.
            19 -> {
                val bottomSheet = target as FeedbackBottomSheet
                val feedback = bottomSheet.screen.etFeedback.text.toString().trim()
                // An empty feedback string shows the "enter feedback" toast. A trimmed length of
                // 11 or more submits. Lengths 1 to 10 show the length validation toast. For
                // example, "great app" has 9 characters and is rejected, and "great app!!" has 11
                // and is accepted.
                val msgRes = when {
                    feedback.isBlank() -> R.string.please_enter_feedback
                    feedback.length >= 11 -> {
                        // Any progress shown by the sheet is dismissed before the submit callback
                        // runs.
                        bottomSheet.dismissFragmentProgress()
                        val onSubmit = bottomSheet.onSubmit
                        if (onSubmit != null) {
                            // The callback may be missing or may return null. In both cases the
                            // click ends without observing anything and without a toast.
                            val data = onSubmit.invoke(feedback)
                            if (data != null) {
                                data.observe(
                                    bottomSheet,
                                    FeedbackObserver(FeedbackResponseHandler(bottomSheet))
                                )
                                return
                            }
                        }
                        return
                    }
                    else -> R.string.msg_pending_session_feedback_length_validation
                }
                // The toast is shown through the host activity, so the sheet must still be
                // attached here.
                val activity = bottomSheet.requireActivity()
                activity.showActivityToast(bottomSheet.getString(msgRes))
            }
            // Clears the search and reloads unless a load is running.
            20 -> {
                val fragment = target as OpenConsultationFragment
                // Empties the visible search box and both stored search values before reloading,
                // so the reload runs with no query.
                fragment.requireView().findViewById<TextView>(R.id.etSearch)?.text = ""
                fragment.pendingSearch = ""
                fragment.search = ""
                // While a load is running, no reload is started, and the cleared search is simply
                // in place for later loads.
                if (!fragment.loading) fragment.resetAndReload()
            }
            21 -> {
                val viewHolder = target as TimelineAdapter.VideoArticleViewHolder
                // Forwards the click to the video container so the card's listener opens the item.
                viewHolder.binding.videoContainer.callOnClick()
            }
            22 -> {
                val viewHolder = target as TimelineAdapter.ArticleViewHolder
                // Forwards the click to the article container so the card's listener opens the
                // item.
                viewHolder.binding.articleContainer.callOnClick()
            }
            23 -> {
                val fragment = target as TimelineFragment
                // Closes the floating menu first, so it is not left open when the user returns
                // from the chat list.
                fragment.hideFabMenu()
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(), RecentChatActivity::class.java
                    )
                )
            }
            // Shows the bundle filter menu with icons.
            24 -> {
                val activity = target as InsuranceBundlesActivity
                // The popup is used only to inflate the menu and hold the item listener, which is
                // this class's sibling dispatcher with kind 3. It is never shown itself.
                val popup = PopupMenu(activity, activity.screen.filterButton)
                popup.menuInflater.inflate(R.menu.ixrevio_bundle_filter_menu, popup.menu)
                popup.setOnMenuItemClickListener(DispatchingListener(activity, 3))
                // The helper displays the popup's inflated menu, anchored to the same filter
                // button, with icons forced on.
                val menuHelper = MenuPopupHelper(
                    activity,
                    popup.menu as MenuBuilder,
                    activity.screen.filterButton
                )
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
            }
            25 -> {
                val activity = target as AllNormeLioActivity
                // Empties the search field; anything watching its text reacts to the change.
                activity.screen.etSearch.setText("")
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val dialog = target as CallPatientDialog<Any?>
                // Reports a Failure result carrying the dialog's item to the caller before the
                // dialog is dismissed.
                dialog.onResult.invoke(UiState.Failure(dialog.item))
                dialog.dismiss()
            }
            27 -> {
                val activity = target as IxrevioBundlesActivity
                // Empties the search field; anything watching its text reacts to the change.
                activity.screen.etSearch.setText("")
            }
            28 -> {
                val bottomSheet = target as NotificationDetailBottomSheet
                // Closes the detail sheet.
                bottomSheet.dismiss()
            }
            else -> {
                // Default branch for any unlisted kind: it dismisses the dialog without calling
                // onResult, unlike kind 26.
                val dialog = target as CallPatientDialog<*>
                dialog.dismiss()
            }
        }
    }
}
