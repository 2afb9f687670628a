// Stand-in for Retrofit's Converter, only the members this app calls.
package retrofit2;

public interface Converter {

    abstract class Factory {
    }
}
