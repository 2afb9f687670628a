package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.home.PodcastItemHolder;
import items.PodcastItem;
import listeners.ItemActionListener;

/**
 * Podcast tiles of a grid; a null item is an ad slot and shows an empty cell.
 */
public final class SearchAdapter extends ItemListAdapter {

    public final ArrayList nativeAds = new ArrayList();

    public SearchAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        super(context, itemList, listener);
    }

    /**
     * Replaces the kept ads and redraws all rows; itemList is left as it is.
     */
    public void addNativeAds(ArrayList ads) {
        nativeAds.clear();
        nativeAds.addAll(ads);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new PodcastItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_pod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad slot holders have no views to fill.
        if (!(holder instanceof PodcastItemHolder)) {
            return;
        }
        PodcastItemHolder tile = (PodcastItemHolder) holder;
        // Every non-null item must be a PodcastItem, or this cast throws.
        PodcastItem podcast = (PodcastItem) itemList.get(position);
        tile.nameView.setText(podcast.name);
        // A null or empty image skips loading; Picasso rejects an empty path.
        if (podcast.image != null && !podcast.image.isEmpty()) {
            Picasso.get().load(podcast.image).placeholder(R.drawable.material_design_default).into(tile.imageView);
        }
        // The position is read at click time, so it stays right after rows move.
        tile.itemView.setOnClickListener(v -> listener.onItemClick(tile.getAdapterPosition()));
    }
}
