package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.home.RadioItemHolder;
import items.RadioItem;
import listeners.ItemActionListener;

/**
 * Radio rows of a list screen; a null item is an ad slot and shows an empty row.
 */
public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList itemList;
    public final ItemActionListener listener;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public filter.ResultFilter filter;

    public PageAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    public void addAdItems(ArrayList<NativeAd> ads) {
        nativeAds.clear();
        nativeAds.addAll(ads);
        notifyDataSetChanged();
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
        return new RadioItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RadioItemHolder)) {
            return;
        }
        RadioItemHolder row = (RadioItemHolder) holder;
        RadioItem radio = (RadioItem) itemList.get(position);
        row.nameView.setText(radio.name);
        row.categoryView.setText(radio.categoryName);
        if (radio.imageUrl != null && !radio.imageUrl.isEmpty()) {
            Picasso.get().load(radio.imageUrl).placeholder(R.drawable.material_design_default).into(row.logoView);
        }
        row.itemView.setOnClickListener(v -> listener.onItemClick(row.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
