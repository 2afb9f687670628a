/*
 * Shows one horizontal strip of home tiles, with the viewType field deciding for the whole adapter
 * whether the items are categories, countries or podcasts. Each choice has its own tile layout and
 * holder, and binding sets the name and loads the image with Picasso. The list is cast to the item
 * class of that choice, so it must hold only that class.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.ArrayList;
import java.util.List;

import items.CategoryItem;
import items.CountryItem;
import items.PodcastItem;

public final class HomeItemsAdapter extends RecyclerView.Adapter {

    // 0 categories, 1 countries, otherwise podcasts
    public final int viewType;
    public final List items;

    /**
     * The list reference is stored as given, not copied.
     */
    public HomeItemsAdapter(ArrayList arrayList, int menuType) {
        super();
        this.viewType = menuType;
        this.items = arrayList;
    }

    @Override
    public long getItemId(int position) {
        // Every branch returns the position, so the id equals the position whatever the viewType.
        return switch (viewType) {
            case 0 -> position;
            case 1 -> position;
            default -> position;
        };
    }

    @Override
    public int getItemCount() {
        // Every branch gives the same list size.
        return switch (viewType) {
            case 0 -> items.size();
            case 1 -> items.size();
            default -> items.size();
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType parameter is ignored and the field picks the holder, so all rows of one
        // adapter share one holder class.
        switch (this.viewType) {
            case 0 -> {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_cat, parent, false);
                return new CategoryItemHolder(view);
            }
            case 1 -> {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_cou, parent, false);
                return new CountryItemHolder(view);
            }
            default -> {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_pod, parent, false);
                return new PodcastItemHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        com.squareup.picasso.RequestCreator request;
        switch (viewType) {
            case 0 -> {
                ((CategoryItemHolder) holder).nameView.setText(((CategoryItem) items.get(position)).name);

                // Picasso scales the image to 300 by 300 pixels and shows the default drawable
                // until it loads; the null callback means there is no success or error hook.
                request = com.squareup.picasso.Picasso.get().load(((CategoryItem) items.get(position)).image);
                request.resize(300, 300);
                request.placeholder(R.drawable.material_design_default);
                request.into(((CategoryItemHolder) holder).imageView, null);
            }
            case 1 -> {
                ((CountryItemHolder) holder).nameView.setText(((CountryItem) items.get(position)).name);

                request = com.squareup.picasso.Picasso.get().load(((CountryItem) items.get(position)).image);
                request.resize(300, 300);
                request.placeholder(R.drawable.material_design_default);
                request.into(((CountryItemHolder) holder).imageView, null);
            }
            // Any viewType other than 0 and 1 binds podcast items.
            default -> {
                ((PodcastItemHolder) holder).nameView.setText(((PodcastItem) items.get(position)).name);

                request = com.squareup.picasso.Picasso.get().load(((PodcastItem) items.get(position)).image);
                request.resize(300, 300);
                request.placeholder(R.drawable.material_design_default);
                request.into(((PodcastItemHolder) holder).imageView, null);
            }
        }
    }

}
