// Stand-in for Play services' GoogleApiClient, only the members this app calls.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
