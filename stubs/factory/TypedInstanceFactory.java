// Stand-in for Gson's EnumSet (8) and EnumMap (9) constructors.
package factory;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public class TypedInstanceFactory implements ObjectConstructor<Object> {
    private final Type type;
    private final int kind;

    public TypedInstanceFactory(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid type: " + type);
        }
        Class element = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        return kind == 8 ? EnumSet.noneOf(element) : new EnumMap(element);
    }
}
