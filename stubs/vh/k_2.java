// Stand-in for the billing-connector library's BillingConnector (R8 name), only the members this app calls.
package vh;

import java.util.List;

public class k_2 {
    public boolean j;
    public List<?> e;

    public static void a(k_2 connector) {
    }

    public static void b(k_2 connector, String type, List<?> ids) {
    }
}
