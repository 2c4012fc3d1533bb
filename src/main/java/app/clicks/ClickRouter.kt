/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action fixed at
 * construction picks a branch, and that branch casts target to the type it expects. A
 * target/action pair that don't match throws ClassCastException at click time, not at
 * construction. Branches open filter popups, check input before starting requests whose LiveData
 * results are observed with the target as lifecycle owner, forward clicks inside chat view
 * holders, or close dialogs and open screens. Any action outside 0 to 19 falls to the last branch,
 * which needs a LocationHelper. No state is kept between clicks beyond the two constructor values.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.auth2.AuthViewModel
import app.auth2.EmailOtpSender
import app.auth2.SignatureUploader
import app.callpatient.CallPatientDialog
import chat2.ChatItem
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation.AddSeldaRioInvestigationRequestModel
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.Lab
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.LaboratoryReq
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity
import com.ixrevio.doctorsapp.ui.platformChat.doctorListing.DoctorChatListingActivity
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailObserver
import com.ixrevio.doctorsapp.ui.signature.CreateSignatureActivity
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity
import com.ixrevio.doctorsapp.ui.wallet.withdraw.WithdrawActivity
import com.ixrevio.doctorsapp.ui.wallet.withdraw.FunctionObserver
import app.common.LocationHelper
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showFragmentToast
import app.common.showToastResource
import app.common.toLiveData
import app.profile.dialog.DeleteAccountAction
import app.profile.dialog.DeleteAccountDialog
import doctors.DoctorFilterBottomSheet
import xg.SeldaRioSubmitHandler
import editemail.EmailSendHandler
import editemail.OtpVerifyHandler
import files.FileUtils
import app.handlers.DispatchListener
import app.chat.holder.MineAudioHolder
import app.chat.holder.MineDocumentHolder
import app.chat.holder.MineImageHolder
import app.chat.holder.MineLabHolder
import app.chat.holder.MineParsedTextHolder
import app.chat.holder.MinePrescriptionHolder
import inhouse.InhouseWithdrawContinuation
import normelio.AddSeldaRioLaboratoryContinuation
import notification2.NotificationDetailBottomSheet
import signatureupload.SignatureUploadHandler
import app.timeline.DispatchingListener
import withdrawal.WithdrawResultHandler

