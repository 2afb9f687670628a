// Stand-in for Play services measurement's event listener.
package measurement;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(Bundle bundle, String origin);
}
