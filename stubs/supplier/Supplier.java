// Stand-in for ExoPlayer's (Guava) Supplier.
package supplier;

public interface Supplier<T> {
    T get();
}
