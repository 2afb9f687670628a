// Stand-in for Play services' RemoteCall (R8 name).
package com.google.android.gms.common.api.internal;

public interface t_2 {
    void accept(Object client, Object source);
}
