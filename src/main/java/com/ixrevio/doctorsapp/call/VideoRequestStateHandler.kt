/*
 * Moves the call screen into or out of the video-requesting state. Entering it shows the
 * requesting text and sends REQUEST_ENABLE_VIDEO to the peer. Leaving it hides the text and
 * re-enables the switch-to-video button.
 */
package com.ixrevio.doctorsapp.call

import android.view.View

class VideoRequestStateHandler(private val activity: IxrevioCallActivity) : (Boolean) -> Unit {
    override fun invoke(requesting: Boolean) {
        // The requesting branch does not disable the button itself. It only shows the text.
        if (requesting) {
            activity.screen.apply {
                requestingVideoText.visibility = View.VISIBLE
            }
            // If the request cannot be sent, the screen goes back to the not-requesting state.
            IxrevioCallActivity.sendSignal(
                activity,
                "REQUEST_ENABLE_VIDEO",
                failure = { invoke(false) }
            )
        } else {
            activity.screen.apply {
                // This also runs as the send-failure fallback, so the user can try the video
                // request again.
                switchToVideoButton.isEnabled = true
                requestingVideoText.visibility = View.GONE
            }
        }
    }
}
