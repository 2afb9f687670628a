/*
 * Handles a tap on one entry of a radio's bottom-sheet menu, where menuType picks the action for
 * the radio at a fixed position in the RadioRowAdapter list. Menu 0 opens a dialog for the radio,
 * 1 sends a favourite request through FavouriteTask, 2 opens a rating popup, and any other value
 * searches for the radio in YouTube. Favourite and rating results come back through a
 * HomeActionCallback for the same position, and every branch dismisses the sheet.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dc.radio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ApiConfig;
import dialog.DialogBuilder;
import app.radio.FavouriteTask;

public final class MenuClickListener implements View.OnClickListener {

    public final int menuType;
    public final RadioRowAdapter adapter;
    public final int position;
    public final BottomSheetDialog dialog;

    public MenuClickListener(RadioRowAdapter adapter, int position, BottomSheetDialog dialog, int i) {
        this.menuType = i;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ApiConfig apiConfig;
        switch (menuType) {
            case 0 -> {
                // The adapter's context is cast to Activity, so the adapter must have been built
                // with one.
                DialogBuilder dialogBuilder = new DialogBuilder((Activity) adapter.context);
                dialogBuilder.show(adapter.radioList.get(position).id, adapter.radioList.get(position).name);
                dialog.dismiss();
            }
            case 1 -> {
                apiConfig = adapter.apiConfig;
                if (apiConfig.isLoggedIn()) {
                    // Only a logged-in user with a network connection sends the request; a
                    // logged-in user without one gets a toast instead.
                    if (adapter.apiClient.isNetworkAvailable()) {

                        HomeActionCallback actionCallback = new HomeActionCallback(adapter, position);

                        // ApiClient builds the request from "favourite_post", the radio id, the
                        // user id and "radio"; the callback writes the outcome into the list
                        // entry.
                        FavouriteTask task = new FavouriteTask(
                                actionCallback,
                                adapter.apiClient.buildRequest("favourite_post", 0, adapter.radioList.get(position).id, "", "", "", apiConfig.getUid(), "", "", "", "", "", "", "radio", null),
                                1
                        );
                        task.execute();
                    } else {
                        Toast.makeText(adapter.context, adapter.context.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                } else if (!apiConfig.isLoggedIn()) {
                    // A user who is not logged in is sent to the login screen and no request is
                    // made.
                    adapter.apiClient.openLoginScreen();
                }
                dialog.dismiss();
            }
            case 2 -> {
                // The popup is given a HomeActionCallback for this position, then shown with the
                // radio's current likes and dislikes.
                androidx.appcompat.widget.RatingPopup popupMenu = new androidx.appcompat.widget.RatingPopup((Activity) adapter.context, new HomeActionCallback(adapter, position));
                popupMenu.show(adapter.radioList.get(position).id, adapter.radioList.get(position).likes, adapter.radioList.get(position).dislikes);
                dialog.dismiss();
            }
            // The default branch searches the radio's name in the YouTube app; without that app
            // the user is told.
            default -> {
                Intent intent = new Intent("android.intent.action.SEARCH");
                intent.setPackage("com.google.android.youtube");
                intent.putExtra("query", adapter.radioList.get(position).name);
                // NEW_TASK lets the search start from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    adapter.context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.err_no_youtube), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }
    }
}
