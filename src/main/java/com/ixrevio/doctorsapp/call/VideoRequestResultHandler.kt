package com.ixrevio.doctorsapp.call

import app.call.callbacks.LocalVideoSetupAction

/**
 * Answers a peer's video request; only acceptance switches this side to video once the answer is
 * sent.
 */
class VideoRequestResultHandler(private val activity: IxrevioCallActivity) : (Boolean) -> Unit {
    override fun invoke(positiveResponse: Boolean) {
        if (positiveResponse) {
            IxrevioCallActivity.sendSignal(
                activity,
                "ACCEPT_VIDEO_REQUEST",
                success = { LocalVideoSetupAction(activity).invoke(true) }
            )
        } else {
            IxrevioCallActivity.sendSignal(activity, "REJECT_VIDEO_REQUEST")
        }
    }
}
