// Stand-in for Gson's ReflectionHelper, only the members this app calls.
package reflection;

import java.lang.reflect.Constructor;

public class ReflectionUtils {
    public static Object accessor;

    public static String describeConstructor(Constructor<?> constructor) {
        return constructor.getDeclaringClass().getName() + "()";
    }
}
