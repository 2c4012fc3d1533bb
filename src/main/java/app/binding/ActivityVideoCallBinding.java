/*
 * Holds typed references to the views of the video call screen so callers do not repeat id
 * lookups. The static inflate method builds the view tree from the activity_video_call layout. It
 * then looks up each required child by id in a fixed order, with each null check nested inside the
 * previous one. Only when every lookup succeeds are the views passed to the constructor, which
 * just stores them. A single missing view stops the chain and raises an exception that names that
 * view's resource, and getRoot returns the inflated root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.agora.layout.AGLinearLayout;

public final class ActivityVideoCallBinding {

/**
 * Found under the id btn_pip; like the other view fields it is assigned once in the constructor
 * and is non-null when the binding comes from inflate.
 */
public final MaterialButton btnPip;

/**
 * Bound to the view with id ivHangV.
 */
public final ImageView hangupIcon;

/**
 * The container with id ll_call_info.
 */
public final LinearLayoutCompat callInfoLayout;

/**
 * The container with id ll_bottom.
 */
public final LinearLayoutCompat bottomLayout;

/**
 * Bound to ivMuteV1; inflate only checks that ivMuteV exists and does not keep it.
 */
public final ImageView muteIcon;

/**
 * The container with id llContent.
 */
public final ConstraintLayout contentLayout;

/**
 * Bound to ivSpeakerV.
 */
public final ImageView speakerIcon;

/**
 * Bound to ivSwitchCameraV.
 */
public final ImageView switchCameraIcon;

/**
 * Bound to iv_user_info.
 */
public final MaterialButton userInfoButton;

/**
 * Bound to ivVideoMuteV.
 */
public final ImageView videoMuteIcon;

/**
 * The layout's root itself, which inflate casts to AGLinearLayout instead of looking it up by id.
 */
public final AGLinearLayout rootView;

/**
 * The container with id ll_insurance_info.
 */
public final FrameLayout insuranceInfoLayout;

/**
 * Surface found under local_video.
 */
public final SurfaceView localVideo;

/**
 * Bound to progress_bar.
 */
public final ProgressBar progressBar;

/**
 * Surface found under remote_video.
 */
public final SurfaceView remoteVideo;

/**
 * Bound to tvDocName.
 */
public final AppCompatTextView docNameText;

/**
 * Bound to iv_hide_self.
 */
public final AppCompatImageView hideSelfIcon;

/**
 * Bound to tv_reconnecting.
 */
public final AppCompatTextView reconnectingText;

/**
 * Bound to tvSessionId.
 */
public final AppCompatTextView sessionIdText;

/**
 * Bound to tvTime.
 */
public final AppCompatTextView timeText;

/**
 * Stores the given views without any checks. The parameter order differs from the field
 * declarations: the root comes first, then buttons and icons, then containers, surfaces, the
 * progress bar and the texts. Many parameters share a type, such as the five ImageViews and four
 * AppCompatTextViews, so a swapped argument still compiles. A direct caller must therefore follow
 * this parameter list, not the field list.
 */
public ActivityVideoCallBinding(AGLinearLayout rootView, MaterialButton btnPip, ImageView hangupIcon, AppCompatImageView hideSelfIcon, ImageView muteIcon, ImageView speakerIcon, ImageView switchCameraIcon, MaterialButton userInfoButton, ImageView videoMuteIcon, LinearLayoutCompat bottomLayout, LinearLayoutCompat callInfoLayout, ConstraintLayout contentLayout, FrameLayout insuranceInfoLayout, SurfaceView localVideo, ProgressBar progressBar, SurfaceView remoteVideo, AppCompatTextView docNameText, AppCompatTextView reconnectingText, AppCompatTextView sessionIdText, AppCompatTextView timeText) {
    this.rootView = rootView;
    this.btnPip = btnPip;
    this.hangupIcon = hangupIcon;
    this.hideSelfIcon = hideSelfIcon;
    this.muteIcon = muteIcon;
    this.speakerIcon = speakerIcon;
    this.switchCameraIcon = switchCameraIcon;
    this.userInfoButton = userInfoButton;
    this.videoMuteIcon = videoMuteIcon;
    this.bottomLayout = bottomLayout;
    this.callInfoLayout = callInfoLayout;
    this.contentLayout = contentLayout;
    this.insuranceInfoLayout = insuranceInfoLayout;
    this.localVideo = localVideo;
    this.progressBar = progressBar;
    this.remoteVideo = remoteVideo;
    this.docNameText = docNameText;
    this.reconnectingText = reconnectingText;
    this.sessionIdText = sessionIdText;
    this.timeText = timeText;
}

