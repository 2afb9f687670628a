package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listeners.ItemActionListener;

/**
 * Rows of a list screen over itemList; a null item is an ad slot (view type 1) and shows an empty
 * row, any other item the row of createItemHolder.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList itemList;
    public final ItemActionListener listener;

    protected ItemListAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    /**
     * Hides the latest LoadingHolder's view, whichever list made it; if none was made, nothing
     * happens.
     */
    public void hideLoading() {
        if (LoadingHolder.loadingView != null) {
            LoadingHolder.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null item (an ad slot); onCreateViewHolder gives it an empty view.
        return itemList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Empty placeholder; the subclasses' onBindViewHolder skip it because it is not their
            // holder type.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return createItemHolder(parent);
    }

    /** The holder of a row that shows an item. */
    protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    @Override
    public int getItemCount() {
        // Ad slots are counted too, so adapter positions index itemList directly.
        return itemList.size();
    }
}
