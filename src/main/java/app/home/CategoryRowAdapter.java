package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;

import items.RadioItem;

/**
 * Radios of the recently played home row; taps come through the row's ItemTouchListener.
 */
public final class CategoryRowAdapter extends RecyclerView.Adapter<RadioItemHolder> {

    public final ArrayList<RadioItem> radioList;

    public CategoryRowAdapter(ArrayList<RadioItem> radioList) {
        // The list is held by reference, so the owner's changes show only after a notify call.
        this.radioList = radioList;
    }

    @NonNull
    @Override
    public RadioItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioItemHolder holder, int position) {
        // Binding is shared with HomeRowAdapter, but no click listener is set here.
        HomeRowAdapter.bind(holder, radioList.get(position));
    }

    @Override
    public int getItemCount() {
        return radioList.size();
    }
}
