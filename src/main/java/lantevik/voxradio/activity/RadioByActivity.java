package lantevik.voxradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;

import adapter.PageAdapter;

import app.callback.CallbackDispatcher;
import app.radio.ContentLoadTask;
import app.util.ApiConfig;

import config.AppConfig;

import items.RadioItem;

import listeners.ItemActionListener;
import listeners.RadioListener;

import utils.ApiClient;

import view.ErrorDialog;

/**
 * Radios of one category, country or banner (extras "type", "id", "name"), loaded page by page
 * while scrolling; a row click plays it.
 */
public class RadioByActivity extends AppCompatActivity implements ItemActionListener {

    public String type, id, name;
    public ArrayList<RadioItem> radios = new ArrayList<>();
    public PageAdapter adapter;
    public SearchView searchView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;
    public TextView emptyText;
    public ApiClient utils;
    public ApiConfig session;
    public int page = 1;
    public boolean isOver = false, isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
        searchView = new SearchView(this);
        // Search text goes to CallbackDispatcher 2.
        searchView.setOnQueryTextListener(new CallbackDispatcher(this, 2));
        toolbar.addView(searchView);

        utils = new ApiClient(this);
        session = new ApiConfig(this);

        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fetches one row early: with 20 radios, the next page loads once position 18 is
                // visible. isOver stops loading after an empty page, and isLoading blocks a second
                // request.
                if (dy > 0 && !isOver && !isLoading && layoutManager.findLastVisibleItemPosition() >= radios.size() - 2) {
                    loadRadios();
                }
            }
        });
        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.fl_empty);
        emptyText = findViewById(R.id.tv_empty_msg);

        loadRadios();
    }

    public void loadRadios() {
        if (utils.isNetworkAvailable()) {
            // Set before the task starts and cleared in onLoadResult on every outcome.
            isLoading = true;
            // id goes in the third argument and type in the second-to-last slot, with page
            // selecting the chunk.
            new ContentLoadTask(radioListener, utils.buildRequest("radio_by", page, id, "", "", "", session.getUid(), "", "", "", "", "", "", type, null)).execute();
        } else {
            // Offline hides the list even when pages were already loaded.
            showEmpty(getString(R.string.err_internet_not_connected));
        }
    }

    /**
     * Declared below loadRadios, but field initializers run before onCreate, so it is set by the
     * first load.
     */
    public final RadioListener radioListener = new RadioListener() {
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadResult(String result, String success, String message, ArrayList list) {
            progressBar.setVisibility(View.GONE);
            isLoading = false;
            // A result other than "1" is a failed request, and success "-1" opens the unauthorized
            // dialog. Neither advances page nor changes isOver.
            if (!result.equals("1")) {
                showEmpty(getString(R.string.err_server_not_connected));
                return;
            }
            if (success.equals("-1")) {
                new ErrorDialog(RadioByActivity.this, getString(R.string.err_unauthorized_access), message);
                return;
            }
            // An empty page marks the end. Earlier pages stay in radios, so the empty view appears
            // only when nothing was ever loaded.
            isOver = list.isEmpty();
            radios.addAll(list);
            if (radios.isEmpty()) {
                showEmpty(getString(R.string.err_no_data_found));
                return;
            }
            // Also advances after an empty page when earlier radios exist; isOver then blocks
            // further loads.
            page++;
            // Created on the first page; later pages reuse it with notifyDataSetChanged.
            if (adapter == null) {
                adapter = new PageAdapter(RadioByActivity.this, radios, RadioByActivity.this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.VISIBLE);
        }
    };

    public void showEmpty(String message) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // The play queue is refilled with every radio loaded so far, so position indexes the same
        // entries. Pages loaded afterwards are not added to it.
        AppConfig.radioList.clear();
        AppConfig.radioList.addAll(radios);
        AppConfig.playSource = "radio_by";
        AppConfig.playPosition = position;
        // PlayerService reads radioList and playPosition on ACTION_PLAY, so both are set before it
        // starts.
        startService(new Intent(this, PlayerService.class).setAction("action.ACTION_PLAY"));
    }
}
