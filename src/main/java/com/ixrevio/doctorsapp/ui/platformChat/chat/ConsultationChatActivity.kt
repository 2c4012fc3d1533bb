/*
 * Shows one consultation's chat between the signed-in doctor and a patient on Firestore, with
 * text, image, document and audio messages and a selection mode for deletion. onCreate reads the
 * consultation detail from the intent and builds the binding and the adapter, whose click callback
 * drives audio playback, opening attachments and selection. onPostCreate then fills the header,
 * wires the buttons and requests the newest 50 messages. onResume attaches a last-read listener,
 * removed again in onPause, and, once per instance, a newest-message listener, removed only in
 * onDestroy. updateMessages hands new snapshots to ParseNewChatsJob on a background dispatcher,
 * and mapSnapshotToChatModel turns a snapshot into a ChatModel whose body is decrypted with the
 * consultation's chatKey.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import app.audio.AudioChatActivity
import app.audio.ObserverAdapter
import app.ui.callbacks2.FirestoreChatListener
import chat2.ChatItem
import chat2.ChatMessageAdapter
import chat.ChatPaths
import app.chat2.ChatSnapshotListener
import app.chat2.ConsultationChatActionClickListener
import app.chat2.ConsultationChatLinkClickHandler
import app.chat2.ConsultationChatNavClickListener
import app.chat2.ConsultationChatViewModel
import app.chat2.LabOrderResultHandler
import app.chat2.OlderMessagesScrollListener
import app.chat2.ParseNewChatsJob
import app.chat2.PrescriptionResultHandler
import app.chat2.consultationLabOrderDetail
import app.chat2.consultationPrescriptionDetail
import app.chat2.consultationSendMediaCoroutine
import app.chat2.consultationSendTextCoroutine
import com.ixrevio.doctorsapp.App
import app.recording.RecordingTimer
import app.imageselect.ClickHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData
import com.ixrevio.doctorsapp.firebaseDb.models.locale.FirebaseMessageModel
import com.ixrevio.doctorsapp.ui.ImageZoomActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel
import app.common.MediaStorageUtils
import common.applyLinkSpans
import app.common.extractPathFromUrl
import app.common.showActivityProgress
import app.common.showActivityToast
import app.binding.ConsultationChatBinding
import app.events.ActionTaskListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.connectivity.NetworkUtils
import links.ChatUtils

/**
 * A real-time chat activity using Firebase Firestore snapshot listeners.
 */
class ConsultationChatActivity : AudioChatActivity() {

