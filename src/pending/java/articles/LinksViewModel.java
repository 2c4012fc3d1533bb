package articles;

import androidx.lifecycle.v0_2;

/**
 * Adds no members to its superclass and relies only on what v0_2 provides.
 */
public final class LinksViewModel extends v0_2 {
}
