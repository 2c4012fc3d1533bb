package barcode.writer;

import com.google.zxing.aztec.AztecWriter;

import com.google.zxing.datamatrix.DataMatrixWriter;

import bits.BitMatrix;

import java.util.EnumMap;

import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import linear.UpcEanWriter;

import com.google.zxing.oned.UPCAWriter;

/**
 * Builds a new format-specific writer on every call and delegates to it, so calls share no writer
 * state.
 */
public final class MultiFormatWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        Writer writer;
        // Switching on a null format throws NullPointerException before any writer is built.
        switch(format) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UpcEanWriter(1);
                break;
            case EAN_13:
                writer = new UpcEanWriter(0);
                break;
            case UPC_A:
                writer = new UPCAWriter(13);
                break;
            // QR_CODE and PDF_417 use the same writer class and differ only by the constructor
            // argument.
            case QR_CODE:
                writer = new matrixcodes.ModuleWriter(10);
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new matrixcodes.ModuleWriter(9);
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter(8);
                break;
            case AZTEC:
                writer = new AztecWriter(11);
                break;
            default:
                // Enum values with no case here are rejected instead of being passed to a writer.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }

        // The chosen writer receives the caller's contents, format and hints unchanged.
        return writer.encode(contents, format, hints);
    }
}
