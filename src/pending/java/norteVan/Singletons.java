package norteVan;

import chat.ChatAdapter;

/**
 * Holds two process-wide instances created once, when the class is first loaded.
 */
public final class Singletons {
    public static final DefaultSingleton defaultInstance = new DefaultSingleton();
    public static final ChatAdapter extraInstance = new ChatAdapter();
}
