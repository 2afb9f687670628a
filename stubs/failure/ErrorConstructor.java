// Stand-in for Gson's throwing ObjectConstructor.
package failure;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public class ErrorConstructor implements ObjectConstructor<Object> {
    private final String message;

    public ErrorConstructor(String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
