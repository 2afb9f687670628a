package lantevik.voxradio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;

import app.ui.DispatchHandler;

/**
 * Notification list; with no notifications it shows the empty view.
 */
public class NotificationActivity extends AppCompatActivity {

    public ArrayList<String> notificationList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.notifications);
        }

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.fl_empty);

        new DispatchHandler(this, 18).onStart();
    }
}
