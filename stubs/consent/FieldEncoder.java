// Stand-in for the IAB TCF decoder's java.util.function.Function role.
package consent;

public interface FieldEncoder {
    Object apply(Object value);
}
