package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import app.callback.LoadMoreScrollListener;
import app.radio.ContentLoadTask;
import app.ui.DispatchHandler;
import config.AppConfig;
import utils.ApiClient;

/**
 * Categories in a two-column grid; the results go through DispatchHandler kind 24.
 */
public class CategoryFragment extends Fragment {
    public ApiClient api;
    public ProgressBar progressBar;
    public FrameLayout emptyFrame;
    public RecyclerView recyclerView;
    public ArrayList categoryList;
    public RecyclerView.Adapter adapter;
    public AdLoader adLoader;
    public String errorMessage;
    /**
     * nativeAdInterval stays 2 unless native ads are on.
     */
    public int page = 1, nativeAdInterval = 2;
    public Boolean isOver = false, isScroll = false, isLoading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_normal, container, false);
        api = new ApiClient(getActivity());
        categoryList = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb);
        emptyFrame = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 0));
        if (AppConfig.nativeAdsEnabled) {
            // This rounds up to an even number to match the two columns: 3 gives 4, and 4 stays 4.
            nativeAdInterval = AppConfig.nativeAdPosition + AppConfig.nativeAdPosition % 2;
        }
        loadCategories();
        return rootView;
    }

    public final void loadCategories() {
        if (api.isNetworkAvailable()) {
            // The current page value is requested; nothing here advances it.
            new ContentLoadTask(new DispatchHandler(this, 24), api.buildRequest("get_category", page, "",
                    "", "", "", AppConfig.userId, "", "", "", "", "", "", "", null)).execute();
        } else {
            // Offline, no request is made and the empty view shows this message at once.
            errorMessage = getString(R.string.err_internet_not_connected);
            setEmpty();
        }
    }

    public final void setEmpty() {
        progressBar.setVisibility(View.INVISIBLE);
        // Items already loaded keep the list shown even when a later page fails.
        if (!categoryList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyFrame.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyFrame.setVisibility(View.VISIBLE);
            // The frame is cleared first so repeated failures don't stack empty views.
            emptyFrame.removeAllViews();
            // With no parent, the root layout params of layout_empty are dropped and the frame's
            // defaults apply.
            View emptyView = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // Retry asks for the same page again.
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadCategories());
            emptyFrame.addView(emptyView);
        }
    }
}
