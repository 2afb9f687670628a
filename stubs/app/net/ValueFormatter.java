// Stand-in for NumberPicker's Formatter, only the members this app calls.
package app.net;

public interface ValueFormatter {
    String formatValue(int value);
}