/** Click listener shared by several screens; [action] picks the handler and [target] is the screen or view holder it acts on. */
class ClickRouter(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * What happens depends only on action and target, not on the clicked view.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val ref = target as AllNormeLioActivity
                // The popup is anchored to the screen's filter button, so the menu opens next to
                // it.
                val popMenu = PopupMenu(ref, ref.screen.btnFilter)
                popMenu.menuInflater.inflate(R.menu.draft_list_filter_menu, popMenu.menu)
                // Menu item clicks go to a DispatchingListener built with this screen and the
                // fixed code 4.
                popMenu.setOnMenuItemClickListener(DispatchingListener(ref,
                    4
                ))
                // The menu is shown through MenuPopupHelper rather than popMenu.show() so that
                // setForceShowIcon can show the item icons; the PopupMenu only supplies the
                // inflated menu.
                MenuPopupHelper(ref, popMenu.menu as MenuBuilder,
                    ref.screen.btnFilter
                ).apply { setForceShowIcon(true); show() }
            }
            1 -> {
                val ref = target as DetailSeldaRioActivity
                // The toast appears only when no laboratory is chosen and no submit is in
                // progress. If selectedLaboratory is null while isSubmitting is true, the else
                // branch still runs and the model gets no laboratory value from this code.
                if (ref.selectedLaboratory == null && !ref.isSubmitting)
                    ref.showToastResource(
                        R.string.error_select_laboratory
                    )
                else {
                    ref.showActivityProgress()
                    // The request carries the adapter's current labs and the id turned into a
                    // string; the laboratory, when chosen, is filled in from its slug and name.
                    val model = AddSeldaRioInvestigationRequestModel(ref.labAdapter.toLabList() as List<Lab>, ref.seldaRioId.toString()).apply {
                        ref.selectedLaboratory?.let {
                            laboratory = LaboratoryReq(
                                id = it.slug,
                                name = it.name
                            )
                        }
                    }
                    // Reading the lazy view model creates it before the request starts
                    ref.viewModel
                    // The result is observed with the activity as lifecycle owner, so delivery
                    // stops once the activity is destroyed.
                    toLiveData(AddSeldaRioLaboratoryContinuation(model, null)).observe(ref, DetailSeldaRioActivity.ObserverFunctionAdapter(SeldaRioSubmitHandler(ref)))
                }
            }
            2 -> {
                val ref = target as CallPatientDialog<*>
                // Closing the dialog is the whole action for this button.
                ref.dismiss()
            }
            3 -> {
                val ref = target as PendingSessionsActivity
                (ref.binding.inputField as EditText).text?.clear()
                // The query list is reset to a single empty string rather than to an empty list.
                ref.searchQueries = arrayListOf("")
                // The reload is skipped while a load is running, so two requests never overlap
                // from this button.
                if (!ref.isLoading)
                    ref.reloadSessions(false)
            }
            4 -> {
                val ref = target as IxrevioBundlesActivity
                val popMenu = PopupMenu(ref, ref.screen.btnFilter)
                popMenu.menuInflater.inflate(R.menu.ixrevio_bundle_filter_menu, popMenu.menu)
                // Menu item clicks go to a DispatchListener built with this screen and the fixed
                // code 0.
                popMenu.setOnMenuItemClickListener(DispatchListener(ref,
                    0
                ))
                MenuPopupHelper(ref, popMenu.menu as MenuBuilder,
                    ref.screen.btnFilter
                ).apply { setForceShowIcon(true); show() }
            }
            5 -> {
                val ref = target as NotificationDetailBottomSheet
                ref.showFragmentToast(ref.getString(R.string.coming_soon))
            }
            6 -> {
                val ref = target as MineAudioHolder
                // callOnClick runs the root view's own listener, so this child behaves like a tap
                // on the whole row; if the root has no listener nothing happens.
                ref.binding.root.callOnClick()
            }
            7 -> {
                val ref = target as MineDocumentHolder
                // absoluteAdapterPosition is -1 (RecyclerView.NO_POSITION) if the holder is no
                // longer bound, and that value is passed on unchanged.
                ref.onRequestChat.invoke(ChatItem.ToggleCountItem(ref.absoluteAdapterPosition, true))
            }
            8 -> {
                val ref = target as MineImageHolder
                // Unlike the document, lab and prescription holders, the image holder sends false
                // as the second value.
                ref.onRequestChat.invoke(ChatItem.ToggleCountItem(ref.absoluteAdapterPosition, false))
            }
            9 -> {
                val ref = target as MineLabHolder
                ref.onRequestChat.invoke(ChatItem.ToggleCountItem(ref.absoluteAdapterPosition, true))
            }
            10 -> {
                val ref = target as MinePrescriptionHolder
                ref.onRequestChat.invoke(ChatItem.ToggleCountItem(ref.absoluteAdapterPosition, true))
            }
            11 -> {
                val ref = target as MineParsedTextHolder
                ref.binding.root.callOnClick()
            }
            12 -> {
                val ref = target as DoctorFilterBottomSheet
                // Only checked items from the adapter's current list are passed on; if none are
                // checked, onApply gets an empty list. The sheet closes after the callback.
                ref.onApply(ref.adapter.currentList.filter { it.isChecked }); ref.dismiss()
            }
            13 -> {
                val ref = target as RecentChatActivity
                ref.startActivity(Intent(ref, DoctorChatListingActivity::class.java))
            }
            14 -> {
                val ref = target as DeleteAccountDialog
                // The confirm action is delivered before the dialog is dismissed.
                ref.onConfirm(DeleteAccountAction.Confirm); ref.dismiss()
            }
            15 -> {
                val ref = target as EditEmailActivity
                val email = (ref.binding.fourthView as TextView).text.toString().trim()
                // One button serves both steps: before the code is sent it checks the email
                // format, and afterwards it checks only that the trimmed code in the tag view has
                // at least 6 characters, so "12345" is rejected and "123456" or "abcdef" pass.
                val isValid = if (!ref.otpSent) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) { ref.showActivityToast(ref.getString(R.string.msg_invalidEmail)); false }
                    else true
                } else {
                    if ((ref.binding.tag as TextView).text.toString().trim().length < 6) { ref.showActivityToast(ref.getString(R.string.enter_valid_otp)); false }
                    else true
                }
                // Progress and error clearing happen only after the input for the current step is
                // valid.
                if (isValid) {
                    ref.showActivityProgress()
                    ref.clearErrors()
                    if (!ref.otpSent) {
                        toLiveData(EmailOtpSender(email, null)).observe(ref, EditEmailObserver(EmailSendHandler(ref)))
                    } else {
                        val otp = (ref.binding.tag as TextView).text.toString().trim()
                        // Verification uses the email as it reads now, so an edit made after the
                        // code was sent is what gets verified.
                        AuthViewModel.verifyOtp(email, otp).observe(ref, EditEmailObserver(OtpVerifyHandler(ref)))
                    }
                }
            }
            16 -> {
                val ref = target as CreateSignatureActivity
                ref.onBackPressed()
            }
            17 -> {
                val ref = target as UploadSignatureActivity
                // With no picked image the tap does nothing and shows no message.
                if (ref.selectedUri != Uri.EMPTY) {
                    ref.showActivityProgress()
                    ref.clearErrors()
                    // The picked Uri is converted to a File before upload.
                    toLiveData(SignatureUploader(FileUtils.toFile(ref.selectedUri), null)).observe(ref, UploadSignatureActivity.ObserverAdapter(SignatureUploadHandler(ref)))
                }
            }
            18 -> {
                val ref = target as WalletSummaryActivity
                ref.startActivity(Intent(ref, WithdrawActivity::class.java))
            }
            19 -> {
                val ref = target as WithdrawActivity
                val amountText = (ref.binding.inputField as EditText).text.toString().trim()
                // Checks run in order: blank, not an integer, below 1, above 500000. For example
                // "abc" gets the invalid-amount toast, "0" gets the minimum toast, "500001" gets
                // the maximum toast and "500000" passes. "9999999999" overflows Int, so
                // toIntOrNull gives null and the user sees the invalid-amount toast, not the
                // maximum one.
                when {
                    amountText.isBlank() -> ref.showActivityToast(ref.getString(R.string.please_enter_amount))
                    amountText.toIntOrNull() == null -> ref.showActivityToast(ref.getString(R.string.please_enter_valid_amount))
                    amountText.toIntOrNull()!! < 1 -> ref.showActivityToast("Withdraw amount should be 1 or more.")
                    amountText.toIntOrNull()!! > 500000 -> ref.showActivityToast("You can withdraw amount up to 500000")
                    else -> {
                        ref.showActivityProgress()
                        // Reading the lazy view model creates it before the request starts
                        ref.viewModel
                        // The non-null assertion holds because the earlier branches already
                        // rejected a null parse.
                        toLiveData(InhouseWithdrawContinuation(amountText.toIntOrNull()!!, null)).observe(ref, FunctionObserver(WithdrawResultHandler(ref)))
                    }
                }
            }
            else -> {
                // Every action value not matched above ends here.
                val ref = target as LocationHelper
                // Opens this app's system settings page
                val intent = Intent()
                // This action string opens the system settings page for one app.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // The "package" scheme with this app's package name selects which app's settings
                // are shown.
                intent.data = Uri.fromParts("package", "com.ixrevio.doctorsapp", null)
                intent.flags = 268435456
                ref.context.startActivity(intent)
            }
        }
    }
}
