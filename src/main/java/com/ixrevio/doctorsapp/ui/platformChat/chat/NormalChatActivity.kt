/*
 * Runs a one-to-one chat screen on Firestore. onCreate reads the receiver and chat key from the
 * intent and finishes at once if either is missing; otherwise it builds the list and asks for the
 * 50 newest messages. onResume adds listeners for the other user's read time and for the newest
 * message. Snapshots go through addMessages, which drops ones already in flight and hands the rest
 * to a background coroutine, and buildChatModel turns each snapshot into a decrypted ChatModel
 * with link spans and a read flag based on lastReadTime. messages is the list shared by the
 * adapter, selection, read marking and audio playback, and updateChatMetadata writes the last
 * message into both users' recent-chat entries.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioChatActivity
import app.binding.EmptyStateBinding
import app.binding.SearchListBinding
import app.chat2.ChatActionClickListener
import app.chat2.ChatLinkClickListener
import app.chat2.ChatMenuClickListener
import app.chat2.ChatScrollPaginationListener
import app.chat2.ChatSnapshotListener
import app.chat2.NormalChatClickListener
import app.chat2.ParseNewChatsContinuation
import app.chat2.ReadReceiptListener
import app.chat2.normalMediaMessageCoroutine
import app.common.MediaStorageUtils
import app.common.extractPathFromUrl
import app.common.showActivityToast
import app.events.ChatTaskListener
import app.logging.AppLogger
import app.recording.RecordingTimer
import chat.ChatPaths
import chat2.ChatItem
import chat2.ChatMessageAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.ImageZoomActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel
import common.applyLinkSpans
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import links.ChatUtils
import java.io.File
import kotlin.coroutines.Continuation

/**
 * One-to-one chat between two doctors. Messages live at ixrevio_chats/ONE_{chatId}/messages and
 * are stored encrypted with the chat key handed out by chat-receiver-credentials.
 */
class NormalChatActivity : AudioChatActivity() {

    companion object {
        const val START_INDEX = 0
        const val CLASS_ID = 1
        const val REQUEST_CODE = 1001

        /**
         * Returns null when the snapshot does not map to a message or any step throws.
         */
        @JvmStatic
        fun buildChatModel(activity: NormalChatActivity, snapshot: DocumentSnapshot): ChatModel? {
            // Missing fields fall back to defaults: senderId becomes "0", type becomes Text,
            // timestamp becomes 0 and audioTime becomes "00:00". delete is true only when the
            // stored value is a Boolean true.
            return try {
                // One-to-one messages are stored in the shape of the firebase ChatModel.
                val chatModel = ChatModel(
                    messageId = snapshot.reference.id,
                    senderId = snapshot.get("senderId")?.toString() ?: "0",
                    senderName = snapshot.get("senderName")?.toString().orEmpty(),
                    message = snapshot.get("message")?.toString().orEmpty(),
                    type = snapshot.getLong("type")?.toInt() ?: MessageType.Text.INSTANCE.type,
                    timestamp = snapshot.getLong("timestamp") ?: 0L,
                    url = snapshot.get("url")?.toString().orEmpty(),
                    audioTime = snapshot.get("audioTime")?.toString() ?: "00:00",
                    delete = snapshot.get("delete") == true
                )
                // Own messages count as read up to the receiver's last read time.
                chatModel.read = chatModel.senderId == activity.app.userId && chatModel.timestamp <= activity.lastReadTime
                // For example, with lastReadTime 500, an own message at 450 is marked read and one
                // at 600 is not; the other user's messages are never marked read here. Decryption
                // runs after the read flag and before the link spans, so links are searched in the
                // decrypted text, and any exception drops the whole message.
                chatModel.message = with(chatModel) { chatModel.message.decryptedMessage(activity.chatKey) }
                val message = chatModel.message
                val parsedMessage = SpannableStringBuilder(message)
                applyLinkSpans(parsedMessage, message) { ChatLinkClickListener(activity).invoke(it) }
                chatModel.parsedMessage = parsedMessage
                chatModel
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logger.error(e)
                null
            }
        }
    }

    /**
     * Same as the companion function, for callers inside extension functions.
     */
    fun buildChatModel(snapshot: DocumentSnapshot): ChatModel? = buildChatModel(this, snapshot)

    lateinit var binding: SearchListBinding
    lateinit var chatAdapter: ChatMessageAdapter
    /**
     * Set in onCreate only when the "chatKey" extra is non-blank; onResume checks isInitialized
     * because onCreate can finish before setting it.
     */
    lateinit var chatKey: String
    lateinit var receiverFcm: String

