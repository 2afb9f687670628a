// Stand-in for Guava's Supplier (R8 name), only the members this app calls.
package ha;

public interface q_2<T> {
    T get();
}
