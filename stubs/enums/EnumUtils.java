// Stand-in for an R8-outlined enum helper, only the members this app calls.
package enums;

public final class EnumUtils {
    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
