// Stand-in for Glide's MultiModelLoaderFactory, only the members this app calls.
package loader;

public class MultiModelLoaderFactory {
    /**
     * Null here; Glide returns a loader or throws.
     */
    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        return null;
    }
}
