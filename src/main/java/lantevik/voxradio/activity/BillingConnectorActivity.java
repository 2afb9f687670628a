package lantevik.voxradio.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Purchase screen; reports a finished purchase through ApiConfig.sendTransaction.
 */
public class BillingConnectorActivity extends AppCompatActivity {
}
