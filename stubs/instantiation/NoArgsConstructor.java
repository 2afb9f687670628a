// Stand-in for Gson's no-args ObjectConstructor.
package instantiation;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;

public class NoArgsConstructor implements ObjectConstructor<Object> {
    private final Constructor<?> constructor;

    public NoArgsConstructor(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new JsonIOException("Failed to invoke constructor " + constructor, e);
        }
    }
}
