package event;

import android.content.Intent;

import com.dc.radio.R;

import app.home.HomeAdapter;
import config.AppConfig;
import items.CategoryItem;
import items.CountryItem;
import items.HomeSection;
import items.PodcastItem;
import lantevik.voxradio.activity.PlayerService;
import lantevik.voxradio.activity.PodcastsByActivity;
import lantevik.voxradio.activity.RadioByActivity;
import listeners.ResultListener;

/**
 * Kind 16: opens what was tapped in a home row once the interstitial step is over. The row is
 * the host's currentPosition and type is the row code of HomeSectionListener.
 */
public final class StateChangeListener implements ResultListener {

    public final Object host;
    public final int kind;

    public StateChangeListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(int position, String type) {
        // host must be a HomeAdapter or the cast throws; kind is not read.
        HomeAdapter adapter = (HomeAdapter) host;
        // The row is read from currentPosition at tap time, and position indexes that row's own
        // list.
        HomeSection section = (HomeSection) adapter.items.get(adapter.currentPosition);
        switch (type) {
            // Codes "0", "3" and "4" are handled here; every other code is treated as a radio row.
            case "0" -> {
                CategoryItem category = section.categories.get(position);
                openRadios(adapter, adapter.context.getString(R.string.categories), category.id, category.name);
            }
            case "3" -> {
                CountryItem country = section.countries.get(position);
                openRadios(adapter, adapter.context.getString(R.string.countries), country.id, country.name);
            }
            case "4" -> {
                PodcastItem podcast = section.podcasts.get(position);
                Intent intent = new Intent(adapter.context, PodcastsByActivity.class);
                intent.putExtra("id", podcast.id);
                intent.putExtra("name", podcast.name);
                adapter.context.startActivity(intent);
            }
            default -> {
                // For example, section type "2" and id "5" give "home_25".
                String source = "home_" + section.type + section.id;
                AppConfig.isPlayRequested = true;
                // The list is replaced only when the source or its contents differ. Tapping
                // another radio in the same row keeps the list and leaves isNewPlayList unchanged.
                if (!AppConfig.playSource.equals(source) || !AppConfig.radioList.equals(section.radios)) {
                    AppConfig.radioList.clear();
                    AppConfig.radioList.addAll(section.radios);
                    AppConfig.playSource = source;
                    AppConfig.isNewPlayList = true;
                }
                // Set on every tap, whether or not the list was replaced.
                AppConfig.playPosition = position;
                adapter.context.startService(new Intent(adapter.context, PlayerService.class).setAction("action.ACTION_PLAY"));
            }
        }
    }

    /**
     * type is the localized label, Categories or Countries, not a code.
     */
    public static void openRadios(HomeAdapter adapter, String type, String id, String name) {
        Intent intent = new Intent(adapter.context, RadioByActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        adapter.context.startActivity(intent);
    }
}
