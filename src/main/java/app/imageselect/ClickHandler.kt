/*
 * Routes clicks from many screens through a single View.OnClickListener: the integer index picks a
 * branch, and the untyped target is cast to the type that branch expects. Index and target must
 * therefore be paired correctly by whoever builds the listener, or the cast throws
 * ClassCastException at click time. Branches 0 to 7 turn the click into an action object handed
 * back to an adapter or chat view holder. The remaining branches act on an activity: they send a
 * chat message or recording, open a category filter sheet, run the two-step phone change, upload a
 * profile image, go back, or start another activity. Network results come back as LiveData
 * observed against the activity, so handlers only receive them while that activity's lifecycle
 * allows.
 */
package app.imageselect

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthViewModel
import app.auth2.ChangeProfileImageContinuation
import app.auth2.PhoneOtpSender
import app.chat.holder.MineAudioHolder
import app.chat.holder.MineDocumentHolder
import app.chat.holder.MineLabHolder
import app.chat.holder.MinePrescriptionHolder
import app.chat.holder.MineParsedTextHolder
import app.chat.holders.AudioOthersViewHolder
import app.chat.holders.ImageOthersViewHolder
import chat2.ChatItem
import app.common.hideKeyboard
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.toLiveData
import links.ChatUtils
import app.locale.LocaleUtils
import app.connectivity.NetworkUtils
import app.profile.OtpSendResponseHandler
import app.profile.PhoneChangeResponseHandler
import app.profile.ViewProfileResponseHandler
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.firebaseDb.models.remote.FirebaseMessageModel
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity
import com.ixrevio.doctorsapp.ui.platformChat.doctorListing.DoctorChatListingActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity
import com.ixrevio.doctorsapp.ui.wallet.withdraw.WithdrawActivity
import doctors.DoctorFilterBottomSheet
import java.io.File
import kotlinx.coroutines.launch

/**
 * Neither argument is checked on construction, so a wrong target for the given index only shows up
 * as a crash when the view is tapped.
 */
