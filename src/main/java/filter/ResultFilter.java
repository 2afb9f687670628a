package filter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.RadioListAdapter;
import items.RadioItem;

/**
 * Narrows a radio list to the names that contain the typed text; an empty text shows every row
 * again.
 */
public final class ResultFilter extends Filter {

    public final RecyclerView.Adapter adapter;
    public final ArrayList shown;
    public final ArrayList all;

    public ResultFilter(RadioListAdapter adapter) {
        this.adapter = adapter;
        // This is the adapter's own list, not a copy, so publishing results changes
        // adapter.itemList in place.
        this.shown = adapter.itemList;
        // Snapshot of every row at construction; paged-in rows are added during filtering.
        this.all = new ArrayList(shown);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Lower-cased in the default locale, matching how the names are lower-cased below.
        String text = constraint == null ? "" : constraint.toString().toLowerCase();
        // rows paged in since the filter was made join the rows it filters
        for (Object item : new ArrayList(shown)) {
            if (!all.contains(item)) {
                all.add(item);
            }
        }
        ArrayList matches = new ArrayList();
        for (Object item : all) {
            // Only RadioItems with a non-null name can match. Other rows drop out of a search but
            // come back with an empty text.
            if (item instanceof RadioItem && ((RadioItem) item).name != null && ((RadioItem) item).name.toLowerCase().contains(text)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = text.isEmpty() ? new ArrayList(all) : matches;
        results.count = ((ArrayList) results.values).size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // publishResults runs on the UI thread, so the adapter's list is changed there.
        shown.clear();
        shown.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }
}
