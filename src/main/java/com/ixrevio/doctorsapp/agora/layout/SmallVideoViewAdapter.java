/*
 * Builds its tile list from a uid-to-SurfaceView map, leaving out the excepted uid, and shows each
 * remaining view in a FrameLayout tile. notifyUiChanged rebuilds the list and redraws every tile,
 * so the uid shown full screen can change.
 */
package com.ixrevio.doctorsapp.agora.layout;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows every video view except the one on the full screen as a small tile.
 */
public class SmallVideoViewAdapter extends RecyclerView.Adapter<SmallVideoViewAdapter.VideoHolder> {
    private final Context mContext;
    private int mLocalUid;
    private int mExceptedUid;
    /**
     * Tile order follows the map's iteration order, which a HashMap does not define.
     */
    private final ArrayList<Integer> mUids = new ArrayList<>();
    private final HashMap<Integer, SurfaceView> mViews = new HashMap<>();

    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public VideoHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }

    public SmallVideoViewAdapter(Context context, int localUid, int exceptedUid, HashMap<Integer, SurfaceView> uids) {
        this.mContext = context;
        this.mLocalUid = localUid;
        this.mExceptedUid = exceptedUid;
        setViews(uids, exceptedUid);
    }

    private void setViews(Map<Integer, SurfaceView> uids, int exceptedUid) {
        mUids.clear();
        mViews.clear();
        for (Map.Entry<Integer, SurfaceView> entry : uids.entrySet()) {
            // The Integer key is unboxed, so the uids are compared by value. Example: map keys {0,
            // 1234, 5678} with 1234 excepted give tiles for 0 and 5678.
            if (entry.getKey() != exceptedUid) {
                mUids.add(entry.getKey());
                mViews.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public int getExceptedUid() {
        return mExceptedUid;
    }

    public void setLocalUid(int uid) {
        this.mLocalUid = uid;
    }

    public void notifyUiChanged(HashMap<Integer, SurfaceView> uids, int exceptedUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        this.mExceptedUid = exceptedUid;
        setViews(uids, exceptedUid);
        notifyDataSetChanged();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(mContext);
        // Each tile is a third of the parent's measured width and its full height, so the parent
        // must already be measured; a 900 px parent gives 300 px tiles.
        container.setLayoutParams(new RecyclerView.LayoutParams(parent.getMeasuredWidth() / 3, parent.getMeasuredHeight()));
        return new VideoHolder(container);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        SurfaceView view = mViews.get(mUids.get(position));
        holder.container.removeAllViews();
        if (view != null) {
            // A SurfaceView can have only one parent, so it is detached from its previous
            // container first; addView would throw IllegalStateException otherwise.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            holder.container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getItemCount() {
        return mUids.size();
    }

    @Override
    public long getItemId(int position) {
        // The uid serves as the item id.
        return mUids.get(position);
    }
}
