package barcode.writer;

import java.io.UnsupportedEncodingException;

/**
 * Thrown when a barcode could not be written.
 */
@SuppressWarnings("serial")
public final class WriterException extends Exception {
    public WriterException() {
    }

    public WriterException(String message) {
      super(message);
    }

    /**
     * Keeps a charset encoding failure as the cause of the write failure.
     */
    public WriterException(UnsupportedEncodingException cause) {
      super(cause);
    }
}
