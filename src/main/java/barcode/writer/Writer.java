package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.WriterException;

import java.util.EnumMap;

/**
 * Interface for all 1D and 2D barcode encoders.
 */
public interface Writer {

    /**
     * Encodes a string into a barcode.
     *
     * @param contents The contents to encode in the barcode
     * @param format   The barcode format to generate
     * @param hints    Encoding hints which apply to this particular barcode
     * @return The generated barcode as a {@link BitMatrix} instance
     */
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;

}
