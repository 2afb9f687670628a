package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import app.ui3.CategoryFragment;
import app.ui3.CountriesFragment;
import app.ui3.HomeSectionFragment;
import app.ui3.PodcastListFragment;
import items.HomeSection;

/**
 * "View all" of a server home section; code 0 categories, 1 countries, 2 podcasts, 3 radios.
 */
public final class HomeItemClickListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int code;

    public HomeItemClickListener(HomeAdapter adapter, RecyclerView.ViewHolder holder, int code) {
        this.adapter = adapter;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Clicks at -1 are dropped; the holder reports -1 while it is being removed or the data is
        // changing.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The item at this position must be a HomeSection.
        HomeSection section = (HomeSection) adapter.items.get(position);
        Bundle args = new Bundle();
        // Only the podcast and radio screens receive the id; categories and countries open without
        // it.
        args.putString("id", section.id);
        switch (code) {
            case 0 -> open(adapter, new CategoryFragment(), section.title);
            case 1 -> open(adapter, new CountriesFragment(), section.title);
            case 2 -> {
                PodcastListFragment fragment = new PodcastListFragment();
                fragment.setArguments(args);
                open(adapter, fragment, section.title);
            }
            default -> {
                HomeSectionFragment fragment = new HomeSectionFragment();
                fragment.setArguments(args);
                open(adapter, fragment, section.title);
            }
        }
    }

    /**
     * Shows the fragment over the home screen, on the back stack, with its title in the action bar.
     */
    public static void open(HomeAdapter adapter, Fragment fragment, String title) {
        // adapter.context must be an AppCompatActivity, since it serves both the fragment manager
        // and the action bar.
        FragmentManager manager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The home fragment is found by the nav_home string as its tag. It is hidden, not removed,
        // so it keeps its state.
        Fragment home = manager.findFragmentByTag(adapter.context.getString(R.string.nav_home));
        if (home != null) {
            transaction.hide(home);
        }
        transaction.add(R.id.fragment, fragment, title);
        // The title serves as both fragment tag and back-stack name, and popping the entry shows
        // home again.
        transaction.addToBackStack(title);
        // commit runs later, while the title below is set at once.
        transaction.commit();
        ((AppCompatActivity) adapter.context).getSupportActionBar().setTitle(title);
    }
}
