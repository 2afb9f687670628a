package lantevik.voxradio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dc.radio.R;

import app.net.GenericWrapper;
import app.ui.DispatchHandler;

/**
 * Host of the start-up dialogs (extra "from"): "upgrade" shows the update dialog, "maintenance"
 * tells the user the app is unavailable.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other "from" value, including a missing extra, shows the maintenance dialog.
        if ("upgrade".equals(getIntent().getStringExtra("from"))) {
            new GenericWrapper(this, new DispatchHandler(this, 14));
        } else {
            // Not cancelable: the exit button, which finishes this activity, is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.maintenance_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.exit, (dialog, which) -> finish())
                    .show();
        }
    }
}
