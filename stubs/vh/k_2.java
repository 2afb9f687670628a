// Stand-in for the billing-connector library's BillingConnector (R8 name), only the members this app calls.
// It never reaches Play: connecting answers "billing unavailable", no products are found, nothing is ever bought.
package vh;

import java.util.List;

import billing.BillingResponseCode;
import purchase.BillingResult;

public class k_2 {
    public boolean j;
    public List<?> e;

    /** Connects; the result is the error the library's listener would get. */
    public BillingResult connect() {
        j = false;
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    public static void a(k_2 connector) {
    }

    public static void b(k_2 connector, String type, List<?> ids) {
    }
}
