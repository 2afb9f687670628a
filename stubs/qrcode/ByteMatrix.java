// Stand-in for ZXing's qrcode ByteMatrix, only the members this app calls.
package qrcode;

public class ByteMatrix {
    public int height;
    public int width;
    public byte[][] bytes;
}
