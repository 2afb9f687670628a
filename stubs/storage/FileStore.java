// Stand-in for an on-disk versioned pack store (probably Play Core), only the members this app calls.
package storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileStore {
    public VersionProvider versionProvider;

    public List<File> listDirectories() {
        return new ArrayList<>();
    }

    public static long readVersion(File directory, boolean create) {
        return 0;
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public interface VersionProvider {
        long getVersionCode();
    }
}
