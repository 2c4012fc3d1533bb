package app.clicks;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

/**
 * Each subclass carries one payload. ErrorMessage holds a message string, and the other three each
 * hold a single SeldaRio.
 */
public abstract class SeldaRioCallRequest {
    public static final class ErrorMessage extends SeldaRioCallRequest {
        public final String message;

        public ErrorMessage(String msg) {
            this.message = msg;
        }
    }

    public static final class DraftSelection extends SeldaRioCallRequest {
        public final SeldaRio draft;

        public DraftSelection(SeldaRio obj) {
            this.draft = obj;
        }
    }

    public static final class DraftRemoval extends SeldaRioCallRequest {
        public final SeldaRio draft;

        public DraftRemoval(SeldaRio obj) {
            this.draft = obj;
        }
    }

    public static final class DraftUpdate extends SeldaRioCallRequest {
        public final SeldaRio draft;

        public DraftUpdate(SeldaRio obj) {
            this.draft = obj;
        }
    }
}
