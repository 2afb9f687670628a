package purchase;

// Stand-in for BillingConnector's BillingResponse (renamed), only the members this app calls.
public class BillingResult {

    public Object responseCode;

    public BillingResult(Object responseCode) {
        this.responseCode = responseCode;
    }
}
