package com.ixrevio.doctorsapp.util.reaction;

/**
 * One choice of MyReactButton: its name (sent to the server, null for no reaction), text colour
 * and icon.
 */
public final class Reaction {
    public final String a;
    public final String color;
    public final int icon;
    /** The name again, under the name the article screen's reaction strip reads. */
    public final String key;

    public Reaction(String type, String color, int icon) {
        this.a = type;
        this.color = color;
        this.icon = icon;
        this.key = type;
    }

    public final String getType() {
        return a;
    }

    public final int getIconRes() {
        return icon;
    }
}
