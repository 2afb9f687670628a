package app.crypto;

import android.os.Build;

import java.security.Security;

// Stand-in for Scytale's Utils (renamed): software keys below API 23, or when the platform key store is absent.
public final class DeviceInfo {

    public static int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean useSoftwareKey() {
        return SDK_INT < 23 || Security.getProvider("AndroidKeyStore") == null;
    }
}
