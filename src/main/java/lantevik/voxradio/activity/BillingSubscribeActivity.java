package lantevik.voxradio.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The subscribe screen, as far as its plan loader uses it: a progress bar, the content and an error view.
 */
public class BillingSubscribeActivity extends AppCompatActivity {
    public View progressBar;
    public View contentView;
    public View errorView;
}
