package app.callpatient;

/**
 * Result wrapper with two outcomes, Failure and Success, each holding a value of type T.
 */
public abstract class UiState<T> {

    public static final class Failure<T> extends UiState<T> {

        public final T value;

        /** The same value, under the name some callers read. */
        public final T data;

        public Failure(T value) {
            this.value = value;
            this.data = value;
        }
    }

    public static final class Success<T> extends UiState<T> {

        public final T value;

        /** The same value, under the name some callers read. */
        public final T data;

        public Success(T value) {
            this.value = value;
            this.data = value;
        }
    }
}
