package util.fusion;

import util.queue.BaseQueue;

/**
 * A queue that also accepts fusion requests.
 */
public interface FusionQueue<T> extends BaseQueue, PollableQueue<Object> {

    /**
     * Elements go in and out as Object, not T, because the interface extends
     * PollableQueue<Object>.
     */
    int requestFusion(int laterStartIndex);
}
