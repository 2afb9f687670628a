// Stand-in for Play services measurement's log bridge interface.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int logLevel, String tag, List<Object> messages, boolean service, boolean remote);
}
