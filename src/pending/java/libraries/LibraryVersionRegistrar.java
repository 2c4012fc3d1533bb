/*
 * Builds components that publish a LibraryVersionEntry. The version is either fixed at the call or
 * read from a Context when the component is created.
 */
package libraries;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import components.InstanceFactory;

public final class LibraryVersionRegistrar {

    public static Component<?> component(String libraryName, String version) {
        // The entry is built right away, so a null name or version throws here, when the component
        // is built, rather than later.
        final LibraryVersion instance = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionEntry.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(instance);
        return builder.build();
    }

    public static Component<?> contextComponent(
            String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.builder(LibraryVersionEntry.class);
        builder.type = 1;
        // This required Context dependency is what lets LibraryVersionComponent.create fetch the
        // Context from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionProvider);
        return builder.build();
    }

    public interface VersionProvider<T> {

        /**
         * provideVersion always receives a Context, whatever T is.
         */
        String provideVersion(Context context);
    }
}
