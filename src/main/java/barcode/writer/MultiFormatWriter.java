/*
 * Encodes a string as a barcode by picking the ZXing writer for the requested format and
 * delegating to it. Each call creates a fresh writer, so no encoder state carries over between
 * calls. The declared WriterException is ZXing's, because the single-type import shadows the
 * same-named class in this package.
 */
package barcode.writer;

import com.google.zxing.aztec.AztecWriter;

import com.google.zxing.datamatrix.DataMatrixWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.oned.UPCAWriter;

public final class MultiFormatWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        com.google.zxing.Writer writer;
        // Switching on a null format throws NullPointerException before any writer is chosen.
        switch(format) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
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
                writer = new PDF417Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case AZTEC:
                writer = new AztecWriter();
                break;
            // Formats outside these thirteen cases, such as MAXICODE or RSS_14, end here with an
            // IllegalArgumentException that names the format.
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }

        // A width and height of 0 let the writer return its own natural minimum size with no
        // scaling to a target. The raw hints map is passed to the chosen writer unchanged.
        return writer.encode(contents, format, 0, 0, hints);
    }
}
