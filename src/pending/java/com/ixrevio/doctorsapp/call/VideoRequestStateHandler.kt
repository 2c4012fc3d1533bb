package com.ixrevio.doctorsapp.call

import android.view.View

class VideoRequestStateHandler(private val activity: IxrevioCallActivity) : (Boolean) -> Unit {
    override fun invoke(requesting: Boolean) {
        if (requesting) {
            activity.screen.apply {
                tvRequestingVideo.visibility = View.VISIBLE
            }
            // If the data channel errors while sending, BitmapPool is invoked.
            activity.sendSignal(
                "REQUEST_ENABLE_VIDEO",
                onDataChannelError = BitmapPool(activity)
            )
        } else {
            // This branch only re-enables switchToVideoButton; the requesting branch leaves it
            // unchanged.
            activity.screen.apply {
                switchToVideoButton.isEnabled = true
                tvRequestingVideo.visibility = View.GONE
            }
        }
    }
}
