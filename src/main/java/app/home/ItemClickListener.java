/*
 * Handles a click on a radio row: action 0 opens the options for that row, any other action passes
 * the row's position to the adapter's clickListener. The position is read from the holder at click
 * time, so it follows the row if it has moved.
 */
package app.home;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int actionType;
    public final RadioRowAdapter adapter;
    public final RadioItemHolder holder;

    public ItemClickListener(RadioRowAdapter adapter, RadioItemHolder holder, int i) {
        this.actionType = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0 -> {
                try {
                    adapter.openOptions(holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> adapter.clickListener.onClick(holder.getAdapterPosition());
        }
    }

}
