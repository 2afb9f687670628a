// Stand-in for the equalizer library's EqualizerFragment.Builder (merged R8 class), only the members this app calls.
package common;

public class EqualizerSettings {

    public int audioSessionId;

    public EqualizerSettings(int kind) {
    }
}
