// Stand-in for a OneSignal internal object (R8 name), only passed around.
package com.onesignal;

public class s3_2 {
}
