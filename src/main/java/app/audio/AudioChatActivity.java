/*
 * Records voice notes into the app cache with MediaRecorder, plays chat audio with MediaPlayer,
 * downloads remote audio into a per-chat cache folder before playing it, and uploads picked or
 * recorded media before handing the returned object key to the subclass. The fields recorder,
 * player and recordingPath are shared between the recording and playback methods: startRecording
 * sets up the recorder, stopRecording releases it, playAudio replaces the player and stopPlayback
 * clears it. Recording always ends any playback first. onStop ends both. Every UI change goes
 * through the abstract hooks, so subclasses own all views and the RecordingTimer.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth2.ChatMediaAudioContinuation;
import app.auth2.ChatMediaContinuation;
import app.common.MediaStorageUtils;
import app.common.UtilsKt;
import app.connectivity.NetworkUtils;
import app.download.FileDownloadParams;
import app.download.FileDownloader;
import app.download.callback.DownloadError;
import app.download.callback.DownloadListener;
import app.imagezoom.BaseActivity;
import app.logging.AppLogger;
import app.network.Result;
import app.recording.RecordingTimer;
import app.chat2.ConsultationChatViewModel;

import kotlin.Unit;

import chat.ChatPaths;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.firebaseDb.ChatMediaResponse;
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

/**
 * Base activity for audio chat.
 *
 * Responsibilities:
 *  - MediaRecorder lifecycle (start / stop)
 *  - MediaPlayer lifecycle (play / stop)
 *  - Download + local cache of chat audio files (FileDownloader)
 *  - Media upload, then [uploadMediaMessage] with the returned object key
 *
 * Subclasses must implement:
 *  - [onBeforeRecording]     — called right before recording starts
 *  - [onDocumentPicked]      — receives the picked document, as onUploadFinished reports it
 *  - [onAudioFileAvailable]  — local file is cached and ready
 *  - [onRecordingReset]      — update recording UI after stop/release
 *  - [getRecordingTimer]     — the RecordingTimer instance
 *  - [uploadMediaMessage]    — called after a successful upload; build and send message
 */
public abstract class AudioChatActivity extends BaseActivity {

    /**
     * Two fixed conversation kinds, each with a shared INSTANCE. The label string passed to the
     * constructor is not stored, so code can tell the kinds apart only by their class.
     */
    public abstract static class ConversationType {
        public ConversationType(String value) {}

        public static final class OneToOneConversation extends ConversationType {
            public static final OneToOneConversation INSTANCE = new OneToOneConversation();

            public OneToOneConversation() {
                super("one_to_one");
            }
        }

        public static final class GroupConversation extends ConversationType {
            public static final GroupConversation INSTANCE = new GroupConversation();

            public GroupConversation() {
                super("group");
            }
        }
    }

    /** What a picked file is meant for. */
    public abstract static class AudioSource {
        public static final class RemoteSource extends AudioSource {
            public static final RemoteSource INSTANCE = new RemoteSource();
        }

        public static final class LocalSource extends AudioSource {
            public static final LocalSource INSTANCE = new LocalSource();
        }
    }

    /**
     * Null until a subclass sets it. onImageSelected acts only when this is RemoteSource.
     */
    public AudioSource source;

    // Recording
    public MediaRecorder recorder;

    // Playback
    public MediaPlayer player;

    public final List<String> defaultValues = CollectionsKt.listOf(new String[]{"0", ""});

    /**
     * Must be set before downloadAndPlay. That method combines it with the signed-in user id to
     * name the chat's cache folder.
     */
    public String consultationId = "";

    // Full local path of the current recording
    public String recordingPath = "";

    public AudioChatActivity() {
        // Builds the ChatViewModel lookup parts; the results are not kept.
        new DefaultViewModelFactoryGetter(this);
        Reflection.getOrCreateKotlinClass(ConsultationChatViewModel.class);
        new ViewModelStoreGetter(this);
        new CreationExtrasGetter(this);
    }

    // ===== Abstract hooks =====

    /** Called right before recording starts. */
    public abstract void onBeforeRecording();

    /** Called with the file at the path reported by onUploadFinished. */
    public abstract void onDocumentPicked(@NonNull File localFile);

