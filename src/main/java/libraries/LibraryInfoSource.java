package libraries;

public interface LibraryInfoSource {

    /**
     * Returns library version info (name + version) in the format "$libName/$libVersion" and
     * joined by empty space.
     */
    String describe();
}
