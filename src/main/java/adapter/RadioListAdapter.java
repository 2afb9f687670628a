package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.home.RadioItemHolder;
import filter.ResultFilter;
import items.RadioItem;
import listeners.ItemActionListener;

/**
 * Radio rows (row_radio): name, category and logo of each RadioItem; a click reports the row's position.
 */
public abstract class RadioListAdapter extends ItemListAdapter {

    public ResultFilter filter;

    protected RadioListAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        super(context, itemList, listener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new RadioItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad slot holders are skipped, so a null item is never cast below.
        if (!(holder instanceof RadioItemHolder)) {
            return;
        }
        RadioItemHolder row = (RadioItemHolder) holder;
        // Every non-null item must be a RadioItem, or this cast throws.
        RadioItem radio = (RadioItem) itemList.get(position);
        row.nameView.setText(radio.name);
        row.categoryView.setText(radio.categoryName);
        // A null or empty logo URL skips loading; Picasso rejects an empty path.
        if (radio.imageUrl != null && !radio.imageUrl.isEmpty()) {
            Picasso.get().load(radio.imageUrl).placeholder(R.drawable.material_design_default).into(row.logoView);
        }
        // The position is read when clicked, not when bound, so it stays right after rows move.
        row.itemView.setOnClickListener(v -> listener.onItemClick(row.getAdapterPosition()));
    }
}
