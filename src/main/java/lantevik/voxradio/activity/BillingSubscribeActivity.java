package lantevik.voxradio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dc.radio.R;

import java.util.ArrayList;

import app.notification.TaggedDelegate;
import vh.k_2;

/**
 * The subscribe screen: TaggedDelegate 26 shows the spinner while the plans load; when billing cannot be
 * reached the error view is shown.
 */
public class BillingSubscribeActivity extends AppCompatActivity {
    public View progressBar;
    public View contentView;
    public View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        progressBar = findViewById(R.id.pb);
        contentView = findViewById(R.id.rv);
        errorView = findViewById(R.id.fl_empty);
        // The loading state starts before billing is contacted, so the spinner is up during
        // connect.
        new TaggedDelegate(this, 26).onStart();
        k_2 connector = new k_2();
        connector.connect();
        k_2.b(connector, "subs", new ArrayList<>());
        // On this branch the spinner hides and the error view shows the billing-unavailable text;
        // contentView is left unchanged.
        if (!connector.j) {
            ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.err_billing_unavailable);
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
