// Stand-in for androidx.customview's PoolingContainerListenerHolder, only the members this app calls.
package pooling;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder {
    public final List<Object> listeners = new ArrayList<>();
}
