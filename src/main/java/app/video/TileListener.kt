package app.video

/** Told which uid's video tile changed; VideoViewTask kind 0 calls it. */
interface TileListener {
    fun onTileChanged(uid: Int)
}
