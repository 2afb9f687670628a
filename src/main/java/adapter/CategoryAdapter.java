package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList itemList;
    public final ItemActionListener listener;

    public CategoryAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    public void hideLoading() {
        if (LoadingHolder.loadingView != null) {
            LoadingHolder.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return new CountryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_cou, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CountryItemHolder)) {
            return;
        }
        CountryItemHolder tile = (CountryItemHolder) holder;
        Object item = itemList.get(position);
        String name = item instanceof CategoryItem ? ((CategoryItem) item).name : ((CountryItem) item).name;
        String image = item instanceof CategoryItem ? ((CategoryItem) item).image : ((CountryItem) item).image;
        tile.nameView.setText(name);
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.material_design_default).into(tile.imageView);
        }
        tile.itemView.setOnClickListener(v -> listener.onItemClick(tile.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
