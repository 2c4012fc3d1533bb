package com.ixrevio.doctorsapp.util.reaction;

/**
 * One choice of MyReactButton: its name (sent to the server, null for no reaction), text colour
 * and icon.
 */
public final class Reaction {
    public final String a;
    public final String color;
    public final int icon;

    public Reaction(String type, String color, int icon) {
        this.a = type;
        this.color = color;
        this.icon = icon;
    }

    public final String getType() {
        return a;
    }

    public final int getIconRes() {
        return icon;
    }
}
