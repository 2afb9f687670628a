// Stand-in for androidx.customview's PoolingContainerListenerHolder (internal to that library), only the members this app calls.
package pooling;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder {
    public final List<PoolingContainerListener> listeners = new ArrayList<>();
}
