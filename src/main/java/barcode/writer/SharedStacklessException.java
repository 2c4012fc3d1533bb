package barcode.writer;

/**
 * An exception class which we allocate only once and share. It's a "stackless"
 * Exception for performance reasons.
 */
@SuppressWarnings("serial")
public final class SharedStacklessException extends StacklessException {
    /**
     * Created once in a static block, then given an empty stack trace so every throw shares this
     * instance.
     */
    public static final SharedStacklessException INSTANCE;
    static {
        // At first initialize the static final field.
        INSTANCE = new SharedStacklessException();
        // Then call setStackTrace on it.
        INSTANCE.setStackTrace(StacklessException.NO_STACK_TRACE);
    }
}
