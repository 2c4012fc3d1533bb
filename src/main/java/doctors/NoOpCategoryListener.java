/*
 * Shared, stateless function that accepts a category list and returns Unit without acting on it;
 * the only effect comes from a null list, which makes the Kotlin parameter check throw a
 * NullPointerException.
 */
package doctors;

import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpCategoryListener extends Lambda<Unit> implements Function1<List<Category>, Unit> {
    public static final NoOpCategoryListener INSTANCE;

    static {
        INSTANCE = new NoOpCategoryListener();
    }

    public NoOpCategoryListener() {
        super(1);
    }

    @Override
    public Unit invoke(List<Category> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