    companion object {
        const val CLASS_ID = 0
        const val defaultIndex = 0

        /**
         * Builds a display-ready ChatModel from one Firestore document, or returns null when
         * toObject yields null or when any step throws, after logging the exception.
         */
        @JvmStatic
        fun mapSnapshotToChatModel(
            activity: ConsultationChatActivity,
            snapshot: DocumentSnapshot
        ): ChatModel? {
            return try {
                val firebaseMessageModel = snapshot.toObject(FirebaseMessageModel::class.java)
                firebaseMessageModel?.let { firebaseMessage ->
                    val baseChatModel = ChatModel(firebaseMessage)
                    // The Firestore document id becomes the message id, which findMessageIndex
                    // later matches against.
                    baseChatModel.messageId = snapshot.reference.id
                    // Only the doctor's own messages can count as read. With lastReadTimestamp
                    // 1000, an own message at 900 is read, one at 1100 is not, and any patient
                    // message stays false whatever its time.
                    baseChatModel.read =
                        baseChatModel.senderId == activity.app.userId && baseChatModel.timestamp <= activity.lastReadTimestamp

                    // Derived properties are read for their getters' side effects
                    baseChatModel.messageTime
                    // The stored body is the encrypted text; it is replaced in place with the text
                    // decrypted by the consultation's chatKey, so everything below works on plain
                    // text.
                    baseChatModel.message = with(baseChatModel) { baseChatModel.message.decryptedMessage(
                        activity.consultationDetail.chatKey
                    ) }
                    val message = baseChatModel.message
                    // Link spans are applied to a spannable copy, and a tapped link goes to
                    // ConsultationChatLinkClickHandler for this activity.
                    val parsedMessage = SpannableStringBuilder(message)
                    applyLinkSpans(
                        parsedMessage,
                        message
                    ) { ConsultationChatLinkClickHandler(activity).invoke(it) }
                    baseChatModel.parsedMessage = parsedMessage
                    baseChatModel.preSignedUrl
                    baseChatModel.documentName
                    baseChatModel.dateDiff
                    AppLogger.logger.debug("NewChatModel $baseChatModel")
                    baseChatModel
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logger.error(e)
                null
            }
        }


        /**
         * Toggles selection state of a message and updates UI and adapter accordingly.
         */
        fun updateSelectionUi(
            activity: ConsultationChatActivity,
            index: Int
        ) {
            // Toggles one message's selection and then redraws the header from the whole list, so
            // the header stays right even when the index is out of range and nothing toggles.
            val messages = activity.messages

            // Toggle selection state
            if (index in messages.indices) {
                messages[index].isSelected = !messages[index].isSelected
                // The "select" payload asks the adapter for a partial rebind of that row instead
                // of a full redraw.
                activity.chatAdapter.notifyItemChanged(index, "select")
            }

            // Check if any message is selected to enable delete UI
            val anySelected = messages.any { it.isSelected }

            // Update header UI based on selection state
            val selectedCount =
                if (anySelected) {
                    // Hide profile elements
                    activity.screen.profileImage.visibility = View.GONE
                    activity.screen.consultationIdText.visibility = View.GONE
                    // Show delete icon
                    activity.screen.deleteImage.visibility = View.VISIBLE
                    // Show count of selected messages
                    messages.count { it.isSelected }.toString()
                } else {
                    // Reset profile elements
                    activity.screen.profileImage.visibility = View.VISIBLE
                    activity.screen.consultationIdText.visibility = View.VISIBLE
                    activity.screen.deleteImage.visibility = View.GONE
                    activity.consultationDetail.patientData.name
                }
            activity.screen.nameText.text = selectedCount
        }
    }

    /**
     * Created in onCreate only when not yet set, so a second onCreate on the same instance keeps
     * this binding.
     */
    lateinit var screen: ConsultationChatBinding
    lateinit var chatAdapter: ChatMessageAdapter
    /**
     * Set in onCreate from the "consultationDetail" extra; every Firestore path, key and header
     * field below reads it, so it must be set before onPostCreate and onResume run.
     */
    lateinit var consultationDetail: ConsultationDetailResponseData
    val viewModel: ConsultationChatViewModel by viewModels()
    @JvmField
    val messages = arrayListOf<ChatModel>()

    // Paging and read-state tracking
    @JvmField
    var lastSnapshot: DocumentSnapshot? = null
    /**
     * Compared with each own message's timestamp in mapSnapshotToChatModel to set its read flag.
     */
    var lastReadTimestamp: Long = 0
    var lastReadListener: ListenerRegistration? = null
    var messagesListener: ListenerRegistration? = null

    /**
     * Volatile, so a write from one thread, such as the background parse, is seen by reads on
     * other threads.
     */
    @Volatile
    @JvmField
    var isInitialLoad = true

    @Volatile
    @JvmField
    var isRefreshing = false

    // Users for whom sending is switched off, like NormalChatActivity.blockedUsers
    val excludedUserIds = ArrayList<String>()

    // The patient on the other side; consultationId holds the patient id from onPostCreate on
    val peerId: String
        get() = consultationId

    /** The signed-in doctor as the send click reads it. */
    class Session(private val app: App) {
        /**
         * Each call reads the App instance at that moment, so it reflects the current user rather
         * than a value captured when the Session was made.
         */
        fun userId(): String = app.userId
        fun displayName(): String = app.getUserName()
    }

    fun currentSession() = Session(app)

    /** Runs an action only while neither user is excluded. */
    fun performAction(action: () -> Unit) {
        // Returns without running the action when the current user or the peer is in
        // excludedUserIds, so a block on either side stops it.
        if (excludedUserIds.contains(app.userId) || excludedUserIds.contains(peerId)) return
        action()
    }

    suspend fun sendMessage(model: com.ixrevio.doctorsapp.firebaseDb.models.remote.FirebaseMessageModel) {
        consultationSendTextCoroutine(model)
    }

    var isClosed: Boolean? = null
    var isDeleted: Boolean? = null
    /**
     * Filled from the timer text in onRecordingReset and read by uploadMediaMessage; "00:00" means
     * no length was captured.
     */
    var audioDuration = "00:00"
    var currentAudioModel: ChatModel? = null
    /**
     * Created on first use, so the timer and its text updater exist only once recording or
     * playback asks for them.
     */
    val lazyAudioManager by lazy { RecordingTimer(ConsultationChatTextUpdater(this)) }
    override fun getRecordingTimer(): RecordingTimer {
        return lazyAudioManager
    }

    override fun onPlaybackStarted() {
        currentAudioModel?.let {
            // Marks the model as playing and redraws only its row with the "audio_playing"
            // payload; the range check skips the redraw when the model is not in the list.
            synchronized(this) {
                it.audioPlaying = true

                val index = messages.indexOf(it)
                if (index in 0..<chatAdapter.itemCount) {
                    chatAdapter.notifyItemChanged(index, "audio_playing")
                }
            }
        }
    }

    override fun uploadMediaMessage(fileUrlEndPoint: String, type: MessageType) {
        // The message body is the type label encrypted with the chat key; any other type gets an
        // empty body.
        val fileName: String = when (type) {
            MessageType.Audio.INSTANCE -> {
                ChatUtils.encrypt("Audio", consultationDetail.chatKey)
            }

            MessageType.Document.INSTANCE -> {
                ChatUtils.encrypt("Document", consultationDetail.chatKey)
            }

            MessageType.Image.INSTANCE -> {
                ChatUtils.encrypt("Image", consultationDetail.chatKey)
            }

            else -> ""
        }
        val firebaseMessage = com.ixrevio.doctorsapp.firebaseDb.models.remote.FirebaseMessageModel(
            messageId = "",
            message = fileName,
            type = type.type,
            senderId = app.userId.toIntOrNull() ?: 0,
            receiverId = consultationId.toIntOrNull() ?: 0,
            url = fileUrlEndPoint,
            timestamp = System.currentTimeMillis(),
            doctorId = app.userId.toIntOrNull() ?: 0,
            paitentId = consultationId.toIntOrNull() ?: 0,
            consultationId = consultationDetail.consultationId,
            audioTime = if (type == MessageType.Audio.INSTANCE
                && audioDuration.isNotBlank() && audioDuration != "00:00"
            ) {
                audioDuration
            } else "",
            receiver_device_id = consultationDetail.receiverDeviceToken ?: "",
            sender_name = app.getUserName(),
            receiver_locale = consultationDetail.receiverLocale ?: "en",
            consultationPrimaryID = consultationDetail.id.toString(),
            family = arrayOf("1", "true").contains(consultationDetail.isFamily)

        )
        // Runs in lifecycleScope, so the send coroutine is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            consultationSendMediaCoroutine(firebaseMessage)
        }
    }

