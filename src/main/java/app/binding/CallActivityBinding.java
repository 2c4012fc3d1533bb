/*
 * Inflates the call screen layout and collects its thirty child views into typed final fields, so
 * callers can use direct references instead of repeated lookups. The static inflate method builds
 * an instance. It inflates the layout without a parent, looks up each view by id in a fixed order,
 * and then passes all of them to the constructor together with the root cast to ConstraintLayout.
 * If any lookup returns null, construction stops and the exception names the id that failed first.
 * Instances hold no state beyond these references.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a freshly inflated layout needs a new
 * instance rather than an update of this one.
 */
public final class CallActivityBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; inflate obtains it by casting, so
   * the layout's top element must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton pipButton;

  /**
   * Held as a plain View, so inflate applies no cast to it and accepts any view class under its
   * id; marginView below works the same way.
   */
  public final View dummyMargin;

  public final MaterialButton endCallButton;

  public final AppCompatImageView hideLocalVideoIcon;

  public final MaterialButton micButton;

  public final MaterialButton muteLocalVideoButton;

  public final AppCompatImageView remoteUserBlurProfile;

  /**
   * Typed as the circleimageview library's CircleImageView, so the cast in inflate needs the
   * layout to use that class or a subclass for this id.
   */
  public final CircleImageView remoteUserProfile;

  public final MaterialButton speakerButton;

  public final MaterialButton switchCameraButton;

  public final MaterialButton switchToVideoButton;

  public final MaterialButton userInfoButton;

  public final CoordinatorLayout bottomLayout;

  public final LinearLayoutCompat bottomSheetContent;

  public final LinearLayoutCompat callInfoLayout;

  public final ConstraintLayout contentLayout;

  public final FrameLayout insuranceInfoLayout;

  /**
   * Both video areas are SurfaceViews; this class only finds and stores them and does no surface
   * setup of its own.
   */
  public final SurfaceView localVideo;

  public final MaterialCardView localViewCard;

  public final ProgressBar progressBar;

  public final SurfaceView remoteVideo;

  /**
   * The three Space fields use androidx.legacy Space, so the layout elements must be that class
   * for the casts in inflate to succeed.
   */
  public final Space muteLocalVideoSpace;

  public final Space switchCameraSpace;

  public final Space switchToVideoSpace;

  public final AppCompatTextView reconnectingText;

  public final AppCompatTextView remoteUserNameText;

  public final MaterialTextView requestingVideoText;

  public final AppCompatTextView sessionIdText;

  public final AppCompatTextView timeText;

  public final View marginView;

  /**
   * Stores the given references without checking them. The non-null guarantee comes from inflate's
   * checks, so code calling this constructor directly must pass non-null views itself.
   */
  public CallActivityBinding(ConstraintLayout rootView, MaterialButton pipButton,
      View dummyMargin, MaterialButton endCallButton,
      AppCompatImageView hideLocalVideoIcon, MaterialButton micButton,
      MaterialButton muteLocalVideoButton,
      AppCompatImageView remoteUserBlurProfile,
      CircleImageView remoteUserProfile, MaterialButton speakerButton,
      MaterialButton switchCameraButton, MaterialButton switchToVideoButton,
      MaterialButton userInfoButton, CoordinatorLayout bottomLayout,
      LinearLayoutCompat bottomSheetContent, LinearLayoutCompat callInfoLayout,
      ConstraintLayout contentLayout, FrameLayout insuranceInfoLayout,
      SurfaceView localVideo, MaterialCardView localViewCard,
      ProgressBar progressBar, SurfaceView remoteVideo,
      Space muteLocalVideoSpace, Space switchCameraSpace,
      Space switchToVideoSpace, AppCompatTextView reconnectingText,
      AppCompatTextView remoteUserNameText,
      MaterialTextView requestingVideoText, AppCompatTextView sessionIdText,
      AppCompatTextView timeText, View marginView) {
    this.rootView = rootView;
    this.pipButton = pipButton;
    this.dummyMargin = dummyMargin;
    this.endCallButton = endCallButton;
    this.hideLocalVideoIcon = hideLocalVideoIcon;
    this.micButton = micButton;
    this.muteLocalVideoButton = muteLocalVideoButton;
    this.remoteUserBlurProfile = remoteUserBlurProfile;
    this.remoteUserProfile = remoteUserProfile;
    this.speakerButton = speakerButton;
    this.switchCameraButton = switchCameraButton;
    this.switchToVideoButton = switchToVideoButton;
    this.userInfoButton = userInfoButton;
    this.bottomLayout = bottomLayout;
    this.bottomSheetContent = bottomSheetContent;
    this.callInfoLayout = callInfoLayout;
    this.contentLayout = contentLayout;
    this.insuranceInfoLayout = insuranceInfoLayout;
    this.localVideo = localVideo;
    this.localViewCard = localViewCard;
    this.progressBar = progressBar;
    this.remoteVideo = remoteVideo;
    this.muteLocalVideoSpace = muteLocalVideoSpace;
    this.switchCameraSpace = switchCameraSpace;
    this.switchToVideoSpace = switchToVideoSpace;
    this.reconnectingText = reconnectingText;
    this.remoteUserNameText = remoteUserNameText;
    this.requestingVideoText = requestingVideoText;
    this.sessionIdText = sessionIdText;
    this.timeText = timeText;
    this.marginView = marginView;
  }

  /**
   * Returns the same root reference on every call; no new view is created.
   */
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent and attachToParent false returns the layout's own root, detached.
   * The thirty lookups then search beneath that root.
   */
  public static CallActivityBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_ixrevio_call, null, false);
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block. The block ends in a return, so the code after
    // it runs only when some view was missing.
    missingId: {
      // Each step sets id before searching, which keeps id matched to the view being checked at
      // the moment a break happens.
      id = R.id.btn_pip;
      // The cast runs before the null test. A view of another class under this id therefore throws
      // ClassCastException instead of reaching the missing-id message; casting a null result is
      // allowed and reaches the test.
      MaterialButton pipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.dummy_margin;
      // No cast here, because the field is a plain View and accepts whatever class the layout uses
      // for this id.
      View dummyMargin = ViewBindings.findChildViewById(rootView, id);
      if (dummyMargin == null) {
        break missingId;
      }

      id = R.id.iv_end_call;
      MaterialButton endCallButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.iv_hide_local_video;
      AppCompatImageView hideLocalVideoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (hideLocalVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      MaterialButton micButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.iv_mute_local_video;
      MaterialButton muteLocalVideoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (muteLocalVideoButton == null) {
        break missingId;
      }

      id = R.id.iv_remote_user_blur_profile;
      AppCompatImageView remoteUserBlurProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (remoteUserBlurProfile == null) {
        break missingId;
      }

      id = R.id.iv_remote_user_profile;
      CircleImageView remoteUserProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (remoteUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      MaterialButton speakerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      MaterialButton switchCameraButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.iv_switch_to_video;
      MaterialButton switchToVideoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switchToVideoButton == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      MaterialButton userInfoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      CoordinatorLayout bottomLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_content;
      LinearLayoutCompat bottomSheetContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.ll_call_info;
      LinearLayoutCompat callInfoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (callInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_insurance_info;
      FrameLayout insuranceInfoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfoLayout == null) {
        break missingId;
      }

      id = R.id.local_video;
      SurfaceView localVideo = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (localVideo == null) {
        break missingId;
      }

      id = R.id.mcv_local_view;
      MaterialCardView localViewCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (localViewCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remote_video;
      SurfaceView remoteVideo = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.s_mute_local_video;
      Space muteLocalVideoSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (muteLocalVideoSpace == null) {
        break missingId;
      }

      id = R.id.s_switch_camera;
      Space switchCameraSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (switchCameraSpace == null) {
        break missingId;
      }

      id = R.id.s_switch_to_video;
      Space switchToVideoSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (switchToVideoSpace == null) {
        break missingId;
      }

      id = R.id.tv_reconnecting;
      AppCompatTextView reconnectingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reconnectingText == null) {
        break missingId;
      }

      id = R.id.tv_remote_user_name;
      AppCompatTextView remoteUserNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (remoteUserNameText == null) {
        break missingId;
      }

      id = R.id.tv_requesting_video;
      // This text view alone is cast to MaterialTextView, while the other text views use
      // AppCompatTextView, so each layout element must match its own field type.
      MaterialTextView requestingVideoText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (requestingVideoText == null) {
        break missingId;
      }

      id = R.id.tv_session_id;
      AppCompatTextView sessionIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionIdText == null) {
        break missingId;
      }

      // Example: if tv_time is absent, the break leaves id equal to R.id.tv_time, and the
      // exception message names that id.
      id = R.id.tv_time;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.v_margin;
      // The last lookup; once it passes, all thirty views are known to be present.
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CallActivityBinding((ConstraintLayout) rootView, pipButton, dummyMargin,
          endCallButton, hideLocalVideoIcon, micButton, muteLocalVideoButton, remoteUserBlurProfile,
          remoteUserProfile, speakerButton, switchCameraButton, switchToVideoButton, userInfoButton,
          bottomLayout, bottomSheetContent, callInfoLayout, contentLayout, insuranceInfoLayout,
          localVideo, localViewCard, progressBar, remoteVideo, muteLocalVideoSpace,
          switchCameraSpace, switchToVideoSpace, reconnectingText, remoteUserNameText,
          requestingVideoText, sessionIdText, timeText, marginView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. This String shares the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so inflate either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
