// Stand-in for NotificationCompat.Builder (R8 name), only the members this app calls.
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class u_2 {
    public final Context context;
    public final String channelId;
    public Notification A = new Notification();
    public PendingIntent g;
    public int u;
    public boolean q;
    public int j;
    public int v;
    public int i;
    public boolean k;
    public CharSequence title;
    public CharSequence text;

    public u_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public u_2 d(CharSequence title) {
        this.title = b(title);
        return this;
    }

    public u_2 c(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /**
     * The style is ignored in this stub, whereas NotificationCompat.Builder.setStyle attaches it
     * to the built notification.
     */
    public u_2 i(Object style) {
        return this;
    }

    public u_2 h(Uri sound) {
        A.sound = sound;
        return this;
    }

    public u_2 g(Bitmap icon) {
        return this;
    }

    public void f(int mask, boolean value) {
        if (value) {
            A.flags |= mask;
        } else {
            A.flags &= ~mask;
        }
    }

    public u_2 e(int defaults) {
        A.defaults = defaults;
        return this;
    }

    public Notification a() {
        A.contentIntent = g;
        return A;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }
}