    /** Called when a downloaded file is cached and ready. */
    public abstract void onAudioFileAvailable(@NonNull File file);

    /** Called when [startRecording] fails or [stopRecording] completes. */
    public abstract void onRecordingReset();

    /** Return the [RecordingTimer] owned by the subclass. */
    @NonNull
    public abstract RecordingTimer getRecordingTimer();

    /** Playback state hooks */
    public abstract void onPlaybackStarted();

    /**
     * stopPlayback calls this even when no player existed, so it also runs on each startRecording
     * and each onStop.
     */
    public abstract void onPlaybackStopped();

    // ===== Upload result =====

    /**
     * Called with the object key after a successful media upload.
     */
    public abstract void uploadMediaMessage(@NonNull String objectKey,
                                            @NonNull MessageType messageType);

    /**
     * Uploads the file, then calls [uploadMediaMessage] with the returned object key.
     */
    public final void sendMediaMessage(@NonNull String chatKey, @NonNull File file,
                                       @NonNull MessageType messageType) {
        // When offline, the method returns before the progress indicator is shown, so there is
        // nothing to dismiss.
        if (!NetworkUtils.isConnected(this)) {
            UtilsKt.showActivityToast(this, getString(R.string.no_internet));
            return;
        }
        // Dismissed inside the observer as the first step for any result it receives, whatever
        // that result is.
        UtilsKt.showActivityProgress(this);
        getAuthViewModel();
        // MessageType.Audio uploads go through ChatMediaAudioContinuation and every other type
        // goes through ChatMediaContinuation. The two result handlers are otherwise identical, so
        // a change to one must be copied to the other.
        if (messageType instanceof MessageType.Audio) {
            // Observing with this activity as the LifecycleOwner means results are only delivered
            // while the activity is active, and the observer is removed when it is destroyed.
            UtilsKt.toLiveData(new ChatMediaAudioContinuation(chatKey, getApp().getUserId(), file, null)).observe(this, new ObserverAdapter(new Function1<Result<? extends ChatMediaResponse>, Unit>() {
                @Override
                public Unit invoke(Result<? extends ChatMediaResponse> result) {
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);
                    String message;
                    if (result instanceof Result.Error) {
                        message = ((Result.Error) result).message;
                        UtilsKt.showActivityToast(AudioChatActivity.this, message);
                    } else if (result instanceof Result.Success) {
                        ChatMediaResponse response = (ChatMediaResponse) ((Result.Success) result).body;
                        // A Success body is not enough on its own. Only status 200 sends the
                        // message, passing data.objectKey on. Any other status, for example 413,
                        // shows the body's message and sends nothing.
                        if (response.getStatus() == 200) {
                            uploadMediaMessage(response.getData().getObjectKey(), messageType);
                        } else {
                            message = response.getMessage();
                            UtilsKt.showActivityToast(AudioChatActivity.this, message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }));
        } else {
            UtilsKt.toLiveData(new ChatMediaContinuation(chatKey, getApp().getUserId(), file, null)).observe(this, new ObserverAdapter(new Function1<Result<? extends ChatMediaResponse>, Unit>() {
                @Override
                public Unit invoke(Result<? extends ChatMediaResponse> result) {
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);
                    String message;
                    if (result instanceof Result.Error) {
                        message = ((Result.Error) result).message;
                        UtilsKt.showActivityToast(AudioChatActivity.this, message);
                    } else if (result instanceof Result.Success) {
                        ChatMediaResponse response = (ChatMediaResponse) ((Result.Success) result).body;
                        if (response.getStatus() == 200) {
                            uploadMediaMessage(response.getData().getObjectKey(), messageType);
                        } else {
                            message = response.getMessage();
                            UtilsKt.showActivityToast(AudioChatActivity.this, message);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    // ===== File picker callback =====

    @Override
    public final void onImageSelected(@NonNull Uri uri, @Nullable Object extra) {
        if (source instanceof AudioSource.RemoteSource) {
            try {
                onLocalFileChosen(new File(URI.create(uri.toString())));
            } catch (Exception e) {
                // Falls back to a generic string because some exceptions carry no message.
                UtilsKt.showActivityToast(this, e.getMessage() != null ? e.getMessage() : getString(R.string.something_went_wrong));
                e.printStackTrace();
            }
        }
        // Cleared after every pick, even one that was ignored, so each new pick needs source set
        // again first.
        source = null;
    }

    /** Called with the picked image file when the pick target is RemoteSource. */
    public abstract void onLocalFileChosen(@NonNull File file);

    @Override
    public final void onUploadFinished(@Nullable Object body, @NonNull String url, @NonNull String fileName) {
        // The url argument is treated as a local file path. The body and fileName arguments are
        // not read.
        onDocumentPicked(new File(url));
        source = null;
    }

    // ===== Download + cache =====

    public final void downloadAndPlay(@NonNull String audioUrl, boolean isSent) {
        // The chat id becomes one folder level of the cache path below, so each consultation and
        // user pair gets its own cached files.
        final String chatId = ChatPaths.buildOneToOneChatId(consultationId, getApp().getUserId());

        File cacheDir = getCacheDir();
        String absolutePath = cacheDir != null ? cacheDir.getAbsolutePath() : null;
        // sneakyThrow lets this checked IOException leave the method even though the method
        // declares no throws clause.
        if (absolutePath == null) {
            throw sneakyThrow(new IOException("Failed to get Directory Access"));
        }
        String separator = File.separator;
        // Produces, for a sent message, <cacheDir>/Carevia/Chats/<chatId>/Sent/audio. Sent and
        // received audio for the same chat are cached apart.
        final String path = new StringBuilder(absolutePath)
                .append(separator).append("Carevia")
                .append(separator).append("Chats")
                .append(separator).append(chatId)
                .append(separator).append(isSent ? "Sent" : "Received")
                .append(separator).append("audio")
                .toString();
        // The file name comes from the presigned URL, so a cache hit needs extractPathFromUrl to
        // yield the same name for that URL on later calls.
        final String finalUrl = MediaStorageUtils.createPresignedUrl(audioUrl);
        final String name = UtilsKt.extractPathFromUrl(finalUrl);

        File localFile = new File(path, name);

        // A cache hit plays straight away with no network access and no progress indicator.
        if (localFile.exists()) {
            Uri uri = Uri.fromFile(localFile);
            playAudio(uri);
        } else {
            // Download
            UtilsKt.showActivityProgress(this);

            // The download targets the same path and name checked above, so the next call for this
            // URL finds the file and skips the download.
            FileDownloadParams file = new FileDownloadParams(finalUrl, path, name);
            FileDownloader mediaFileDownloader = new FileDownloader(file);
            mediaFileDownloader.start(new DownloadListener() {
                @Override
                public void onError(@NonNull DownloadError e) {
                    AppLogger.log.error(String.valueOf(e));
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);

                    UtilsKt.showActivityToast(AudioChatActivity.this, "Error in downloading file : " + e);
                }

                @Override
                public void onDownloadComplete() {
                    AppLogger.log.debug("downloadComplete");
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);

                    // Existence is checked again after completion. If the file is absent, the
                    // progress indicator is dismissed but nothing plays and no toast appears.
                    File localFile = new File(path, name);
                    if (localFile.exists()) {
                        Uri uri = Uri.fromFile(localFile);
                        playAudio(uri);
                    }
                }
            });
        }
    }

    /**
     * Downloads [url] into [dirPath]/[fileName] via [FileDownloader] if not already cached,
     * then calls [onAudioFileAvailable].
     */
    public final void fetchFile(@NonNull String url, @NonNull String dirPath, @NonNull String fileName) {
        // Same cache-or-download pattern as downloadAndPlay, but the caller supplies the folder
        // and name. On completion the file is passed to onAudioFileAvailable without re-checking
        // that it exists.
        File localFile = new File(dirPath, fileName);
        if (localFile.exists()) {
            onAudioFileAvailable(localFile);
        } else {
            UtilsKt.showActivityProgress(this);

            FileDownloadParams file = new FileDownloadParams(url, dirPath, fileName);
            FileDownloader mediaFileDownloader = new FileDownloader(file);
            mediaFileDownloader.start(new DownloadListener() {
                @Override
                public void onError(@NonNull DownloadError e) {
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);

                    UtilsKt.showActivityToast(AudioChatActivity.this, "Error in downloading file : " + e);
                }

                @Override
                public void onDownloadComplete() {
                    AppLogger.log.debug("downloadComplete");
                    UtilsKt.dismissActivityProgress(AudioChatActivity.this);

                    onAudioFileAvailable(localFile);
                }
            });
        }
    }

    // ===== Recording =====

    public final void startRecording() {
        // The subclass hook runs first. stopPlayback then ends any audio and fires
        // onPlaybackStopped before the microphone is opened.
        onBeforeRecording();

        stopPlayback();

        // From Android 12 (API 31) the context-taking constructor is used. Older versions only
        // have the no-argument one.
        recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new MediaRecorder(this)
            : new MediaRecorder();

        String path = getCacheDir() != null ? getCacheDir().getAbsolutePath() : null;
        if (path == null) {
            throw sneakyThrow(new IOException("Failed to get Record Directory Access"));
        }
        // Yields <cacheDir>/Carevia_<current millis>.m4a. stopRecording does not clear this field,
        // so it still names the last recording after the stop.
        recordingPath = new StringBuilder(path).append("/Carevia_").append(System.currentTimeMillis()).append(".m4a").toString();

        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder != null) {
            // MediaRecorder requires this order: audio source, then output format, then encoder,
            // with everything set before prepare. The settings give AAC at 128 kbps and 44.1 kHz.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setOutputFile(recordingPath);
        }

        // Start recording
        try {
            MediaRecorder mediaRecorder2 = recorder;
            if (mediaRecorder2 != null) {
                // Failures are caught below. On one the recorder is released, the timer is never
                // posted and the subclass resets its UI.
                mediaRecorder2.prepare();
            }

            MediaRecorder mediaRecorder3 = recorder;
            if (mediaRecorder3 != null) {
                mediaRecorder3.start();
            }

            // The timer is posted only after start succeeds. Its first tick comes after
            // intervalMillis.
            RecordingTimer recordingTimer = getRecordingTimer();
            recordingTimer.handler.postDelayed(recordingTimer.runnable, recordingTimer.intervalMillis);
        } catch (IOException | RuntimeException e2) {
            e2.printStackTrace();
            MediaRecorder failedRecorder = recorder;
            if (failedRecorder != null) {
                failedRecorder.release();
            }
            recorder = null;
            onRecordingReset();
        }
    }

    /**
     * Also safe when nothing is recording. The recorder is then null, so only the timer is cleared
     * and onRecordingReset still fires, which is what onStop relies on.
     */
    public final void stopRecording() {
        // stop has its own try so that release below still runs if stop throws. MediaRecorder.stop
        // throws a RuntimeException, for example, when called right after start with no data
        // captured.
        try {
            MediaRecorder mediaRecorder = recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            MediaRecorder mediaRecorder2 = recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
            recorder = null;

            // Removing the pending runnable stops further ticks. Zeroing elapsedMillis makes the
            // next recording count from zero.
            RecordingTimer recordingTimer = getRecordingTimer();
            recordingTimer.handler.removeCallbacks(recordingTimer.runnable);
            recordingTimer.elapsedMillis = 0L;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        onRecordingReset();
    }

    // ===== Playback =====

    public final void playAudio(Uri uri) {
        // The previous player is released before a new one is made, so at most one MediaPlayer is
        // held at a time.
        MediaPlayer previousPlayer = player;
        if (previousPlayer != null) {
            previousPlayer.release();
        }
        player = new MediaPlayer();
        MediaPlayer mediaPlayer = player;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().build());
        try {
            mediaPlayer.setDataSource(this, uri);
            // prepare is synchronous and blocks the calling thread until the source is ready. The
            // sources here are local files.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

            onPlaybackStarted();
        } catch (IOException e2) {
            e2.printStackTrace();
            mediaPlayer.release();
            player = null;
        }
    }

    /**
     * Stop, reset and release run in sequence on the current player, and the field is then cleared
     * so a later playAudio starts fresh.
     */
    public final void stopPlayback() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        player = null;
        onPlaybackStopped();
    }

    /**
     * Ends recording and then playback whenever the activity stops being visible, before the
     * framework's own onStop runs.
     */
    @Override
    public void onStop() {
        stopRecording();
        stopPlayback();
        super.onStop();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original checked exception
        // propagates. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // so the compiler sees that branch end.
        throw (T) thrown;
    }
}
