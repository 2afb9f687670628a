package app.crypto;

// Stand-in for Scytale's Options (renamed), only the members this app calls.
public final class CipherConfig {

    public static int MODE = 0;
}