class ClickHandler(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {

            0 -> {
                val adapter = target as SelectedImageAdapter;
                // This is the only branch that puts the clicked view into the action; every other
                // branch ignores v.
                val viewAction = ImageAction.MenuAnchored(v)
                adapter.onAction(viewAction)

            } 1 -> {
                val adapter = target as MineAudioHolder;
                // The holder's absolute position is read at click time, not bind time, so it
                // reflects any moves since binding; the same false flag is used in branches 1 to 5
                // and 7.
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                adapter.onRequestChat(viewAction)

            }2 -> {
                val adapter = target as MineDocumentHolder;
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                adapter.onRequestChat(viewAction)

            }3 -> {
                val adapter = target as MineLabHolder;
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                adapter.onRequestChat(viewAction)

            }4 -> {
                val adapter = target as MinePrescriptionHolder;
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                adapter.onRequestChat(viewAction)

            }5 -> {
                val adapter = target as MineParsedTextHolder;
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                adapter.onRequestChat(viewAction)

            }6 -> {
                val adapter = target as AudioOthersViewHolder;
                // Unlike the other holder branches, this one resolves the model at the current
                // position and sends the message itself, via requestAudioAction.
                val viewAction = ChatItem.MessageItem(
                    adapter.modelAt(adapter.absoluteAdapterPosition),
                )
                adapter.requestAudioAction(viewAction)

            }7 -> {
                val adapter = target as ImageOthersViewHolder;
                val viewAction = ChatItem.ToggleCountItem(
                    adapter.absoluteAdapterPosition,
                    false,
                )
                // This is the same position-based action as branches 1 to 5, but it is delivered
                // through requestChatAction.
                adapter.requestChatAction(viewAction)

            }8 -> {
                val x = target as ConsultationChatActivity

                val excludedIds = x.excludedUserIds;
                val senderId = x.currentSession().userId()

                // If either the current user or the peer is in the excluded set, the click does
                // nothing at all: there is no toast and nothing is sent.
                if (excludedIds.contains(senderId) || excludedIds.contains(x.peerId)) {

                } else {
                    // The connectivity check comes first, so while offline a running recording is
                    // neither stopped nor sent.
                    if (NetworkUtils.isConnected(x).not()) {
                        x.showActivityToast(((x.getString(R.string.no_internet))))
                    } else {
                        // A running recording is stopped and sent before any typed text
                        if (x.screen.recordTimerText.visibility == View.VISIBLE) {

                            x.stopRecording()

                            // The file at recordingPath is sent only if it exists; otherwise a
                            // toast names the missing file and the text step below still runs.
                            x.recordingPath.let { path ->

                                val audio = File(path)
                                if (audio.exists()) {

                                    x.sendMediaMessage(
                                        x.consultationDetail.id.toString(),
                                        audio,
                                        MessageType.Audio.INSTANCE,
                                    )
                                } else {
                                    x.showActivityToast(
                                        "FileNotFound: ${audio.name}",
                                    )
                                }
                            }

                        }

                        // There is no return after the audio step, so one tap can send both a
                        // recording and the typed text.
                        if (x.screen.messageInput.text.toString().trim()
                                .isBlank().not()
                        ) {
                            val content = x.screen.messageInput.text.toString()
                                .trim().toString()
                            if (content.isNotEmpty()) {
                                // A missing receiver token becomes an empty string, and a missing
                                // receiver locale falls back to "en".
                                val receiverDeviceToken = x.consultationDetail.receiverDeviceToken ?: ""
                                // The trimmed text is encrypted with the consultation's chat key,
                                // and the !! throws if encryptMessage returns null. family is true
                                // only when isFamily equals "1" or "true"; for example, "yes" or
                                // null gives false.
                                val model = FirebaseMessageModel(
                                    "",
                                    ChatUtils.encryptMessage(
                                        content,
                                        x.consultationDetail.chatKey,
                                    )!!,
                                    1,
                                    x.currentSession().userId().toInt(),
                                    x.peerId.toInt(),
                                    "",
                                    System.currentTimeMillis(),
                                    x.currentSession().userId().toInt(),
                                    x.peerId.toInt(),
                                    x.consultationDetail.consultationId,
                                    receiver_device_id = receiverDeviceToken,
                                    sender_name = x.currentSession().displayName(),
                                    receiver_locale = x.consultationDetail.receiverLocale ?: "en",
                                    consultationPrimaryID = x.consultationDetail.id.toString(),
                                    family = arrayOf("1", "true")
                                        .contains(x.consultationDetail.isFamily),
                                )
                                // The send runs in a coroutine bound to the activity's lifecycle,
                                // and the input is cleared immediately without waiting for the
                                // send to finish.
                                x.lifecycleScope.launch { x.sendMessage(model) }
                                x.screen.messageInput.setText("")
                            }
                        }
                    }
                }
            }9 -> {
                val x = target as DoctorChatListingActivity;

                // Each category is copied before the sheet receives the list, so the sheet works
                // on its own element objects rather than the activity's.
                val categories = x.categoryList.map { category ->

                    category.copy()
                }
                DoctorFilterBottomSheet(categories, DoctorChatListingActivity.CategoryFilter(x))
                    .show(x.supportFragmentManager, "category")

            }10 -> {
                val x = target as EditPhoneNumberActivity

                // A "+" is prefixed to the picker's code; for example, a selected code of 91 gives
                // "+91". The typed number is trimmed, and null text becomes empty.
                val countryCode = StringBuilder()
                    .append("+")
                    .append(x.screen.actionButton.selectedCountryCode)
                    .toString()
                val phoneNumber = x.screen.inputField.text?.toString()
                    ?.trim()
                    ?.toString()
                    ?: ""

                // otpRequested chooses the step. Once an OTP has been requested, the same button
                // submits it; before that, it validates the number and requests an OTP.
                if (x.otpRequested) {
                    // A trimmed OTP shorter than six characters is rejected, so "12345" fails. Any
                    // six or more characters pass, with no check that they are digits.
                    val otpEmpty = x.screen.content.text.toString()
                        .trim()
                        .length < 6;

                    val isOtpInputValid = when {
                        otpEmpty -> {
                            x.showActivityToast(
                                x.getString(R.string.enter_valid_otp)
                            )
                            false
                        }

                        else -> true
                    };

                    val otp = x.screen.content.text.toString().trim()

                    if (isOtpInputValid) {

                        // Progress is shown only after validation succeeds, so a rejected OTP just
                        // shows the toast.
                        x.showActivityProgress()

                        x.hideKeyboard()

                        // The country code, number and OTP go out together with the true flag, and
                        // PhoneChangeResponseHandler receives the result.
                        AuthViewModel.submitPhoneOtp(countryCode, phoneNumber, otp, true       )
                            .observe(x, Observer<Any?>(PhoneChangeResponseHandler(
                                x)::invoke))


                    }
                } else {
                    val isPhoneEmpty = phoneNumber.isEmpty()     
                    // An empty number fails without consulting the picker; otherwise, validity
                    // comes from the picker's full-number check for the selected country.
                    val phoneValid = when {
                        isPhoneEmpty -> false

                        else -> x.screen.actionButton.isValidFullNumber
                    };

                    if (phoneValid) {
                        
                        x.showActivityProgress()

                        x.hideKeyboard()

                        
                        // The OTP request is wrapped as LiveData, and OtpSendResponseHandler
                        // receives the response.
                        PhoneOtpSender(countryCode, phoneNumber)
                            .toLiveData()
                            .observe(x,
                                Observer<Any?>(OtpSendResponseHandler(
                                        x)::invoke))

                    } else {
                        x.showActivityToast(
                            x.getString(R.string.msg_phoneFieldRequired)
                        )
                    }
                }

            }11 -> {
                val x = target as ViewProfileActivity

                // Nothing happens until an image has been picked, because Uri.EMPTY stands for no
                // selection.
                if (x.imageUri != Uri.EMPTY) {
                    val profileImage = x.imageUri

                    x.showActivityProgress()

                    x.hideKeyboard()
                    // The chosen Uri is converted to a File by LocaleUtils.uriToFile before
                    // upload, and ViewProfileResponseHandler handles the result.
                    ChangeProfileImageContinuation(
                        LocaleUtils.uriToFile(profileImage)
                    ).toLiveData().observe(x,
                        Observer<Any?>(
                            ViewProfileResponseHandler(x)::invoke
                    ))
                }

            }12 -> {
                val x = target as EditEmailActivity

                // Going through the back dispatcher means registered back callbacks run just as
                // they would for a system back press.
                x.onBackPressedDispatcher.onBackPressed()

            }13 -> {
                val x = target as WalletHistoryActivity

                x.startActivity(Intent(x, WithdrawActivity::class.java))

            }else -> {
                // This is the catch-all: every index outside 0 to 13, including a negative one,
                // expects a WithdrawActivity here.
                val x = target as WithdrawActivity

                x.startActivity(Intent(x, EditPhoneNumberActivity::class.java))

            }
        }
    }

}
