// Stand-in for Play services' telemetry service proxy, only the members this app calls.
package telemetry;

import android.os.Parcel;

public class TelemetryService {
    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel data) {
        data.recycle();
    }
}
