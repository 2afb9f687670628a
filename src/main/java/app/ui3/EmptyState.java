package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;

/**
 * Once a page has loaded: hides the progress bar and shows the list, or, with no items, the empty
 * frame with the message and a retry button.
 */
final class EmptyState {

    private EmptyState() {
    }

    /**
     * Call this once a load has ended, whether it succeeded or failed. The message appears only
     * when items is empty.
     */
    static void show(Fragment fragment, ProgressBar progressBar, RecyclerView recyclerView, FrameLayout emptyLayout,
                     ArrayList items, String message, View.OnClickListener retry) {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        progressBar.setVisibility(View.INVISIBLE);
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Clearing first means each call leaves a single empty view.
            emptyLayout.removeAllViews();
            // With no parent, the root layout params of layout_empty are ignored.
            View emptyView = ((LayoutInflater) fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText(message);
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(retry);
            emptyLayout.addView(emptyView);
        }
    }
}
