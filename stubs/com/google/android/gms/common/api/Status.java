// Stand-in for Play services' Status, only the members this app calls.
package com.google.android.gms.common.api;

public class Status {
}
