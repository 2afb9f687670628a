// Stand-in for the Facebook SDK's ViewHierarchy text helper, only the members this app calls.
package viewtext;

import android.widget.TextView;

public class ViewTexts {

    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }
}
