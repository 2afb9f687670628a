// Stand-in for ZXing's Writer.
package barcode;

import java.util.Map;

import matrix.BitMatrix;

public interface BarcodeWriter {
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints);
}
