package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.home.CountryItemHolder;
import items.CategoryItem;
import items.CountryItem;
import listeners.ItemActionListener;

/**
 * Category or country tiles of a grid; a null item is an ad slot and shows an empty cell.
 */
public final class CategoryAdapter extends ItemListAdapter {

    public CategoryAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        super(context, itemList, listener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new CountryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_cou, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad slots get the base class's plain View holder, which has nothing to bind.
        if (!(holder instanceof CountryItemHolder)) {
            return;
        }
        CountryItemHolder tile = (CountryItemHolder) holder;
        Object item = itemList.get(position);
        // Any item that is not a CategoryItem is cast to CountryItem, so besides null the list may
        // hold only these two types.
        String name = item instanceof CategoryItem ? ((CategoryItem) item).name : ((CountryItem) item).name;
        String image = item instanceof CategoryItem ? ((CategoryItem) item).image : ((CountryItem) item).image;
        tile.nameView.setText(name);
        // A null or empty image skips loading, since Picasso rejects an empty path.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.material_design_default).into(tile.imageView);
        }
        // The position is read at click time, because the bound position goes stale when rows
        // move.
        tile.itemView.setOnClickListener(v -> listener.onItemClick(tile.getAdapterPosition()));
    }
}
