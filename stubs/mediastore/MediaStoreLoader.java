// Stand-in for Glide's QMediaStoreUriLoader, only the members this app calls.
package mediastore;

import android.content.Context;

import loader.ModelLoader;

public class MediaStoreLoader implements ModelLoader {
    public MediaStoreLoader(Context context, ModelLoader fileDelegate, ModelLoader uriDelegate, Class<?> dataClass) {
    }
}
