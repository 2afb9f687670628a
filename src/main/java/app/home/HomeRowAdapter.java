package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import items.RadioItem;

/**
 * Radios of the latest or trending home row.
 */
public final class HomeRowAdapter extends RecyclerView.Adapter<RadioItemHolder> {

    public final Context context;
    public final ArrayList<RadioItem> radioList;
    public final boolean trending;
    public final HomeSectionListener clickListener;

    public HomeRowAdapter(Context context, ArrayList<RadioItem> radioList, boolean trending, HomeSectionListener clickListener) {
        this.context = context;
        this.radioList = radioList;
        this.trending = trending;
        this.clickListener = clickListener;
    }

    /**
     * The other row adapters share this binding.
     */
    public static void bind(RadioItemHolder holder, RadioItem radio) {
        holder.nameView.setText(radio.name);
        holder.categoryView.setText(radio.categoryName);
        // A null or empty URL skips loading, because Picasso rejects an empty path.
        if (radio.imageUrl != null && !radio.imageUrl.isEmpty()) {
            Picasso.get().load(radio.imageUrl).placeholder(R.drawable.material_design_default).into(holder.logoView);
        }
    }

    @NonNull
    @Override
    public RadioItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioItemHolder holder, int position) {
        bind(holder, radioList.get(position));
        // The position is read at click time, since the bound one goes stale after inserts or
        // moves. HomeSectionListener drops -1.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return radioList.size();
    }
}
