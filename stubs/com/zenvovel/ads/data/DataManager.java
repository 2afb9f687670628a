// Stand-in for the Zenvovel ad SDK's DataManager, only the members this app calls; no user data is stored.
package com.zenvovel.ads.data;

import android.content.Context;

import com.zenvovel.ads.user.UserGender;

import java.util.Collection;
import java.util.Collections;

public class DataManager {

    public static Integer getAge(Context context) {
        return null;
    }

    public static Collection<String> getEmails(Context context) {
        return Collections.emptyList();
    }

    public static UserGender getGender(Context context) {
        return UserGender.UNKNOWN;
    }
}
