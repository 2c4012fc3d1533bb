/*
 * Actions that the pending-sessions list sends to its screen. Three of them carry the tapped
 * session, and Message2 carries a string. None of them override equals, so two actions are equal
 * only if they are the same instance.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

public abstract class PendingSessionAction {
    public static final class OpenSession extends PendingSessionAction {
        public final PendingSession session;

        public OpenSession(PendingSession session) {
            this.session = session;
        }
    }

    /**
     * The adapter fills message with String.valueOf of the patient's phone number, so a missing
     * number arrives as the text "null".
     */
    public static final class Message2 extends PendingSessionAction {
        public final String message;

        public Message2(String message) {
            this.message = message;
        }
    }

    public static final class VideoCall extends PendingSessionAction {
        public final PendingSession session;

        public VideoCall(PendingSession session) {
            this.session = session;
        }
    }

    public static final class AudioCall extends PendingSessionAction {
        public final PendingSession session;

        public AudioCall(PendingSession session) {
            this.session = session;
        }
    }
}
