package util.fusion;

/**
 * Minimal queue contract with offer, poll, clear and isEmpty over elements of type T.
 */
public interface PollableQueue<T> {
    /**
     * Adds an element to the queue.
     *
     * @param e The element to add.
     */
    boolean offer(T e);

    /**
     * @return The first element in the queue.
     */
    T poll();

    /**
     * Clears the queue.
     */
    void clear();

    /**
     * @return Whether the queue is empty.
     */
    boolean isEmpty();
}
