package screens;

import fragments.ItemListFragment;
import listeners.ItemActionListener;

// Callbacks for ItemListFragment
public final class ItemListener implements ItemActionListener {

    public final ItemListFragment f;

    public ItemListener(ItemListFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
    }
}
