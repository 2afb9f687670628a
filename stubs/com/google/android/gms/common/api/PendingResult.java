// Stand-in for Play services' PendingResult, only the members this app calls.
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {
}
