// Stand-in for ZXing's BitMatrix.
package matrix;

public class BitMatrix {
}
