package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiConfig;
import items.RadioItem;
import utils.ApiClient;

/**
 * Radios of a server "radio" home row; each row has an options button.
 */
public final class RadioRowAdapter extends RecyclerView.Adapter<RadioItemHolder> {

    public final Context context;
    public final List<RadioItem> radioList;
    public final HomeSectionListener clickListener;
    public final ApiConfig apiConfig;
    public final ApiClient apiClient;

    public RadioRowAdapter(Context context, ArrayList<RadioItem> radioList, HomeSectionListener clickListener) {
        this.context = context;
        this.radioList = radioList;
        this.clickListener = clickListener;
        this.apiConfig = new ApiConfig(context);
        this.apiClient = new ApiClient(context);
    }

    /**
     * Options of one radio: report, favourite, like / dislike, search on YouTube.
     */
    public void openOptions(int position) {
        // The menu is built fresh for each opening, in code, with no layout file.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The index i passed to MenuClickListener picks the action: 0 report, 1 favourite, 2
        // rating, 3 YouTube. Keep this order in step with it.
        int[] labels = {R.string.report, R.string.favourite, R.string.rating, R.string.youtube};
        for (int i = 0; i < labels.length; i++) {
            TextView entry = new TextView(context);
            entry.setText(labels[i]);
            // Padding is given in pixels, not dp.
            entry.setPadding(48, 32, 48, 32);
            // Each entry carries the radio position from when the menu was opened.
            entry.setOnClickListener(new MenuClickListener(this, position, dialog, i));
            layout.addView(entry);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    @NonNull
    @Override
    public RadioItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioItemHolder holder, int position) {
        HomeRowAdapter.bind(holder, radioList.get(position));
        // Code 1 is the row tap and code 0 the options button.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, 1));
        holder.optionView.setOnClickListener(new ItemClickListener(this, holder, 0));
    }

    @Override
    public int getItemCount() {
        return radioList.size();
    }
}
