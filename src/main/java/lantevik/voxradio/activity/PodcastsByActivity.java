package lantevik.voxradio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import app.adapter.PodcastAdapter;
import app.callback.CallbackDispatcher;
import app.radio.ContentLoadTask;
import app.ui.DispatchHandler;
import app.util.ApiConfig;

import utils.ApiClient;

/**
 * Episodes of one podcast (extras "id", "name"), loaded page by page while scrolling.
 */
public class PodcastsByActivity extends AppCompatActivity {

    public String podcastId, podcastName;
    public ArrayList podcasts = new ArrayList();
    public PodcastAdapter adapter;
    public AdLoader adLoader;
    public SearchView searchView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyLayout;
    public TextView emptyText;
    public String message = "", cacheKey = "";
    public Boolean isSearching = Boolean.FALSE;
    public boolean hasLoaded = false, isLoadingMore = false;
    public int page = 1;
    public ApiClient utils;
    public ApiConfig session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        podcastId = getIntent().getStringExtra("id");
        podcastName = getIntent().getStringExtra("name");
        // One key per podcast: id "7" gives "podcast_7".
        cacheKey = "podcast_" + podcastId;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(podcastName);
        }
        searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new DispatchHandler(this, 19));
        toolbar.addView(searchView);

        utils = new ApiClient(this);
        session = new ApiConfig(this);

        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads on downward scroll only, while hasLoaded and isLoadingMore are false, once
                // the last item is visible. With 20 episodes, position 19 triggers it.
                if (dy > 0 && !hasLoaded && !isLoadingMore
                        && layoutManager.findLastVisibleItemPosition() >= podcasts.size() - 1) {
                    // Set before the request, so further scroll events do not start a second one.
                    isLoadingMore = true;
                    isSearching = true;
                    loadEpisodes();
                }
            }
        });
        progressBar = findViewById(R.id.pb);
        emptyLayout = findViewById(R.id.fl_empty);
        emptyText = findViewById(R.id.tv_empty_msg);

        loadEpisodes();
    }

    public void loadEpisodes() {
        // Results go to CallbackDispatcher 0. This class never advances page, so each call sends
        // whatever page currently holds.
        if (utils.isNetworkAvailable()) {
            new ContentLoadTask(new CallbackDispatcher(this, 0), utils.buildRequest("podcast_episodes", page, podcastId, "", "", "",
                    session.getUid(), "", "", "", "", "", "", "", null)).execute();
        } else {
            message = getString(R.string.err_internet_not_connected);
            // Clears the flag so a later scroll can retry.
            isLoadingMore = false;
            updateEmptyView();
        }
    }

    /**
     * message shows only while nothing is loaded; once episodes exist, a later failure keeps the
     * list visible.
     */
    public void updateEmptyView() {
        progressBar.setVisibility(View.GONE);
        if (podcasts.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
