// Stand-in for Firebase Messaging's NotificationParams (R8 name), only the members this app calls.
package f7;

import android.content.res.Resources;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

public class e_2 {
    public Object d = new Bundle();

    public boolean j(String key) {
        String value = n(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public String n(String key) {
        return ((Bundle) d).getString(key);
    }

    public Integer k(String key) {
        String value = n(key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public JSONArray l(String key) {
        String value = n(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public String m(Resources resources, String packageName, String key) {
        return n(key);
    }

    public Bundle p() {
        return new Bundle();
    }

    public static String s(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }
}
