/*
 * Factory that builds a LibraryVersion when the component is created. It pulls the Context from
 * the container, asks the provider for the version string and pairs that version with the stored
 * name.
 */
package libraries;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionRegistrar.VersionProvider versionProvider;

    public LibraryVersionComponent(String libraryName, LibraryVersionRegistrar.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // If the provider returns a null version, the LibraryVersion constructor throws
        // NullPointerException with the message Null version.
        String version = versionProvider.provideVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
