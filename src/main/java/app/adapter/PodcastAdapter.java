package app.adapter;

import android.content.Context;

import java.util.ArrayList;

import adapter.RadioListAdapter;
import listeners.ItemActionListener;

/**
 * Episode rows of a podcast; a null item is an ad slot and shows an empty row.
 */
public final class PodcastAdapter extends RadioListAdapter {

    /**
     * Rows are bound by RadioListAdapter, so every non-null item must be a RadioItem.
     */
    public PodcastAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        super(context, itemList, listener);
    }
}
