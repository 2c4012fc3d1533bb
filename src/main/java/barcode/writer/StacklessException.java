package barcode.writer;

/**
 * An exception class which has no stack trace. It's used for cheaper control
 * flow purposes.
 */
public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
    public static final boolean IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;

    /**
     * Final and never captures a stack, so no subclass can pay for a stack walk on construction.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
