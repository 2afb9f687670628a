package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import app.callback.LoadMoreScrollListener;
import app.home.ResultHandler;
import app.radio.ContentLoadTask;
import config.AppConfig;
import fragments.ListCallbacks;
import listeners.CountryListener;
import utils.ApiClient;

/**
 * Countries in a two-column grid, loaded page by page while scrolling.
 */
public class CountriesFragment extends Fragment {
    public ApiClient api;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public ArrayList items;
    public CategoryAdapter adapter;
    public AdLoader adLoader;
    public String errorMessage;
    /**
     * columnCount is set from the native ad position below, not from the grid's span count.
     */
    public int page = 1, columnCount = 2;
    public boolean isOver = false;
    public Boolean isRefreshing = false, isLoading = false;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_normal, container, false);
        api = new ApiClient(getActivity(), new ListCallbacks(this));
        items = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb);
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 1));
        if (AppConfig.nativeAdsEnabled) {
            // This rounds up to an even number: 5 gives 6, and 6 stays 6.
            columnCount = AppConfig.nativeAdPosition + AppConfig.nativeAdPosition % 2;
        }
        loadCountries();
        return rootView;
    }

    public final void loadCountries() {
        if (api.isNetworkAvailable()) {
            // ResultHandler kind 7 must be castable to CountryListener, or this throws.
            new ContentLoadTask((CountryListener) new ResultHandler(this, 7), api.buildRequest("get_countries", page, "",
                    "", "", "", AppConfig.userId, "", "", "", "", "", "", "", null)).execute();
        } else {
            // No request will finish to clear the flag, so it is reset here.
            isLoading = false;
            errorMessage = getString(R.string.err_internet_not_connected);
            // The message shows at once, and retry calls loadCountries for the same page.
            setEmpty();
        }
    }

    public final void setEmpty() {
        EmptyState.show(this, progressBar, recyclerView, emptyLayout, items, errorMessage, v -> loadCountries());
    }
}