    /**
     * Returns the position of the message with the snapshot's id, or -1.
     */
    fun findMessageIndex(snapshot: DocumentSnapshot): Int {
        // Matches the Firestore document id; returns -1 when no message in the list has it.
        return messages.indexOfFirst { snapshot.reference.id == it.messageId }
    }

    /**
     * Parses new messages on a background dispatcher
     */
    @Synchronized
    fun updateMessages(newChats: List<DocumentSnapshot>, isReverseOrder: Boolean) {
        // An empty batch returns before any coroutine is launched.
        if (newChats.isEmpty()) return
        try {
            // The parsing runs on Dispatchers.Default after this method returns, so the lock
            // covers only the scheduling, not the parse itself.
            lifecycleScope.launch(Dispatchers.Default) {
                ParseNewChatsJob(
                    this@ConsultationChatActivity,
                    newChats,
                    null, isReverseOrder,
                ).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun showMessage(message: String) {
        // Posting to the view lets this be called from any thread while the text and visibility
        // change on the UI thread.
        screen.includedLayout.root.post {
            screen.includedLayout.message.text = message
            screen.includedLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the given timestamp as this user's last read time
     */
    @Synchronized
    fun markAsRead(timestamp: Long) {
        // Merge writes only the timestamp field and leaves any other fields of the last-read
        // document untouched.
        ChatPaths.getLastReadRef(consultationDetail.consultationId, app.userId)
            .set(mapOf("timestamp" to timestamp), SetOptions.merge())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A closed chat shows the layout's own closed text; a deleted account swaps in its own
        // string. When both flags are true the closed case wins, and INVISIBLE keeps the input
        // bar's space in the layout.
        if (isClosed == true) {
            screen.bottomLayout.visibility = View.INVISIBLE
            screen.closedMessageText.visibility = View.VISIBLE
        } else if (isDeleted == true) {
            screen.bottomLayout.visibility = View.INVISIBLE
            screen.closedMessageText.visibility = View.VISIBLE
            screen.closedMessageText.text = getString(R.string.user_account_deleted)
        }

        requestManager.load(consultationDetail.patientData.profileImage)
            .placeholder(R.drawable.ic_profile)
            .into(screen.profileImage)

        screen.nameText.text = consultationDetail.patientData.name
        // From here on consultationId holds the patient id, which the message paths and peerId
        // use.
        consultationId = consultationDetail.patientData.id
            .toString()

        // A patient id equal to any of defaultValues ends the screen before any listener or query
        // is set up.
        if (defaultValues.contains(consultationId)) {
            showActivityToast("Could not find Patient info")
            finish()
            return
        }
        screen.messagesRecycler.adapter = chatAdapter
        chatAdapter.submitList(messages)

        // Set click listeners
        screen.deleteImage.setOnClickListener(ConsultationChatActionClickListener(this, 0))
        // The numbers passed to these listeners pick which action each one runs.
        screen.sendImage.setOnClickListener(ClickHandler(this, 8))
        screen.addImage.setOnClickListener(ConsultationChatNavClickListener(this, 1))
        screen.recordAudioImage.setOnClickListener(
            ConsultationChatActionClickListener(
                this,
                1
            )
        )
        val olderMessagesScrollListener = OlderMessagesScrollListener(this)
        screen.messagesRecycler.addOnScrollListener(olderMessagesScrollListener)
        // With no network the progress bar is hidden at once instead of waiting for the query
        // below.
        if (!NetworkUtils.isConnected(this)) {
            screen.progressBar.isGone = true
        }
        // The first page is the newest 50 messages, newest first; the result is delivered to
        // ActionTaskListener with code 3.
        ChatPaths.getConsultationMessagesRef(
            consultationDetail.consultationId,
            consultationId,
            app.userId
        )
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(50)
            .get()
            .addOnCompleteListener(ActionTaskListener(this, 3) as OnCompleteListener<QuerySnapshot>)
    }

    override fun onResume() {
        super.onResume()
        // Any earlier last-read listener is removed before a new one is attached, so repeated
        // resumes never stack two listeners.
        lastReadListener?.remove()
        lastReadListener = null
        // Watches the patient's last-read document, not the doctor's, so it tracks how far the
        // patient has read.
        lastReadListener = ChatPaths.getLastReadRef(
            consultationDetail.consultationId,
            consultationDetail.patientData.id.toString()
        ).addSnapshotListener(ChatSnapshotListener(this, 0) as EventListener<DocumentSnapshot>)
        // Created once and removed only in onDestroy, so it stays attached across pause and resume. The
        // limit of 1 means each snapshot carries only the newest message.
        if (messagesListener == null) {
            messagesListener = ChatPaths.getConsultationMessagesRef(
                consultationDetail.consultationId,
                consultationId,
                app.userId
            )
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
                .addSnapshotListener(FirestoreChatListener(this@ConsultationChatActivity, 1))
        }
    }

    override fun onPause() {
        // Removed before super.onPause, so no last-read update arrives while the screen is paused.
        lastReadListener?.remove()
        lastReadListener = null
        super.onPause()
    }

    override fun onDestroy() {
        // The newest-message listener lives until here; clearing the field lets a fresh
        // registration happen if onResume runs again.
        messagesListener?.remove()
        messagesListener = null
        super.onDestroy()
    }

    override fun onPlaybackStopped() {
        currentAudioModel?.let {
            stopAudioFor(it)
        }
        // Unlike stopCurrentAudio, this also forgets which message was playing, so the next tap
        // starts a new download.
        currentAudioModel = null
    }

    override fun onAudioFileAvailable(documentFile: File) {
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            // Shares the file through the app's FileProvider under the "<package>.fileprovider"
            // authority, and the flag lets the viewer read that URI.
            data = FileProvider.getUriForFile(
                this@ConsultationChatActivity,
                "$packageName.fileprovider",
                documentFile
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // When no installed app can handle the intent, a toast names the file instead of starting
        // an activity.
        if (openIntent.resolveActivity(packageManager) != null) {
            startActivity(openIntent)
        } else {
            showActivityToast(
                "failed to open ${documentFile.name}"
            )
        }
    }
    override fun onDocumentPicked(file: File) {
        // Documents and images are sent under the consultation's primary id, not the Firestore
        // consultation id.
        sendMediaMessage(
            consultationDetail.id.toString(),
            file,
            MessageType.Document.INSTANCE
        )
    }

    override fun onLocalFileChosen(file: File) {
        sendMediaMessage(consultationDetail.id.toString(), file, MessageType.Image.INSTANCE)
    }

    override fun onBeforeRecording() {
        screen.recordTimerText.visibility = View.VISIBLE
        screen.editTextCard.visibility = View.GONE
        screen.recordAudioImage.visibility = View.GONE
        // The add button turns 45 degrees while recording; onRecordingReset and
        // hideAttachmentOptions turn it back to 0.
        screen.addImage.animate().setDuration(200).rotation(45F)
    }

    override fun onRecordingReset() {
        // The timer text is captured before it is reset to "00:00"; the other order would always
        // store "00:00" and uploadMediaMessage would send no duration.
        audioDuration = screen.recordTimerText.text.toString()
        screen.recordTimerText.text = "00:00"
        screen.recordTimerText.visibility = View.GONE
        screen.editTextCard.visibility = View.VISIBLE
        screen.recordAudioImage.visibility = View.VISIBLE
        screen.addImage.animate().setDuration(200).rotation(0F)
    }

    /** Turns the add button back and shows the input bar again, as after a recording. */
    fun hideAttachmentOptions() {
        // Same view changes as onRecordingReset but leaves audioDuration and the timer text as
        // they are.
        screen.recordTimerText.visibility = View.GONE
        screen.editTextCard.visibility = View.VISIBLE
        screen.recordAudioImage.visibility = View.VISIBLE
        screen.addImage.animate().setDuration(200).rotation(0F)
    }

    /** Loads the newest page again; the result goes to ActionTaskListener like the first load. */
    fun refreshChats() {
        // Same query as the first load in onPostCreate, so the result goes through the same page
        // handling.
        ChatPaths.getConsultationMessagesRef(
            consultationDetail.consultationId,
            consultationId,
            app.userId
        )
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(50)
            .get()
            .addOnCompleteListener(ActionTaskListener(this, 3) as OnCompleteListener<QuerySnapshot>)
    }

    /**
     * Stops the row's playing state but keeps currentAudioModel, so a later tap on the same
     * message resumes the player instead of downloading again.
     */
    fun stopCurrentAudio() {
        currentAudioModel?.let {
            stopAudioFor(it)
        }
    }

    @Synchronized
    fun stopAudioFor(model: ChatModel) {
        model.audioPlaying = false

        // indexOf matches by equals; -1 or a stale index outside the adapter's count skips the
        // redraw.
        val index = messages.indexOf(model)
        if (index in 0..<chatAdapter.itemCount) {
            chatAdapter.notifyItemChanged(index, "audio_stopped")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate view binding
        if (!::screen.isInitialized) {
            screen = ConsultationChatBinding.inflate(layoutInflater)
        }

        setContentView(screen.root)
        if (!::chatAdapter.isInitialized) {
            chatAdapter = ChatMessageAdapter(app.userId) {
                when (it) {
                    is ChatItem.MessageItem -> {
                    // Any recording in progress stops before playback so the two do not run
                    // together.
                    if (recorder != null) {
                        stopRecording()
                    }

                    if (currentAudioModel != null) {
                        // A tap on the message already loaded toggles pause and resume; a
                        // different message stops the current playback and downloads the new one.
                        // The boolean tells downloadAndPlay whether the message is the doctor's
                        // own.
                        if (currentAudioModel?.url == it.model.url) {
                            player?.let { player ->
                                if (player.isPlaying) {
                                    player.pause()
                                    stopCurrentAudio()
                                } else {
                                    player.start()
                                    onPlaybackStarted()
                                }
                            }
                        } else {
                            stopPlayback()
                            currentAudioModel = it.model
                            downloadAndPlay(
                                it.model.url,
                                it.model.senderId == app.userId
                            )
                        }
                    } else {
                        currentAudioModel = it.model
                        downloadAndPlay(it.model.url, it.model.senderId == app.userId)
                    }
                }
                    is ChatItem.ToggleCountItem -> {
                        // count is used as a position in messages.
                        val neededItem = messages[it.count]

                        // Handle message selection based on action type
                        if (neededItem.senderId == app.userId && messages.any { it.isSelected }) {
                            // User is selecting messages for deletion
                            if (listOf(
                                    MessageType.Prescription.INSTANCE.type,
                                    MessageType.LabOrder.INSTANCE.type
                                ).contains(neededItem.type)
                            ) {
                                // Prescription and lab order messages cannot be selected, so the
                                // tap is ignored.
                                return@ChatMessageAdapter
                            } else {
                                // Toggle selection for other message types
                                updateSelectionUi(
                                    this,
                                    it.count,
                                )
                            }
                        } else if (!it.expanded) {
                            // When not in selection mode and the item is not expanded, the tap
                            // opens the attachment by type.
                            when (neededItem.type) {
                                MessageType.Image.INSTANCE.type -> {
                                    val intent = Intent(
                                        this,
                                        ImageZoomActivity::class.java
                                    )
                                    // Images open in the zoom screen with their pre-signed URL.
                                    intent.putExtra("url", neededItem.preSignedUrl)
                                    startActivity(intent)
                                }

                                MessageType.Document.INSTANCE.type -> {
                                    val doctorFile =
                                        neededItem.preSignedUrl
                                    // Documents are fetched from the pre-signed URL into the chat
                                    // folder for this consultation, split by whether the doctor
                                    // sent them, using the path taken from the URL.
                                    fetchFile(
                                        doctorFile,
                                        MediaStorageUtils.buildChatFilePath(
                                            this,
                                            consultationDetail.id.toString(),
                                            neededItem.senderId == app.userId
                                        ),
                                        doctorFile.extractPathFromUrl()
                                    )
                                }

                                MessageType.LabOrder.INSTANCE.type -> {
                                    val id = neededItem.laboratoryPrimaryID
                                    // The progress shows until the observed detail result reaches
                                    // LabOrderResultHandler.
                                    showActivityProgress()
                                    viewModel.consultationLabOrderDetail(id)
                                        .observe(this, ObserverAdapter(LabOrderResultHandler(this)))
                                }

                                MessageType.Prescription.INSTANCE.type -> {
                                    val id = neededItem.prescriptionPrimaryID
                                    showActivityProgress()
                                    viewModel.consultationPrescriptionDetail(id)
                                        .observe(this, ObserverAdapter(PrescriptionResultHandler(this)))
                                }
                            }
                        }
                    }
                    is ChatItem.UnreadCountItem -> {
                        // This starts a selection only while nothing is selected; once selection
                        // mode is on, further toggles come through ToggleCountItem.
                        if (messages.all { !it.isSelected }) {
                            updateSelectionUi(
                                this,
                                it.count
                            )
                         }
                    }
                }
            }
        }

        screen.backImage.setOnClickListener(ConsultationChatNavClickListener(this, 0))
        onBackPressedDispatcher.addCallback(
            this@ConsultationChatActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first leaves selection mode; only a second back press, with nothing
                    // selected, closes the screen.
                    if (chatAdapter.currentList.any { it.isSelected }) {
                        // Selection flags are cleared in a coroutine, each cleared row redrawn on
                        // the main thread, while the header is reset at once below.
                        lifecycleScope.launch {
                            messages.forEachIndexed { index, chatModel ->
                                if (chatModel.isSelected) {
                                    chatModel.isSelected = false
                                    withContext(Dispatchers.Main) {
                                        chatAdapter.notifyItemChanged(
                                            index,
                                            "select"
                                        )
                                    }
                                }
                            }
                        }
                        screen.profileImage.visibility = View.VISIBLE
                        screen.consultationIdText.visibility = View.VISIBLE
                        screen.deleteImage.visibility = View.GONE
                        screen.nameText.text = consultationDetail.patientData.name
                    } else {
                        finish()
                    }
                }
            }
        )
        val detail = intent?.let {
            // Android 13 and later use the typed getParcelableExtra; older versions use the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("consultationDetail", ConsultationDetailResponseData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<ConsultationDetailResponseData>("consultationDetail")
            }
        }
        // Without the detail nothing else can work, so the screen closes with a toast.
        if (detail == null) {
            showActivityToast("Could not initiate chat. Please try again.")
            finish()
            return
        }
        consultationDetail = detail

        // Consultation ID
        screen.consultationIdText.text = "CID: #${consultationDetail.consultationId}"

        // Check if chat is closed
        isClosed = intent?.getBooleanExtra("closed", false)

        isDeleted = intent?.getBooleanExtra("isDeleted", false)
    }
}