    /**
     * Required: a blank id ends the screen in onCreate. The same value is also assigned to
     * consultationId.
     */
    @JvmField var receiverId = ""
    @JvmField var receiverName = ""
    @JvmField var receiverImage = ""
    /**
     * When either user's id is in this list, performAction drops the action.
     */
    @JvmField val blockedUsers = ArrayList<String>()
    /**
     * The list the adapter was given in onCreate. Rows are looked up in it by message id or by
     * indexOf.
     */
    @JvmField val messages = ArrayList<ChatModel>()
    /**
     * Filled by addMessages with the ids of snapshots passed on for parsing while they are not yet
     * in messages.
     */
    private val pendingIds = HashSet<String>()

    // Paging cursor and read state
    @JvmField var latestSnapshot: DocumentSnapshot? = null
    @JvmField var isFetching = false
    @JvmField var skipUpdates = false
    @JvmField var autoScroll = true
    /**
     * The other user's last read time as known here; this user's messages at or before it count as
     * read.
     */
    @JvmField var lastReadTime: Long = 0
    /**
     * The length shown on the timer, copied in onRecordingReset before the timer text is cleared.
     */
    var recordingTime = "00:00"
    /**
     * The message whose audio the player holds. onChatItem compares its url with a tapped message
     * to choose between pause/resume and a new track.
     */
    var currentAudioModel: ChatModel? = null
    var lastReadListener: ListenerRegistration? = null
    /**
     * Added once in onResume and removed only in onDestroy, whereas lastReadListener is registered
     * again on every resume.
     */
    var messagesListener: ListenerRegistration? = null

    /**
     * Created on first use and returned by getRecordingTimer.
     */
    val lazyAudioManager by lazy { RecordingTimer(NormalChatTextUpdater(this)) }
    override fun getRecordingTimer(): RecordingTimer = lazyAudioManager

    /**
     * The document both users share, named by ChatPaths.getChatDocument from the two ids.
     */
    private fun chatDocument(): DocumentReference =
        ChatPaths.chatsCollection.document(ChatPaths.getChatDocument(receiverId, app.userId))

    /**
     * Returns -1 when no loaded message has this snapshot's id.
     */
    fun findMessageIndex(snapshot: DocumentSnapshot): Int =
        messages.indexOfFirst { snapshot.reference.id == it.messageId }

