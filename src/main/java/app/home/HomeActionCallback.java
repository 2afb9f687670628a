/*
 * Receives the result of a favourite or rating request for one radio in a RadioRowAdapter list,
 * writes it into that radio's entry, redraws the row and shows a toast. The position is fixed when
 * the callback is built, so the list must not have shifted before the result arrives.
 */
package app.home;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dc.radio.R;

import callback.RequestCallback;
import listeners.FilterListener;

public final class HomeActionCallback implements RequestCallback, FilterListener {

    public final RadioRowAdapter adapter;
    public final int position;

    public HomeActionCallback(RadioRowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFavouriteResult(@NonNull String status, String success, String msg, int recentid, String likes, String dislikes) {
        int i = position;
        // Status "1" means the server answered; only then is success checked, and the server's
        // message is shown whether or not success is "1".
        if (status.equals("1")) {
            if (success.equals("1")) {
                try {
                    adapter.radioList.get(i).recentId = String.valueOf(recentid);
                    String count = adapter.radioList.get(i).count;
                    // An empty count is read as 0, so "" becomes "1" and "4" becomes "5"; a
                    // non-numeric count throws, skips notifyItemChanged and is only printed.
                    adapter.radioList.get(i).count = String.valueOf((count.isEmpty() ? 0 : Integer.parseInt(count)) + 1);
                    adapter.radioList.get(i).likes = String.valueOf(likes);
                    adapter.radioList.get(i).dislikes = String.valueOf(dislikes);
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActionResult(String status, String isAdded, String msg) {
        int i = position;
        if (status.equals("1")) {
            // The favourite flag comes from the message text: exactly "Added to Favourite" gives
            // true, any other message gives false.
            adapter.radioList.get(i).isFavourite = msg.equals("Added to Favourite");
            adapter.notifyItemChanged(i);
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdapterUpdated(String totalLikes, String totalDislikes) {
        // Stores the new totals without calling notifyItemChanged, so the row shows them only on
        // its next bind.
        adapter.radioList.get(position).likes = String.valueOf(totalLikes);
        adapter.radioList.get(position).dislikes = totalDislikes;
    }

}
