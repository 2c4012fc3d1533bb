/*
 * Groups four request kinds as nested final subclasses of one abstract base, so a receiver can
 * tell them apart by runtime type. The base declares no members of its own.
 */
package app.clicks;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

/**
 * Each subclass carries one payload. DialNumber holds a phone number, and the other three each
 * hold a single SeldaRio.
 */
public abstract class SeldaRioCallRequest {
    public static final class DialNumber extends SeldaRioCallRequest {
        public final String phoneNumber;

        /**
         * Stores the given text unchanged, and nothing here checks that it is a valid number or
         * that it is non-null.
         */
        public DialNumber(String msg) {
            this.phoneNumber = msg;
        }
    }

    public static final class DraftFeedback extends SeldaRioCallRequest {
        public final SeldaRio draft;

        public DraftFeedback(SeldaRio obj) {
            this.draft = obj;
        }
    }

    public static final class OpenDraft extends SeldaRioCallRequest {
        public final SeldaRio draft;

        public OpenDraft(SeldaRio obj) {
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
