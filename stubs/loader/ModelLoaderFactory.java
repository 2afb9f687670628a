// Stand-in for Glide's ModelLoaderFactory, only the members this app calls.
package loader;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory factory);
}
