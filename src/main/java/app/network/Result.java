/*
 * Represents the outcome of an API call as either Success carrying a body or Error carrying a
 * message and an optional exception. Both variants are value-like: equality, hashing and toString
 * depend only on their fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    public static final class Success<T> extends Result<T> {
        public final T body;
        /**
         * Set to the same reference as body, so either name reads the same value.
         */
        public final T data;

        public final T getBody() {
            return this.body;
        }

        public Success(T body) {
            this.body = body;
            this.data = body;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // Equal when bodies are equal or both null; any Success matches regardless of its
            // declared type parameter.
            return Intrinsics.areEqual(this.body, ((Success) obj).body);
        }

        @Override
        public final int hashCode() {
            T body = this.body;
            // A null body hashes to 0, consistent with equals treating two null bodies as equal.
            if (body == null) {
                return 0;
            }
            return body.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(body=" + this.body + ')';
        }
    }

    public static final class Error<T> extends Result<T> {
        public final Exception exception;
        public final String message;

        public final String getMessage() {
            return this.message;
        }

        public Error(String message, Exception exception) {
            this.message = message;
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            return Intrinsics.areEqual(this.message, error.message) && Intrinsics.areEqual(this.exception, error.exception);
        }

        @Override
        public final int hashCode() {
            // message must be non-null here; a null exception adds 0, e.g. a message alone hashes
            // to message.hashCode() * 31.
            int hashCode = this.message.hashCode() * 31;
            Exception exc = this.exception;
            return hashCode + (exc == null ? 0 : exc.hashCode());
        }

        @Override
        public final String toString() {
            return "Error(message=" + this.message + ", e=" + this.exception + ')';
        }
    }
}
