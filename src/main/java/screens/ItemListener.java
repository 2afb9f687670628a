package screens;

import fragments.ItemListFragment;
import listeners.ItemActionListener;

// Callbacks for ItemListFragment
public final class ItemListener implements ItemActionListener {

    public final ItemListFragment fragment;

    public ItemListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clicks that arrive here take no action.
     */
    @Override
    public void onItemClick(int position) {
    }
}
