package com.ixrevio.doctorsapp.call

/**
 * Answers a peer's video request; only acceptance attaches FirstPageLoadContinuation to run when
 * the data channel opens.
 */
class VideoRequestResultHandler(private val activity: IxrevioCallActivity) : (Boolean) -> Unit {
    override fun invoke(positiveResponse: Boolean) {
        if (positiveResponse) {
            activity.sendSignal(
                "ACCEPT_VIDEO_REQUEST",
                onDataChannelOpen = FirstPageLoadContinuation(activity)
            )
        } else {
            activity.sendSignal("REJECT_VIDEO_REQUEST")
        }
    }
}
