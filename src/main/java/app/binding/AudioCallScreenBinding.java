/*
 * Holds the audio call screen's views in two sets: the normal layout and a picture-in-picture
 * layout. Each set has its own call icon, round profile image, name, session id, reconnecting
 * notice and time. Hang, mute, speaker, user info, the PiP button and a progress bar appear once.
 * The class does not implement ViewBinding; getRoot is a plain method returning the outer
 * ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Plain view holder for activity_audio_call. AudioCallActivity finds the views and passes them in
 * the constructor's order.
 */
public final class AudioCallScreenBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnPip;
    /**
     * clNormalView and clPip are the two containers. Each Pip-suffixed field has a twin without
     * the suffix, so anything the call displays, such as the elapsed time or a reconnecting
     * notice, must be written to both views of the pair to stay right after a mode switch.
     */
    public final ConstraintLayout clNormalView;
    public final ConstraintLayout clPip;
    public final ImageView ivAudioCall;
    public final ImageView ivAudioCallPip;
    public final CircleImageView ivDocProfileRound;
    public final CircleImageView ivDocProfileRoundPip;
    public final ImageView ivHang;
    public final ImageView ivMute;
    public final ImageView ivSpeaker;
    public final AppCompatImageButton ivUserInfo;
    public final ProgressBar progressBar;
    public final MaterialTextView tvDocName;
    public final MaterialTextView tvDocNamePip;
    public final AppCompatTextView tvReconnecting;
    public final AppCompatTextView tvReconnectingPip;
    public final MaterialTextView tvSessionId;
    public final MaterialTextView tvSessionIdPip;
    public final MaterialTextView tvTime;
    public final MaterialTextView tvTimePip;

    /**
     * Takes twenty-one views in this order. Paired fields share types, so a swap such as tvTime
     * with tvTimePip, or ivDocProfileRound with ivDocProfileRoundPip, compiles but shows data in
     * the wrong mode.
     */
    public AudioCallScreenBinding(ConstraintLayout rootView, MaterialButton btnPip, ConstraintLayout clNormalView, ConstraintLayout clPip, ImageView ivAudioCall, ImageView ivAudioCallPip, CircleImageView ivDocProfileRound, CircleImageView ivDocProfileRoundPip, ImageView ivHang, ImageView ivMute, ImageView ivSpeaker, AppCompatImageButton ivUserInfo, ProgressBar progressBar, MaterialTextView tvDocName, MaterialTextView tvDocNamePip, AppCompatTextView tvReconnecting, AppCompatTextView tvReconnectingPip, MaterialTextView tvSessionId, MaterialTextView tvSessionIdPip, MaterialTextView tvTime, MaterialTextView tvTimePip) {
        this.rootView = rootView;
        this.btnPip = btnPip;
        this.clNormalView = clNormalView;
        this.clPip = clPip;
        this.ivAudioCall = ivAudioCall;
        this.ivAudioCallPip = ivAudioCallPip;
        this.ivDocProfileRound = ivDocProfileRound;
        this.ivDocProfileRoundPip = ivDocProfileRoundPip;
        this.ivHang = ivHang;
        this.ivMute = ivMute;
        this.ivSpeaker = ivSpeaker;
        this.ivUserInfo = ivUserInfo;
        this.progressBar = progressBar;
        this.tvDocName = tvDocName;
        this.tvDocNamePip = tvDocNamePip;
        this.tvReconnecting = tvReconnecting;
        this.tvReconnectingPip = tvReconnectingPip;
        this.tvSessionId = tvSessionId;
        this.tvSessionIdPip = tvSessionIdPip;
        this.tvTime = tvTime;
        this.tvTimePip = tvTimePip;
    }

    /**
     * Declared by hand because the class has no ViewBinding interface; it gives callers the view
     * to set as the screen's content.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
