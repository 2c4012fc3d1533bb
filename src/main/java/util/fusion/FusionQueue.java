package util.fusion;

import io.reactivex.rxjava3.operators.SimpleQueue;

/**
 * A queue that also accepts fusion requests.
 */
public interface FusionQueue<T> extends SimpleQueue, PollableQueue<Object> {

    /**
     * Elements go in and out as Object, not T, because the interface extends
     * PollableQueue<Object>.
     */
    int requestFusion(int laterStartIndex);
}
