/*
 * Removes one remote user's video view from a VideoCallActivity and rebuilds the call layout, or,
 * when kind is 0, passes the uid to a TileListener instead. The removal path reads and writes the
 * activity's remoteSurfaceViews map, smallVideoAdapter, localVideoContainer and layoutMode in
 * sequence, and it changes views, so it belongs on Android's main thread. Once the view is
 * removed, a nonzero layoutMode together with a removed uid that differs from the adapter's
 * excepted uid keeps the excepted user's view large. The other views then go into a horizontal
 * RecyclerView strip. Otherwise the layout falls back to mode 0 and the local container is hidden.
 */
package app.video

import android.view.SurfaceView
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call2.VideoCallItemClickListener
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.agora.layout.RecyclerItemClickListener
import com.ixrevio.doctorsapp.agora.layout.RtlLinearLayoutManager
import com.ixrevio.doctorsapp.agora.layout.SmallVideoViewAdapter
import com.ixrevio.doctorsapp.agora.layout.SmallVideoViewDecoration
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity

/**
 * target is cast without a check according to kind: 0 needs a TileListener and any other value
 * needs a VideoCallActivity, so a mismatched pair throws ClassCastException inside run.
 */
class VideoViewTask(val uid: Int, val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as TileListener).onTileChanged(uid)
            else -> {
                // Removes the remote user's view and re-lays out the remaining video views.
                val host = target as VideoCallActivity
                if (host.isFinishing) return
                val removed = host.remoteSurfaceViews.remove(uid)
                // An unknown or already-removed uid ends run with nothing changed, so a second
                // task for the same uid does nothing.
                if (removed == null) return
                val adapter = host.smallVideoAdapter
                val except = if (adapter != null) adapter.getExceptedUid() else -1
                val log = app.logging.AppLogger.logWriter
                log.log("doRemoveRemoteUi $uid$except " + host.layoutMode)
                // Example: with layoutMode 1 and except 7, removing uid 5 rebuilds the small-view
                // strip, while removing uid 7 itself falls to the default branch.
                if (host.layoutMode != 0 && uid != except) {
                    log.log("switchToSmallVideoView exceptUid " + except)
                    val map = HashMap<Int, SurfaceView>(1)
                    val exceptUidVideoView = host.remoteSurfaceViews[except]
                    // If the excepted user has no view, run stops here after the removal and
                    // leaves the layout as it was.
                    if (exceptUidVideoView == null) return
                    map[except] = exceptUidVideoView
                    // Every remaining view, including the excepted one, is raised first, and then
                    // only the excepted view is lowered, so it draws beneath the small tiles.
                    for (smallView in host.remoteSurfaceViews.values) {
                        smallView.setZOrderOnTop(true)
                        smallView.setZOrderMediaOverlay(true)
                    }
                    exceptUidVideoView.setZOrderOnTop(false)
                    exceptUidVideoView.setZOrderMediaOverlay(false)
                    log.log("bindToSmallVideoView exceptUid " + except)
                    // A ViewStub removes itself from the hierarchy when inflated, so the stub
                    // lookup must happen only while localVideoContainer is still null.
                    if (host.localVideoContainer == null) {
                        val screenBinding = host.screen
                        val inflated = screenBinding.root.findViewById<View>(R.id.small_video_view_dock) as ViewStub
                        host.localVideoContainer = inflated.inflate() as RelativeLayout
                    }
                    // True when exactly two remote views remain, for example the excepted user
                    // plus one other; that case gets the RTL layout manager.
                    val small = host.remoteSurfaceViews.size == 2
                    val recycler = host.findViewById<View>(R.id.small_video_view_container) as RecyclerView
                    var showLocal = false
                    if (host.smallVideoAdapter == null) {
                        host.smallVideoAdapter = SmallVideoViewAdapter(
                            host, host.engineConfig.mUid, except, host.remoteSurfaceViews
                        ).apply { setHasStableIds(true) }
                        showLocal = true
                    }
                    log.log("bindToSmallVideoView $small $except")
                    recycler.layoutManager = if (small)
                        RtlLinearLayoutManager(host.applicationContext, 0, false)
                    else
                        LinearLayoutManager(host.applicationContext, 0, false)
                    // The check keeps repeated runs from stacking more than one
                    // SmallVideoViewDecoration.
                    if ((0 until recycler.itemDecorationCount).none { recycler.getItemDecorationAt(it) is SmallVideoViewDecoration }) {
                        recycler.addItemDecoration(SmallVideoViewDecoration())
                    }
                    recycler.adapter = host.smallVideoAdapter
                    recycler.addOnItemTouchListener(
                        RecyclerItemClickListener(
                            host.baseContext, VideoCallItemClickListener(host)
                        )
                    )
                    recycler.isDrawingCacheEnabled = true
                    recycler.drawingCacheQuality = 0
                    if (!showLocal) {
                        val adapter2 = host.smallVideoAdapter
                        adapter2?.setLocalUid(host.engineConfig.mUid)
                        val adapter3 = host.smallVideoAdapter
                        if (adapter3 != null) {
                            adapter3.notifyUiChanged(
                                host.remoteSurfaceViews, except, HashMap(), HashMap()
                            )
                        }
                    }
                    // The local uid is skipped; the excepted uid gets one priority value and every
                    // other remote uid gets the other.
                    for (uidIndex in host.remoteSurfaceViews.keys) {
                        if (host.engineConfig.mUid != uidIndex) {
                            if (uidIndex != except) {
                                host.rtcEngine.setRemoteUserPriority(uidIndex, 100)
                                log.log(
                                    "setRemoteUserPriority USER_PRIORITY_NORMAL " +
                                        host.remoteSurfaceViews.size + " (" + uidIndex + ")"
                                )
                            } else {
                                host.rtcEngine.setRemoteUserPriority(uidIndex, 50)
                                log.log(
                                    "setRemoteUserPriority USER_PRIORITY_HIGH " +
                                        host.remoteSurfaceViews.size + " (" + uidIndex + ")"
                                )
                            }
                        }
                    }
                    recycler.visibility = View.VISIBLE
                    host.localVideoContainer?.visibility = View.VISIBLE
                    // Setting mode 1 makes the next removal of a non-excepted uid take this branch
                    // again.
                    host.layoutMode = 1
                    val count = host.remoteSurfaceViews.size
                    log.log("requestRemoteStreamType " + count)
                } else {
                    log.log("switchToDefaultVideoView:")
                    host.localVideoContainer?.visibility = View.GONE
                    host.layoutMode = 0
                    val count = host.remoteSurfaceViews.size
                }
            }
        }
    }
}
