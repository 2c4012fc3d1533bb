/*
 * Builds a space-separated name/version string from two sources: a fixed set given at construction
 * and the entries a registry holds when describe is called. The fixed set is formatted once in the
 * constructor, while the registry is read on every call.
 */
package libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryInfo implements LibraryInfoSource {

    public final LibraryRegistry registry;
    public final String libraryList;

    public LibraryInfo(Set<LibraryVersionEntry> libraries, LibraryRegistry registry) {
        this.libraryList = formatLibraries(libraries);
        this.registry = registry;
    }

    @Override
    public final String describe() {
        LibraryRegistry registry = this.registry;
        Set<LibraryVersionEntry> all;
        // The copy is taken while holding the set's monitor. Formatting then runs on the copy,
        // outside the lock.
        synchronized (registry.libraries) {
            all = Collections.unmodifiableSet(new LinkedHashSet<LibraryVersionEntry>(registry.libraries));
        }

        // With no registry entries, the fixed string is returned on its own, with nothing
        // appended.
        if (all.isEmpty()) {
            return this.libraryList;
        }

        String dynamicLibraryList = formatLibraries(all);

        return this.libraryList + ' ' + dynamicLibraryList;
    }

    public static String formatLibraries(Set<LibraryVersionEntry> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionEntry> e = libraries.iterator();

        while (e.hasNext()) {
            LibraryVersionEntry entry = e.next();
            sb.append(entry.getLibraryName());
            sb.append('/');
            sb.append(entry.getVersion());

            // A space goes only between entries. Entries a with version 1 and b with version 2
            // give a/1 b/2, a single entry gives no space, and an empty set gives an empty string.
            if (e.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

}
