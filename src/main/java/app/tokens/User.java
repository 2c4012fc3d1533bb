/*
 * Immutable value holder for a user id, compared and hashed by uid alone, so two instances with
 * the same uid are equal.
 */
package app.tokens;

/**
 * This represents a user; currently, only a uid.
 */
public final class User {

    /**
     * EMPTY has a null uid, so any other User built with null equals it and hashes to 0.
     */
    public static final User EMPTY = new User(null);

    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User oUser = (User) o;

        return uid != null ? uid.equals(oUser.uid) : oUser.uid == null;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
