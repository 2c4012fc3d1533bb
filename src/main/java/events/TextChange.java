package events;

/** New text for a label, e.g. the recording timer. */
public final class TextChange {
    public final String text;

    public TextChange(String text) {
        this.text = text;
    }
}
