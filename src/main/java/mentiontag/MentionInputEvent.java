/*
 * Events that MentionInputController sends to its listener; each subclass is a stateless singleton
 * reached through INSTANCE.
 */
package mentiontag;

public abstract class MentionInputEvent {

    public static final class ClearText extends MentionInputEvent {
        public static final ClearText INSTANCE = new ClearText();
    }

    public static final class DismissRequest extends MentionInputEvent {
        public static final DismissRequest INSTANCE = new DismissRequest();
    }
}
