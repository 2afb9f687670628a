// Stand-in for OneSignal's OneSignalDbHelper (R8 name).
package com.onesignal;

public class b4_2 {
}
