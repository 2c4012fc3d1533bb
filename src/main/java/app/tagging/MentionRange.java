package app.tagging;

/**
 * Character range of a doctor mention in the comment text, end exclusive. The bounds change in
 * place when text before the mention is typed or deleted.
 */
public final class MentionRange {
    public int start;
    public int end;

    public MentionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getFirst() {
        return this.start;
    }

    public final int getLast() {
        return this.end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MentionRange)) {
            return false;
        }
        MentionRange that = (MentionRange) other;
        return this.start == that.start && this.end == that.end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
