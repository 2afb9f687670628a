package lantevik.voxradio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DispatchHandler;
import app.util.ApiConfig;
import purchase.BillingResult;
import vh.k_2;

/**
 * Purchase screen: connects to billing, tells billing errors through DispatchHandler.showBillingError, and
 * reports a finished purchase to the server through ApiConfig (type 29) sendTransaction.
 */
public class BillingConnectorActivity extends AppCompatActivity {

    public k_2 connector;
    public ApiConfig transaction;
    public DispatchHandler errors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built before connecting, so the error branch below can already use
        // errors.
        transaction = new ApiConfig(this);
        errors = new DispatchHandler(this, 29);
        connector = new k_2();
        BillingResult result = connector.connect();
        // The billing result goes to the error handler only when connector.j is false.
        if (!connector.j) {
            errors.showBillingError(result);
        }
    }

    /** A purchase the billing library delivered: it is reported to the server. */
    public void onPurchased(String orderId, String product, String price) {
        // The fourth and fifth arguments are fixed as "1" and "Purchased" for every delivered
        // purchase.
        transaction.sendTransaction(orderId, product, price, "1", "Purchased");
    }
}
