package articlereply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tag clicks in the text being edited do nothing.
 */
public final class EditTagClickHandler extends Lambda implements Function1 {
    public static final EditTagClickHandler INSTANCE = new EditTagClickHandler();

    public EditTagClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
