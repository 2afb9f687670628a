// Stand-in for ZXing's EAN13Writer, only the members this app calls.
package codes;

import java.util.Map;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import matrix.BitMatrix;

public class Ean13Writer implements BarcodeWriter {
    public Ean13Writer(int kind) {
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) {
        // Ignores every argument, whereas ZXing encodes and checks the contents.
        return new BitMatrix();
    }
}
