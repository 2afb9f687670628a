package lantevik.voxradio.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;

import app.ui.DispatchHandler;
import app.util.ApiConfig;
import network.StreamUtils;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONObject;
import utils.ApiClient;

/**
 * Notification list from the server ("get_notification"); DispatchHandler 18 sets the loading state, and
 * with no notifications the empty view stays.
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
        ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.no_notifications);

        ApiClient api = new ApiClient(this);
        // Offline: the empty text becomes the connection error and the same handler start as a
        // real load runs, but no request is sent, so the list stays empty.
        if (!api.isNetworkAvailable()) {
            ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.err_internet_not_connected);
            new DispatchHandler(this, 18).onStart();
            return;
        }
        // Only page 1 and the user id are filled in; every other slot is empty and no file is
        // attached.
        new Loader(this, api.buildRequest("get_notification", 1, "", "", "", "", new ApiConfig(this).getUid(),
                "", "", "", "", "", "", "", null)).execute();
    }

    /** Reads the list off the main thread; the handler shows the loading state before it. */
    static final class Loader extends AsyncTask<Void, Void, ArrayList<String>> {
        final NotificationActivity activity;
        final RequestBody request;

        Loader(NotificationActivity activity, RequestBody request) {
            this.activity = activity;
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            new DispatchHandler(activity, 18).onStart();
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            ArrayList<String> items = new ArrayList<>();
            try {
                // The reply must be a JSON object with a "LANTEVIK_APP" array. Any read or parse
                // failure lands in the catch, and whatever was collected before it is still
                // returned.
                JSONArray array = new JSONObject(StreamUtils.readString(request)).getJSONArray("LANTEVIK_APP");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Entries carrying a "success" key are skipped. Every other entry needs both
                    // title and message, or getString throws and the loop stops there.
                    if (!item.has("success")) {
                        // One row per notification: title "A" and message "B" become "A\nB".
                        items.add(item.getString("notification_title") + "\n" + item.getString("notification_msg"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<String> items) {
            // Runs on the main thread. Results are appended before the adapter is set, and the
            // adapter reads notificationList directly.
            activity.notificationList.addAll(items);
            boolean empty = activity.notificationList.isEmpty();
            activity.progressBar.setVisibility(View.GONE);
            // Visibility follows the whole list, so an empty reply or a failed load shows the
            // empty view.
            activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Each row is a bare TextView. The anonymous subclass is needed because
                    // RecyclerView.ViewHolder is abstract.
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(activity.notificationList.get(position));
                }

                @Override
                public int getItemCount() {
                    return activity.notificationList.size();
                }
            });
        }
    }
}