    /**
     * Parses snapshots off the main thread; known ones update rows, new ones are shown.
     */
    @Synchronized
    fun addMessages(newChats: List<DocumentSnapshot>, prepend: Boolean) {
        // The first page and the newest-message listener can hand over the same message before
        // either batch is shown; a message already on its way is not shown twice.
        val batch = newChats.filter { findMessageIndex(it) > -1 || pendingIds.add(it.reference.id) }
        // For example, message A arrives in the first page and again from the newest-message
        // listener before either parse finishes; the second pendingIds.add returns false, so the
        // second copy is dropped. A snapshot whose id is already in messages always passes the
        // filter. A batch made only of duplicates starts no coroutine.
        if (batch.isEmpty()) return
        // Parsing runs on Dispatchers.Default inside lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            ParseNewChatsContinuation(this@NormalChatActivity, batch, null, prepend).invokeSuspend(Unit)
        }
    }

    /**
     * showMessages and uploadFiles pass their arguments straight to addMessages.
     */
    fun showMessages(newChats: List<DocumentSnapshot>, prepend: Boolean) = addMessages(newChats, prepend)

    fun uploadFiles(newChats: List<DocumentSnapshot>, prepend: Boolean) = addMessages(newChats, prepend)

    /**
     * Shows the empty-state text in place of the list.
     */
    fun scrollToMessage(text: String) {
        val emptyState = binding.includedLayout
        emptyState.message.text = text
        emptyState.root.visibility = View.VISIBLE
    }

    /**
     * Stores this user's read time on the chat document, where the other side's listener sees it.
     */
    fun updateLastReadTime(timestamp: Long) {
        // The merge keeps other fields of this user's last_read document. onResume listens to the
        // receiver's document in the same collection.
        chatDocument().collection("last_read").document(app.userId)
            .set(mapOf("timestamp" to timestamp), SetOptions.merge())
    }

    fun clearUnreadCount() {
        // Resets only this user's unread count for this receiver.
        ChatPaths.saveRecentChat(app.userId, receiverId, linkedMapOf("unread_count" to 0L))
    }

    /**
     * Writes the last message into both users' recent-chat entries. The receiver's unread count
     * goes up by one when the last message is this user's.
     */
    fun updateChatMetadata(timestamp: Long?, type: Long?, message: String?) {
        val myId = app.userId
        // This user's entry is written at once with the receiver's name and image. Null arguments
        // become timestamp 0, type 1 and empty text.
        ChatPaths.saveRecentChat(myId, receiverId, linkedMapOf(
            "last_update_time" to (timestamp ?: 0L), "last_message_type" to (type ?: 1L),
            "last_message" to (message ?: ""), "name" to receiverName,
            "profile_image" to receiverImage, "user_id" to receiverId))
        val theirs = ChatPaths.historyCollection.document(receiverId).collection("chat_ref").document(myId)
        // The receiver's entry is read first so its unread count can be raised.
        theirs.get().addOnSuccessListener { previous ->
            val known = previous.getLong("last_update_time") ?: 0L
            // For example, a stored last_update_time of 500 and a message at 600 raises
            // unread_count from 2 to 3. A timestamp of 500 or less writes nothing, so a repeated
            // or older message is not counted again.
            if ((timestamp ?: 0L) <= known) return@addOnSuccessListener
            val unread = (previous.getLong("unread_count") ?: 0L) + 1
            ChatPaths.saveRecentChat(receiverId, myId, linkedMapOf(
                "last_update_time" to (timestamp ?: 0L), "last_message_type" to (type ?: 1L),
                "last_message" to (message ?: ""), "name" to app.getUserName(),
                "profile_image" to app.getProfileImage(), "user_id" to myId,
                "unread_count" to unread))
        }
    }

    /**
     * Runs an action only while neither user is blocked.
     */
    fun performAction(action: () -> Unit) {
        // Both this user's id and the receiver's id are checked; either one in blockedUsers stops
        // the action.
        if (blockedUsers.contains(app.userId) || blockedUsers.contains(receiverId)) return
        action()
    }

    /**
     * Marks one of this user's messages read and redraws its row.
     */
    class MarkReadCoroutine(
        private val model: ChatModel,
        private val activity: NormalChatActivity,
        completion: Continuation<*>?
    ) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
            // Only this user's unread messages change; any other model returns at once. The flag
            // is set on the calling thread, and the row redraw is posted to the UI thread.
            if (model.senderId != activity.app.userId || model.read) return Unit
            model.read = true
            activity.runOnUiThread {
                // The index is looked up when the UI thread runs, since rows may have shifted by
                // then. An index of -1 or one past the adapter's count is skipped.
                val index = activity.messages.indexOf(model)
                if (index in 0..<activity.chatAdapter.itemCount) {
                    activity.chatAdapter.notifyItemChanged(index, "read")
                }
            }
            return Unit
        }
    }

    /**
     * Toggles the row at index, then redraws the header from the number of selected rows. An index
     * outside messages, such as the -1 passed by back, only redraws the header. For example, with
     * 2 rows selected the avatar hides, imageView shows and the title reads "2"; with none
     * selected, the receiver's name returns.
     */
    fun updateSelectionUi(index: Int) {
        if (index in messages.indices) {
            messages[index].isSelected = !messages[index].isSelected
            chatAdapter.notifyItemChanged(index, "select")
        }
        val selected = messages.count { it.isSelected }
        binding.avatar.visibility = if (selected > 0) View.GONE else View.VISIBLE
        binding.imageView.visibility = if (selected > 0) View.VISIBLE else View.GONE
        binding.tvTitle.text = if (selected > 0) selected.toString() else receiverName
    }

    override fun uploadMediaMessage(objectKey: String, messageType: MessageType) {
        // The stored label is the type's name encrypted with the chat key; any other type gets an
        // empty label. Sending then continues on Dispatchers.Default.
        val fileName = when (messageType) {
            MessageType.Audio.INSTANCE -> ChatUtils.encrypt("Audio", chatKey)
            MessageType.Document.INSTANCE -> ChatUtils.encrypt("Document", chatKey)
            MessageType.Image.INSTANCE -> ChatUtils.encrypt("Image", chatKey)
            else -> ""
        }
        lifecycleScope.launch(Dispatchers.Default) {
            normalMediaMessageCoroutine(fileName, messageType, objectKey)
        }
    }

    override fun onDocumentPicked(localFile: File) {
        // Documents and images go to the same chat document id and differ only in message type.
        sendMediaMessage(ChatPaths.getChatDocument(receiverId, app.userId), localFile, MessageType.Document.INSTANCE)
    }

    override fun onLocalFileChosen(file: File) {
        sendMediaMessage(ChatPaths.getChatDocument(receiverId, app.userId), file, MessageType.Image.INSTANCE)
    }

    override fun onAudioFileAvailable(file: File) {
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            // The file is shared through FileProvider with a read grant; the authority is the
            // package name plus ".fileprovider" and has to match a provider declared for this app.
            data = FileProvider.getUriForFile(this@NormalChatActivity, "$packageName.fileprovider", file)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // When no app handles ACTION_VIEW for the file, a toast names the file instead.
        if (openIntent.resolveActivity(packageManager) != null) {
            startActivity(openIntent)
        } else {
            showActivityToast("failed to open ${file.name}")
        }
    }

    override fun onBeforeRecording() {
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.cardView.visibility = View.GONE
        binding.ivThird.visibility = View.GONE
        // ivFirst rotates 45 degrees and the input card and ivThird give way to the timer;
        // onRecordingReset reverses each of these changes.
        binding.ivFirst.animate().setDuration(200).rotation(45F)
    }

    override fun onRecordingReset() {
        // Read before the reset, so the sent audio carries the recorded length.
        recordingTime = binding.tvSubtitle.text.toString()
        binding.tvSubtitle.text = "00:00"
        binding.tvSubtitle.visibility = View.GONE
        binding.cardView.visibility = View.VISIBLE
        binding.ivThird.visibility = View.VISIBLE
        binding.ivFirst.animate().setDuration(200).rotation(0F)
    }

    override fun onPlaybackStarted() {
        currentAudioModel?.let { setAudioPlaying(it, true) }
    }

    override fun onPlaybackStopped() {
        // The flag on the model is cleared before the reference is dropped, so its row stops
        // showing playback.
        currentAudioModel?.let { setAudioPlaying(it, false) }
        currentAudioModel = null
    }

    @Synchronized
    fun setAudioPlaying(model: ChatModel, playing: Boolean) {
        // Synchronized on this activity, like addMessages. The row is redrawn only while the model
        // is still in messages and within the adapter's count.
        model.audioPlaying = playing
        val index = messages.indexOf(model)
        if (index in 0..<chatAdapter.itemCount) {
            chatAdapter.notifyItemChanged(index, if (playing) "audio_playing" else "audio_stopped")
        }
    }

    private fun onChatItem(item: ChatItem) {
        when (item) {
            is ChatItem.MessageItem -> {
                // Any recording in progress stops before playback starts.
                if (recorder != null) stopRecording()
                val isSent = item.model.senderId == app.userId
                val current = currentAudioModel
                // The same url as the loaded track toggles pause and resume on the existing
                // player. A different url stops the old track, then downloads and plays the new
                // one, passing whether this user sent it.
                if (current != null && current.url == item.model.url) {
                    player?.let { player ->
                        if (player.isPlaying) {
                            player.pause()
                            setAudioPlaying(current, false)
                        } else {
                            player.start()
                            onPlaybackStarted()
                        }
                    }
                } else {
                    if (current != null) stopPlayback()
                    currentAudioModel = item.model
                    downloadAndPlay(item.model.url, isSent)
                }
            }
            is ChatItem.ToggleCountItem -> {
                // item.count is used as a row index into messages.
                val neededItem = messages[item.count]
                // While a selection is active, tapping one of this user's rows toggles it.
                // Otherwise an unexpanded image opens zoomed from its pre-signed url, and a
                // document is fetched into the chat folder for its sent or received side, named
                // from the url path. Other types do nothing.
                if (neededItem.senderId == app.userId && messages.any { it.isSelected }) {
                    updateSelectionUi(item.count)
                } else if (!item.expanded) {
                    when (neededItem.type) {
                        MessageType.Image.INSTANCE.type -> {
                            val intent = Intent(this, ImageZoomActivity::class.java)
                            intent.putExtra("url", neededItem.preSignedUrl)
                            startActivity(intent)
                        }
                        MessageType.Document.INSTANCE.type -> fetchFile(
                            neededItem.preSignedUrl,
                            MediaStorageUtils.buildChatFilePath(this, receiverId, neededItem.senderId == app.userId),
                            neededItem.preSignedUrl.extractPathFromUrl()
                        )
                    }
                }
            }
            is ChatItem.UnreadCountItem -> {
                // Starts a selection only when none is active; once rows are selected, this item
                // does nothing.
                if (messages.none { it.isSelected }) updateSelectionUi(item.count)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated by hand, and its views are passed to SearchListBinding in
        // constructor argument order.
        val root = layoutInflater.inflate(R.layout.activity_chat, null, false)
        binding = SearchListBinding(
            root as androidx.coordinatorlayout.widget.CoordinatorLayout,
            root.findViewById(R.id.cv_edt), root.findViewById(R.id.etMessage),
            root.findViewById(R.id.img_delete), EmptyStateBinding.bind(root.findViewById(R.id.inc)),
            root.findViewById(R.id.iv_add), root.findViewById(R.id.iv_back),
            root.findViewById(R.id.iv_record_audio), root.findViewById(R.id.ivSend),
            root.findViewById(R.id.llBottom), root.findViewById(R.id.pb),
            root.findViewById(R.id.profile_pic), root.findViewById(R.id.rvMessagees),
            root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_record_timer)
        )
        setContentView(binding.rootLayout)

        val extras = intent?.extras
        // The id is read with get and toString, so both numeric and string extras work.
        receiverId = extras?.get("id")?.toString().orEmpty()
        receiverName = extras?.getString("name").orEmpty()
        receiverImage = extras?.getString("profile").orEmpty()
        val key = extras?.getString("chatKey")
        // A blank id or chat key shows a toast and finishes before any listener or query starts;
        // chatKey stays uninitialized, and onResume checks for that.
        if (receiverId.isBlank() || key.isNullOrBlank()) {
            showActivityToast("Could not initiate chat. Please try again.")
            finish()
            return
        }
        chatKey = key
        receiverFcm = extras?.getString("receiverFcm").orEmpty()
        // The base class builds the audio cache folder from consultationId.
        consultationId = receiverId

        // The adapter receives this user's id and reports every click to onChatItem.
        chatAdapter = ChatMessageAdapter(app.userId) { onChatItem(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatAdapter
        chatAdapter.submitList(messages)

        binding.tvTitle.text = receiverName
        requestManager.load(receiverImage).placeholder(R.drawable.ic_profile).into(binding.avatar)

        binding.ivSecond.setOnClickListener(NormalChatClickListener(this, 0))
        binding.tvSubtitle.setOnClickListener(NormalChatClickListener(this, 1))
        binding.ivFirst.setOnClickListener(NormalChatClickListener(this, 2))
        binding.avatar.setOnClickListener(ChatActionClickListener(this, 0))
        binding.tvTitle.setOnClickListener(ChatActionClickListener(this, 0))
        binding.ivFourth.setOnClickListener(ChatActionClickListener(this, 1))
        binding.imageView.setOnClickListener(ChatMenuClickListener(this, 0))
        binding.ivThird.setOnClickListener(ChatMenuClickListener(this, 1))
        binding.recyclerView.addOnScrollListener(ChatScrollPaginationListener(this))

        // Back first clears any selection, redrawing each selected row and then the header; only
        // when nothing is selected does it finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (messages.any { it.isSelected }) {
                    messages.forEachIndexed { index, chatModel ->
                        if (chatModel.isSelected) {
                            chatModel.isSelected = false
                            chatAdapter.notifyItemChanged(index, "select")
                        }
                    }
                    updateSelectionUi(-1)
                } else {
                    finish()
                }
            }
        })

        // First page: the 50 newest messages, newest first.
        binding.progressBar.visibility = View.VISIBLE
        ChatPaths.getMessagesRef(receiverId, app.userId)
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(50)
            .get()
            .addOnCompleteListener(ChatTaskListener(this, 2) as OnCompleteListener<QuerySnapshot>)
    }

    override fun onResume() {
        super.onResume()
        // Sets nothing up when onCreate finished early without a key.
        if (!::chatKey.isInitialized) return
        // Each resume resets this user's unread count to zero.
        clearUnreadCount()
        // The read-time listener is removed and added again on each resume, so at most one is
        // registered at a time.
        lastReadListener?.remove()
        lastReadListener = chatDocument().collection("last_read").document(receiverId)
            .addSnapshotListener(ReadReceiptListener(this) as EventListener<DocumentSnapshot>)
        // The newest-message listener (limit 1) is added only once and kept across pauses until
        // onDestroy.
        if (messagesListener == null) {
            messagesListener = ChatPaths.getMessagesRef(receiverId, app.userId)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
                .addSnapshotListener(ChatSnapshotListener(this, 1) as EventListener<QuerySnapshot>)
        }
    }

    override fun onDestroy() {
        // Both removals are null-safe, which covers an onCreate that ended before any listener was
        // added.
        lastReadListener?.remove()
        messagesListener?.remove()
        super.onDestroy()
    }
}
