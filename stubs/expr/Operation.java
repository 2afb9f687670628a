// Stand-in for java.util.function.Function as the app's merged classes implement it.
package expr;

public interface Operation {
    Object apply(Object value);
}
