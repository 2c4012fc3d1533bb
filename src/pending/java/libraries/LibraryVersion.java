/*
 * Immutable pair of library name and version, both required to be non-null. Equality and hashing
 * use both strings, so two entries match only when the name and the version are both equal.
 */
package libraries;

public final class LibraryVersion extends LibraryVersionEntry {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so when both arguments are null the exception message is Null
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return com.amazonaws.util.a_2.c(sb, this.version, "}");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersionEntry equals this one when its getters return equal strings. Objects
        // that are not entries, and null, give false.
        if (o instanceof LibraryVersionEntry) {
            LibraryVersionEntry other = (LibraryVersionEntry) o;
            String otherName = other.getLibraryName();
            if (!this.libraryName.equals(otherName) || !this.version.equals(other.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003, then XORs in the version hash.
        // The product wraps silently on int overflow. Equal pairs always hash alike, which matches
        // equals.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }
}
