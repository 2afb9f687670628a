// Stand-in for the Zenvovel ad SDK's AdResponse, only the members this app calls.
package com.zenvovel.ads;

public class AdResponse {
}
