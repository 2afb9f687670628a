// Stand-in for ZXing's BarcodeFormat, only the values this app uses.
package barcode;

public enum BarcodeFormat {
    EAN_13,
    UPC_A
}