/**
 * Either returns a fully populated binding or throws; it never returns null. The inflated root is
 * not attached to anything, so the caller has to place it.
 */
public static ActivityVideoCallBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, inflate returns the layout's own root view, and
    // no parent layout params are applied to it.
    View rootView = inflater.inflate(R.layout.activity_video_call, null, false);
    // id always holds the resource currently being looked up, so a failed check leaves it naming
    // the missing view. For example, if tvDocName is absent, id is R.id.tvDocName when the
    // exception is built.
    int id = R.id.btn_pip;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (materialButton != null) {
        id = R.id.cvAudioCall;
        // cvAudioCall and cvDocProfileRound must be present, but their results are discarded and
        // no field keeps them.
        if ((MaterialCardView) ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.cvDocProfileRound;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.ivHangV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.iv_hide_self;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView != null) {
                        id = R.id.ivMuteV;
                        // ivMuteV must exist but is not stored; the mute field takes ivMuteV1 from
                        // the next lookup.
                        if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.ivMuteV1;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView3 != null) {
                                id = R.id.ivSpeakerV;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView4 != null) {
                                    id = R.id.ivSwitchCameraV;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView5 != null) {
                                        id = R.id.iv_user_info;
                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                        if (materialButton2 != null) {
                                            id = R.id.ivVideoMuteV;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView6 != null) {
                                                id = R.id.ll_bottom;
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayoutCompat != null) {
                                                    id = R.id.ll_call_info;
                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayoutCompat2 != null) {
                                                        id = R.id.llContent;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.ll_insurance_info;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameLayout != null) {
                                                                // The root is cast rather than looked up, and id is
                                                                // left unchanged. A layout whose root is not an
                                                                // AGLinearLayout fails here with a
                                                                // ClassCastException, not with the missing-view
                                                                // exception.
                                                                AGLinearLayout aGLinearLayout = (AGLinearLayout) rootView;
                                                                id = R.id.local_video;
                                                                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
                                                                if (surfaceView != null) {
                                                                    id = R.id.progress_bar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (progressBar != null) {
                                                                        id = R.id.remote_video;
                                                                        SurfaceView surfaceView2 = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (surfaceView2 != null) {
                                                                            id = R.id.tvDocName;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (appCompatTextView != null) {
                                                                                id = R.id.tv_reconnecting;
                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (appCompatTextView2 != null) {
                                                                                    id = R.id.tvSessionId;
                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (appCompatTextView3 != null) {
                                                                                        id = R.id.tvTime;
                                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (appCompatTextView4 != null) {
                                                                                            // Reached only when every lookup above found its
                                                                                            // view; the arguments follow the constructor's
                                                                                            // parameter order.
                                                                                            return new ActivityVideoCallBinding(aGLinearLayout, materialButton, imageView, appCompatImageView, imageView3, imageView4, imageView5, materialButton2, imageView6, linearLayoutCompat, linearLayoutCompat2, constraintLayout2, frameLayout, surfaceView, progressBar, surfaceView2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached by falling out of any failed check; getResourceName turns the numeric id into its
    // full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
}

/**
 * Returns the root stored at construction.
 */
public final AGLinearLayout getRoot() {
    return this.rootView;
}

}
